/*
 * Reads the video platform through one ServerApi built on WEB_URL, with callbacks on the main
 * thread. Page reads fetch a full URL with getUrl and leave the parsing to DetailCallback, whose
 * mode picks the model. Form posts send url-encoded text. loadUserPosts chooses between the page
 * and the post API from the stored settings.
 */
package com.selvivia.tiktokfollower.connection;

import com.selvivia.tiktokfollower.db.MyDatabase;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.api.DetailCallback;
import app.api.ResultCallback;
import app.api.ServerApi;
import app.core.ComponentHolder;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import tiktok.profile.PostsResponseHandler;

/**
 * Reads the video platform: profile and video pages, whose embedded JSON DetailCallback cuts
 * out, and its user-videos and post APIs. The address is the system property tiktokfollower.web
 * when set (tests and the start command point it at the stand-in), else the platform's own.
 */
public class TikTokRequests {
    public static final String WEB_URL = System.getProperty("tiktokfollower.web", "https://www.tiktok.com/");
    public static final ServerApi api = new Retrofit.Builder().baseUrl(WEB_URL).callbackExecutor(ServerRequests.MAIN_THREAD).build().create(ServerApi.class);

    /**
     * Builds the body for the form posts; the caller supplies text that is already encoded.
     */
    private static RequestBody form(String text) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), text);
    }

    /** The user's profile page (DetailCallback mode 0: a UserResponse). */
    public static void searchUser(String name, ResultCallback callback) {
        api.getUrl(WEB_URL + "@" + name).enqueue(new DetailCallback(callback, 0));
    }

    /** The user's videos (a UserPostsModel, for the profile's post list). */
    public static void fetchUserVideos(String name, PostsResponseHandler callback) {
        // Asks for the first page: up to 30 videos, starting from cursor 0.
        api.postUserPosts(form("unique_id=" + name + "&count=30&cursor=0")).enqueue(new ComponentHolder(27, callback));
    }

    /**
     * One post by its link (DetailCallback mode 1: a PostModel): the video page when
     * get_post_type is 0, else the post API's JSON.
     */
    public static void loadUserPosts(String link, ResultCallback callback) {
        // Reads the settings row on every call, so a change applies to the next lookup.
        if (MyDatabase.getInstance().getSettings().getGet_post_type() == 0) {
            api.getUrl(link).enqueue(new DetailCallback(callback, 1));
            return;
        }
        try {
            // The link is URL-encoded as a form value and sent together with hd=1.
            api.postApi(form("url=" + URLEncoder.encode(link, "UTF-8") + "&hd=1")).enqueue(new DetailCallback(callback, 1));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset, so this is not expected; if it happens, it is reported
            // through onError.
            callback.onError(e.getMessage());
        }
    }
}
