/*
 * Adapts a ValueAnimator update callback into a static GuideView handler. It forwards the
 * GuideView, the animator captured at construction and the animator that fired, and the mode picks
 * which handler receives them.
 */
package com.selvivia.tiktokfollower.tools.showcase;

import android.animation.ValueAnimator;

public final class GuideAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction: 0 selects onPrimaryAnimatorUpdate, and every other value selects
     * onSecondaryAnimatorUpdate.
     */
    public final int mode;
    public final GuideView guideView;
    public final ValueAnimator animator;
    public GuideAnimationListener(GuideView guideView, ValueAnimator animator, int i) {
        this.mode = i;
        this.guideView = guideView;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // mode 0 drives the primary update, any other mode the secondary one
        switch (mode) {
            case 0:
                GuideView.onPrimaryAnimatorUpdate(guideView, animator, valueAnimator);
                break;
            default:
                GuideView.onSecondaryAnimatorUpdate(guideView, animator, valueAnimator);
                break;
        }
    }
}
