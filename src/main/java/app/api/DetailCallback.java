/*
 * Turns Retrofit responses that hold a web page into model objects and hands them to a
 * ResultCallback. The mode set at construction picks the path. Mode 0 cuts the user-detail JSON
 * out of the page and parses a UserResponse. Any other mode parses a PostModel, and cuts the
 * video-detail JSON out first only when the stored settings' post type is 0. Call failures and any
 * exception while parsing reach onError as message text.
 */
package app.api;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.google.gson.Gson;

import com.selvivia.tiktokfollower.db.MyDatabase;
import com.selvivia.tiktokfollower.models.PostModel;
import com.selvivia.tiktokfollower.models.UserResponse;

import okhttp3.ResponseBody;

public final class DetailCallback implements Callback {
    /**
     * 0 selects user-detail parsing; every other value selects post parsing, in both callbacks.
     */
    public final int mode;
    public final ResultCallback callback;

    public DetailCallback(ResultCallback resultCallback , int i) {
        this.mode = i;
        this.callback = resultCallback;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Both branches do the same thing. onError gets th.getMessage(), which can be null.
        switch (this.mode) {
            case 0:
                ResultCallback resultCallback = this.callback;
                try {
                    resultCallback.onError(th.getMessage());
                    return;
                } catch (Exception e) {
                    resultCallback.onError(e.getMessage());
                    return;
                }
            default:
                ResultCallback resultCallback2 = this.callback;
                try {
                    resultCallback2.onError(th.getMessage());
                    return;
                } catch (Exception e2) {
                    resultCallback2.onError(e2.getMessage());
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                ResultCallback resultCallback = this.callback;
                // If either marker is missing, the [1] index throws, and the catch turns that into
                // onError.
                try {
                    // Cut the embedded JSON out of the page and strip two wrapping characters on each side
                    String str = ((ResponseBody) response.body()).string().split("webapp.user-detail")[1].split("webapp.a-b")[0].trim();
                    int length = str.length();
                    // Drops the first two and then the last two characters; for example, a
                    // 10-character str keeps indices 2 to 7. Input shorter than four characters
                    // makes substring throw, which is caught below.
                    String substring = str.substring(2, length);
                    String substring2 = substring.substring(0, substring.length() - 2);
                    Gson gson = new Gson();
                    resultCallback.onSuccess((UserResponse) gson.fromJson(substring2, UserResponse.class));
                    return;
                } catch (Exception e) {
                    resultCallback.onError(e.getMessage());
                    return;
                }
            default:
                ResultCallback resultCallback2 = this.callback;
                try {
                    String str2 = ((ResponseBody) response.body()).string();
                    // For post type 0 the body is a page with the JSON embedded. For any other
                    // value the whole body is parsed as JSON directly.
                    if (MyDatabase.getInstance().getSettings().getGet_post_type() == 0) {
                        String str3 = str2.split("webapp.video-detail")[1].split("webapp.a-b")[0].trim();
                        int length2 = str3.length();
                        String substring3 = str3.substring(2, length2);
                        str2 = substring3.substring(0, substring3.length() - 2);
                    }
                    Gson gson2 = new Gson();
                    resultCallback2.onSuccess((PostModel) gson2.fromJson(str2, PostModel.class));
                    return;
                } catch (Exception e2) {
                    resultCallback2.onError(e2.getMessage());
                    return;
                }
        }
    }
}
