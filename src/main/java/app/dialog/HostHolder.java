package app.dialog;

import android.view.View;

import app.api.ResultCallback;

/**
 * Receives a server answer for its owner; mode picks the owner's kind and what is done with it.
 */
public final class HostHolder implements ResultCallback {
    public final Object owner;
    public final int mode;
    public final Object data;

    public HostHolder(Object owner, int mode, Object data) {
        this.owner = owner;
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void onSuccess(Object response) {
        switch (this.mode) {
            default:
                break;
        }
    }

    @Override
    public final void onError(String message) {
        switch (this.mode) {
            default:
                break;
        }
    }
}
