/*
 * Dispatches each animator frame by type to a circular progress bar, a ticker view, a pair of
 * drawables faded together, or a value tracker. The value tracker forwards its source's current
 * value to its listener. The target must match the type it was built with, or the cast throws
 * ClassCastException.
 */
package app.textinput;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.robinhood.ticker.TickerView;

import callbacks.ValueListener;
import crossfade.FadeTargets;
import shape.ShapedDrawable;
import tracking.ValueTracker;

/**
 * Animator update listener shared by several unrelated targets; {@code type} selects what
 * {@code target} is and how the animated value is applied to it.
 */
public final class MultiAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;

    public final Object target;

   public MultiAnimatorUpdateListener(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      switch (this.type) {
         case 0:
            break;
         case 1:
            // The value is checked rather than cast, so a non-Float value ends the update without
            // touching the progress bar.
            Object animatedValue = animation.getAnimatedValue();
            if (!(animatedValue instanceof Float)) animatedValue = null;

            Float progress = (Float)animatedValue;
            if (progress == null) {
               return;
            }

            float value = progress.floatValue();
            CircularProgressBar progressBar = (CircularProgressBar)this.target;
            // While the bar is in indeterminate mode the animated value is dropped.
            if (!progressBar.getIndeterminateMode()) {
               progressBar.setProgress(value);
            }
            break;
         case 2:
            TickerView tickerView = (TickerView)this.target;
            tickerView.invalidate();
            break;
         case 3:
            // The animated Float is taken as a 0–1 fraction and scaled to alpha, so 0.4 gives
            // (int)102.0 = 102. Both drawables get the same alpha, and the shared view is
            // invalidated to redraw them.
            int alpha = (int)((Float)animation.getAnimatedValue() * (float)255);
            FadeTargets fadeTargets = (FadeTargets)this.target;
            fadeTargets.first.setAlpha(alpha);
            fadeTargets.second.setAlpha(alpha);
            fadeTargets.view.invalidate();
            break;
         case 4:
            break;
         default:
            // Every type above 4 lands here. The animated value is ignored and the source is read
            // afresh. A null listener skips the call.
            ValueTracker tracker = (ValueTracker)this.target;
            ValueListener listener = tracker.listener;
            if (listener != null) {
               listener.onValueChanged(tracker.source.getValue());
            }
      }

   }
}
