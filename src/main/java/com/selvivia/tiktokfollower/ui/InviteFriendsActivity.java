/*
 * Shows the invite screen. It colours the system bars, inflates the layout and wires the back
 * control, then shows a loading dialog before requesting invite data, with a callback that
 * receives this activity.
 */
package com.selvivia.tiktokfollower.ui;

import app.core.ThemedActivity;

import app.start.handlers.MultiCallback;

import app.textinput.MultiClickListener;

import android.os.Bundle;

import com.selvivia.tiktokfollower.R;
import com.selvivia.tiktokfollower.connection.ServerRequests;

public class InviteFriendsActivity extends ThemedActivity {
    public static final int DEFAULT_MODE;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(getColor(2131034165));
        getWindow().setNavigationBarColor(getColor(2131034141));
        setContentView(R.layout.invite_layout);
        // MultiClickListener mode 3 handles the back control, with this activity as its target.
        findViewById(R.id.rl_back).setOnClickListener(new MultiClickListener(3, this));
        showLoadingDialog();
        new ServerRequests().getInviteData(new MultiCallback(1, this));
    }

    static {
        DEFAULT_MODE = 0;
    }
}
