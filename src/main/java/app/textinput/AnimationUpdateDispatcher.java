/*
 * Applies each animator frame to one of three targets chosen by type. Type 0 fades a dropdown
 * delegate's end icon. Type 1 redraws the parent of an action bar host's container. Any other type
 * fades a fading overlay's drawable and records the fraction on it.
 */
package app.textinput;

import android.animation.ValueAnimator;
import android.view.View;

import actionbar.ActionBarHost;
import app.start.handlers.MultiCallback;
import fading.FadingOverlay;

/**
 * Animator update listener shared by several targets; {@code type} selects what
 * {@code target} is and how the animated value is applied to it.
 */
public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final Object target;
   public AnimationUpdateDispatcher(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      // Type 0 and the default branch read the animated value as a Float fraction, while type 1
      // ignores the value and only requests a redraw.
      switch(this.type) {
         case 0:
            DropdownMenuDelegate dropdownDelegate = (DropdownMenuDelegate)this.target;
            dropdownDelegate.getClass();
            dropdownDelegate.endIconView.setAlpha(((Float)animation.getAnimatedValue()).floatValue());
            break;
         case 1:
            MultiCallback callback = (MultiCallback)this.target;
            ((View)((ActionBarHost)callback.target).container.getParent()).invalidate();
            break;
         default:
            FadingOverlay overlay = (FadingOverlay)this.target;
            overlay.getClass();
            float fraction = ((Float)animation.getAnimatedValue()).floatValue();
            // The fraction is scaled to the drawable's 0–255 alpha range, so 0.5 gives (int)127.5
            // = 127, while alphaFraction keeps the unscaled 0.5.
            overlay.drawable.setAlpha((int)((float)255 * fraction));
            overlay.alphaFraction = fraction;
      }

   }

   /**
    * Always builds type 1, so the callback's target must be an ActionBarHost for each update to
    * succeed.
    */
   public AnimationUpdateDispatcher(MultiCallback callback, View view) {
      this.type = 1;
      this.target = callback;
   }
}
