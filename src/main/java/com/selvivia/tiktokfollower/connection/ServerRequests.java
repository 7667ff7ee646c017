/*
 * Sends the app's requests to the backend and passes the answers to callback adapters. Most calls
 * go through post, which adds the user's Token header when a user is stored, stamps the params
 * with addStamp and posts them as plain text on the client instance. loginDevice instead posts the
 * unstamped params on retrofit. The stamp depends on the Device row in MyDatabase, and
 * updateHashKey writes a new key back to that row and to the static device field, so later stamps
 * use it.
 */
package com.selvivia.tiktokfollower.connection;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.BaseResponse;
import com.selvivia.tiktokfollower.models.Device;
import com.selvivia.tiktokfollower.models.Order;
import com.selvivia.tiktokfollower.models.PostWeb;
import com.selvivia.tiktokfollower.models.TikUser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.concurrent.Executor;

import app.api.PostFormApi;
import app.api.RequestCallback;
import app.api.ResultCallback;
import app.core.ComponentHolder;
import app.start.handlers.StartCallback;
import callback.ResponseSubscriber;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import request.RequestParams;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The backend's requests. Each body is the JSON of the standard params plus the request's own,
 * stamped by addStamp with the device's hash key; an answer carrying a new hash key replaces the
 * stored one (updateHashKey). Answers come back on the main thread.
 */
