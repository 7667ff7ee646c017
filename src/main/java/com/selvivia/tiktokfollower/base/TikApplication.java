/*
 * Publishes the application object through ComponentHolder at start-up and loads the native
 * postweb library before any activity is created.
 */
package com.selvivia.tiktokfollower.base;

import android.app.Application;

import app.core.ComponentHolder;

/**
 * The application: stores itself as the shared holder's value, which the rest of the code casts
 * back to reach the preferences, the database and the resources.
 */
public class TikApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.getInstance().value = this;
        // PostWeb.getVm's native library.
        System.loadLibrary("postweb");
    }
}
