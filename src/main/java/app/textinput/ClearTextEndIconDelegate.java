package app.textinput;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import animation.Interpolators;
import motion.ThemeMotion;
import tasks.MultiRunnable;

/**
 * A delegate that manages the logic and behavior of the clear text end icon for a {@code TextInputLayout}.
 * <p>
 * The {@code ClearTextEndIconDelegate} is responsible for showing and hiding the clear text
 * button based on the input field's content and focus state. It handles all interactions with the
 * clear text button, including click events, focus changes, and animations.
 * </p>
 * <p>
 * This delegate interacts with a {@link EndIconLayout} to manage the state of the clear text end icon.
 * </p>
 */
public final class ClearTextEndIconDelegate extends EndIconDelegate {
   public EditText editText;
   public final int longDuration;
   public final TimeInterpolator enterInterpolator;
   public final TimeInterpolator exitInterpolator;
   public ValueAnimator hideAnimator;
   public final int shortDuration;
   public AnimatorSet showAnimator;
   public final MultiClickListener clickListener = new MultiClickListener(0, this);
   public final MultiFocusChangeListener focusListener = new MultiFocusChangeListener(this, 0);

   public ClearTextEndIconDelegate(EndIconLayout layout) {
      super(layout);
      // Both durations read the same theme attribute but fall back to different defaults: 100 ms
      // for the fade and 150 ms for the scale.
      this.shortDuration = ThemeMotion.resolveDuration(layout.getContext(), 2130903886, 100);
      this.longDuration = ThemeMotion.resolveDuration(layout.getContext(), 2130903886, 150);
      this.enterInterpolator = ThemeMotion.resolveInterpolator(layout.getContext(), 2130903895, Interpolators.DEFAULT_FADE);
      this.exitInterpolator = ThemeMotion.resolveInterpolator(layout.getContext(), 2130903893, Interpolators.DEFAULT_SCALE);
   }

   
   @Override
   public final void updateState() {
      if (endLayout.suffixText != null) {
         return;
      }
      // Update the visibility of the clear button based on the text and focus state
      this.animateToState(this.hasEditTextValue());
   }

   
   @Override
   public final int getIconContentRes() {
      return 2131755063;
   }

   
   @Override
   public final int getIconDrawableRes() {
      return 2131165437;
   }

   
   @Override
   public final View.OnFocusChangeListener getEndIconFocusListener() {
      return this.focusListener;
   }

   
   @Override
   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   
   @Override
   public final View.OnFocusChangeListener getFocusChangeListener() {
      return this.focusListener;
   }

   
   @Override
   public final void setEditText(EditText editText) {
      this.editText = editText;
      // The icon is shown or hidden at once, without animation, when the edit text is attached.
      this.textInputLayout.setEndIconVisible(this.hasEditTextValue());
   }

   
   @Override
   public final void onFocusChanged(boolean visible) {
      if (endLayout.suffixText == null) {
         return;
      }
      this.animateToState(visible);
   }

   
   @Override
   public final void setUp() {
      // The show animation scales from 0.8 to 1 over longDuration while fading from 0 to 1 over
      // shortDuration. The set ends when the longer animator ends.
      ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8F, 1.0F);
      scaleAnimator.setInterpolator(this.exitInterpolator);
      scaleAnimator.setDuration((long)this.longDuration);
      scaleAnimator.addUpdateListener(new EndIconAnimationListener(this, 1));
      ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      fadeAnimator.setInterpolator(this.enterInterpolator);
      fadeAnimator.setDuration((long)this.shortDuration);
      fadeAnimator.addUpdateListener(new EndIconAnimationListener(this, 0));
      AnimatorSet animatorSet = new AnimatorSet();
      this.showAnimator = animatorSet;
      animatorSet.playTogether(scaleAnimator, fadeAnimator);
      this.showAnimator.addListener(new EndIconAnimatorListener(this, 0));
      // The hide animation only fades from 1 to 0 and does not scale.
      fadeAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
      fadeAnimator.setInterpolator(this.enterInterpolator);
      fadeAnimator.setDuration((long)this.shortDuration);
      fadeAnimator.addUpdateListener(new EndIconAnimationListener(this, 0));
      this.hideAnimator = fadeAnimator;
      fadeAnimator.addListener(new EndIconAnimatorListener(this, 1));
   }

   
   @Override
   public final void onLayoutChanged() {
      EditText field = this.editText;
      if (field != null) {
         // The state update is posted to the edit text's queue, so it runs after the current
         // layout pass.
         field.post(new MultiRunnable(3, this));
      }
   }

   /**
         * Animates the state of the end icon based on whether the field is focused and has text.
         *
         * @param show Whether the field is focused and has text
         */
   public final void animateToState(boolean show) {
      // When the icon is already in the target state, the animation is started and ended
      // immediately. This jumps to the final values and still runs the end listeners.
      boolean iconVisible = this.endLayout.isEndIconVisible();
      boolean skipAnimation;
      if (iconVisible == show) {
         skipAnimation = true;
      } else {
         skipAnimation = false;
      }

      // A show request while the show animator is running changes nothing. A hide request always
      // cancels show and restarts hide.
      if (show && !this.showAnimator.isRunning()) {
         this.hideAnimator.cancel();
         this.showAnimator.start();
         if (skipAnimation) {
            this.showAnimator.end();
         }
      } else if (!show) {
         this.showAnimator.cancel();
         this.hideAnimator.start();
         if (skipAnimation) {
            this.hideAnimator.end();
         }
      }

   }

   /**
         * Checks if the {@code EditText} has a non-empty value while it or the end icon has focus.
         *
         * @return {@code true} if the {@code EditText} has a non-empty value, {@code false} otherwise
         */
   public final boolean hasEditTextValue() {
      boolean hasValue;
      // Returns false when there is no edit text. Focus on either the edit text or the end icon
      // counts.
      if (this.editText != null && (this.editText.hasFocus() || endIconView.hasFocus()) && this.editText.getText().length() > 0) {
         hasValue = true;
      } else {
         hasValue = false;
      }
      return hasValue;
   }

}
