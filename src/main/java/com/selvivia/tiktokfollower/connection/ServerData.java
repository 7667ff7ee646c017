/*
 * Gathers the fields every backend request starts with. buildParams reads the shared preferences
 * of the application stored in ComponentHolder, decrypts the stored device id with HashManager,
 * and adds the stored TikHash and the app version. getHeaders hands out an empty, mutable map for
 * a request's headers.
 */
package com.selvivia.tiktokfollower.connection;

import android.content.SharedPreferences;

import com.selvivia.tiktokfollower.base.TikApplication;
import com.selvivia.tiktokfollower.tools.HashManager;

import java.util.HashMap;

import app.core.ComponentHolder;
import request.RequestParams;

/**
 * What every backend request carries. The backend's address is the system property
 * tiktokfollower.backend when set (tests and the start command point it at the stand-in), else
 * the app's own address.
 */
public class ServerData {
    public static final String BASE_URL = System.getProperty("tiktokfollower.backend", "https://backend.example/api-v2/");
    public static final int APP_VERSION = 1;

    /**
     * The standard params: the device id (Aid, stored encrypted), the stored TikHash and the app
     * version.
     */
    public RequestParams buildParams() {
        // Reads the preferences file TopPShared in mode 0 (private). Missing keys read as empty
        // strings, and decrypt turns an empty Aid into an empty device id.
        SharedPreferences preferences = ((TikApplication) ComponentHolder.getInstance().value).getSharedPreferences("TopPShared", 0);
        RequestParams params = new RequestParams();
        params.put("device_id", new HashManager().decrypt(preferences.getString("Aid", "")));
        params.put("tik_hash", preferences.getString("TikHash", ""));
        params.putInt("app_version", APP_VERSION);
        return params;
    }

    /**
     * A new map each call, so a caller can add its own headers (the user's Token).
     */
    public static HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }
}