public class ServerRequests {
    /**
     * Posts each callback to a new Handler on the main looper, so Retrofit answers reach the UI
     * thread.
     */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);
    // retrofit serves the calls made before the device is logged in; client the others.
    public static Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerData.BASE_URL).callbackExecutor(MAIN_THREAD).build();
    public static Retrofit client = new InitServerRequest().createClient();
    /**
     * Set by updateHashKey to the row it has just saved.
     */
    public static Device device;

    /**
     * Parses the answer body as BaseResponse and copies the hash type along with the key.
     * getDevice must return a row here, or setHash_key fails.
     */
    public static void updateHashKey(ServerRequests requests, String body) {
        BaseResponse response = new Gson().fromJson(body, BaseResponse.class);
        // A missing or empty key leaves the stored key as it was, so later requests keep stamping
        // with the old one.
        if (response != null && !TextUtils.isEmpty(response.getHash_key())) {
            Device stored = MyDatabase.getInstance().getDevice();
            stored.setHash_key(response.getHash_key());
            stored.setHash_type(response.getHash_type());
            MyDatabase.getInstance().deviceDao().update(stored);
            device = stored;
        }
    }

    /**
     * Adds the time and the stamp (the hex digest of the params text and the device's hash key;
     * hash type 0 MD5, 1 SHA-1, other SHA-256) and gives the request body text.
     */
    public String addStamp(RequestParams params) {
        // With no device row or no key, the digest is taken with an empty key and type 0 (MD5).
        Device stored = MyDatabase.getInstance().getDevice();
        String key = stored != null && stored.getHash_key() != null ? stored.getHash_key() : "";
        int type = stored != null ? stored.getHash_type() : 0;
        // The time is in whole seconds and is put in before the digest, so the stamp covers it.
        params.putInt("time", System.currentTimeMillis() / 1000L);
        try {
            MessageDigest digest = MessageDigest.getInstance(type == 0 ? "MD5" : type == 1 ? "SHA-1" : "SHA-256");
            StringBuilder stamp = new StringBuilder();
            // Digests the UTF-8 bytes of the params text followed by the key. Each byte becomes
            // two lowercase hex digits, so MD5 gives 32 characters, SHA-1 gives 40 and SHA-256
            // gives 64.
            for (byte b : digest.digest((params.toString() + key).getBytes(StandardCharsets.UTF_8))) {
                stamp.append(String.format("%02x", b));
            }
            // The stamp is added after digesting, so the returned text holds params, time and
            // stamp, while the digest covered only the params and the time.
            params.put("stamp", stamp.toString());
        } catch (Exception e) {
            // All three algorithm names are standard, so a lookup failure here is rethrown
            // unchecked rather than sent on.
            throw new IllegalStateException(e);
        }
        return params.toString();
    }

    /**
     * The shared path for stamped calls: a fresh header map, the Token header only when a stored
     * user has a token, then the stamped body sent as text/plain to path on the given Retrofit
     * instance.
     */
    private void post(Retrofit api, String path, RequestParams params, Callback<ResponseBody> callback) {
        HashMap<String, String> headers = ServerData.getHeaders();
        TikUser user = MyDatabase.getInstance().getUser();
        if (user != null && user.getToken() != null) {
            headers.put("Token", user.getToken());
        }
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), addStamp(params));
        ((PostFormApi) api.create(PostFormApi.class)).postForm(path, headers, body).enqueue(callback);
    }

    /** The app info, rates and coins (AppInfo, status "ok" or "hash_problem"). */
    public void fetchUserInfo(ResultCallback callback) {
        post(client, "user/getInfo.php", new ServerData().buildParams(), new ResponseSubscriber(this, callback, 21, false));
    }

    /** Registers the device: a LoginResponse with its token, hash_key and hash_type. */
    public void loginDevice(StartCallback callback) {
        // Not stamped and sent without a Token header. It goes through retrofit, which uses a
        // default HTTP client rather than client's 30-second timeouts.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), new ServerData().buildParams().toString());
        ((PostFormApi) retrofit.create(PostFormApi.class)).postForm("device/login.php", ServerData.getHeaders(), body).enqueue(new ComponentHolder(25, callback));
    }

    /** Logs the active user in: a LoginResponse with the user's token. */
    public void userLogin(ResultCallback callback) {
        // Needs a stored user: if getUser returns null, this fails before any request is sent.
        TikUser user = MyDatabase.getInstance().getUser();
        RequestParams params = new ServerData().buildParams();
        params.put("uid", user.getId());
        params.put("uniqueId", user.getUniqueId());
        params.put("s_uid", user.getSecUid());
        params.put("nickname", user.getNickname());
        params.put("avatar", user.getAvatarThumb());
        post(client, "user/login.php", params, new ResponseSubscriber(this, callback, 22, false));
    }

    public void getInviteData(ResultCallback callback) {
        post(client, "invite/getData.php", new ServerData().buildParams(), new ResponseSubscriber(this, callback, 23, false));
    }

    /** The orders this device placed (GetOrderResponse). */
    public void getOrdersHistory(ResultCallback callback) {
        post(client, "order/getHistory.php", new ServerData().buildParams(), new ResponseSubscriber(this, callback, 26, false));
    }

    /** Redeems a gift code or a friend's invite code (BaseResponse with the new coin balance). */
    public void registerGiftCode(String code, ResultCallback callback) {
        RequestParams params = new ServerData().buildParams();
        params.put("code", code);
        post(client, "gift/register.php", params, new RequestCallback(this, callback, 0));
    }

    /**
     * No standard params are added here, so the caller must pass them already built.
     */
    public void setOrder(RequestParams params, ResultCallback callback) {
        post(client, "order/setOrder.php", params, new RequestCallback(this, callback, 0));
    }

    /**
     * Claims the reward of an order, sending what the app saw: the user (follow) or the post
     * (like, comment).
     */
    public void getCoin(Order order, Object userOrPost, ResultCallback callback) {
        RequestParams params = new ServerData().buildParams();
        params.put("order_id", order.getId());
        params.putInt("type", order.getOrder_type());
        // Any other object adds nothing beyond the order id and the type.
        if (userOrPost instanceof TikUser) {
            params.put("uniqueId", ((TikUser) userOrPost).getUniqueId());
            params.putInt("following_count", ((TikUser) userOrPost).getFollowing_count());
        } else if (userOrPost instanceof PostWeb) {
            params.put("video_id", ((PostWeb) userOrPost).getId());
            params.put("digg_count", ((PostWeb) userOrPost).getDigg_count());
            params.put("comment_count", ((PostWeb) userOrPost).getComment_count());
        }
        post(client, "order/getCoin.php", params, new RequestCallback(this, callback, 0));
    }
}
