/*
 * Ties the Lottie view's visibility to an animation's run. The view held by the holder's
 * HomeFragment owner is shown when the animation starts and hidden when it ends.
 */
package tiktok.profile;

import app.dialog.HostHolder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class LoadingAnimatorListener extends AnimatorListenerAdapter {
    public final HostHolder holder;

    public LoadingAnimatorListener(HostHolder hostHolder) {
        this.holder = hostHolder;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator, boolean isReverse) {
        ((HomeFragment) this.holder.owner).animationView.setVisibility(8);
        // Calling super keeps the interface's default forwarding to the one-argument callbacks.
        super.onAnimationEnd(animator, isReverse);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator, boolean isReverse) {
        ((HomeFragment) this.holder.owner).animationView.setVisibility(0);
        super.onAnimationStart(animator, isReverse);
    }
}
