package com.selvivia.tiktokfollower.tools.showcase.listener;

import android.view.View;

/**
 * Implement this to react once a guide view has been dismissed.
 */
public interface GuideListener {
    /**
     * Called when user dismiss the GuideView.
     */
    void onDismiss(View view);
}
