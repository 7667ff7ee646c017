/*
 * Builds a Retrofit instance on the backend address whose HTTP calls time out after 30 seconds
 * each for connect, read and write, and whose callbacks run through ServerRequests.MAIN_THREAD.
 */
package com.selvivia.tiktokfollower.connection;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds the client the logged-in device's requests go through.
 */
public class InitServerRequest {
    public Retrofit createClient() {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder().baseUrl(ServerData.BASE_URL).client(okHttpClient)
                .callbackExecutor(ServerRequests.MAIN_THREAD).build();
    }
}
