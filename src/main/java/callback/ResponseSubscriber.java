/*
 * A Retrofit callback that turns a raw response body into a typed model for a ResultCallback.
 * onResponse reads the body text once, lets ServerRequests take the hash key from it, picks the
 * Gson target class from kind, and passes the parsed object on. Transport failures go to onError,
 * and so does any exception thrown while reading or parsing, each with its exception message.
 */
package callback;

import com.google.gson.Gson;
import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.models.AppInfo;
import com.selvivia.tiktokfollower.models.BaseResponse;
import com.selvivia.tiktokfollower.models.GetOrderResponse;
import com.selvivia.tiktokfollower.models.InviteData;
import com.selvivia.tiktokfollower.models.LoginResponse;
import com.selvivia.tiktokfollower.models.PostModel;

import app.api.ResultCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads a backend answer into the model its kind names: 21 AppInfo, 22 LoginResponse, 23
 * InviteData, 25 PostModel (posts), 26 GetOrderResponse (orders), any other a plain BaseResponse.
 * The hash key it carries is saved first, as RequestCallback does. A missing body is passed on as
 * null; any failure ends in onError. The flag is passed as false by every caller and changes
 * nothing here.
 */
public final class ResponseSubscriber implements Callback<ResponseBody> {
    public final int kind;
    public final ServerRequests requests;
    public final ResultCallback callback;

    public ResponseSubscriber(ServerRequests requests, ResultCallback callback, int kind, boolean flag) {
        this.kind = kind;
        this.requests = requests;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable th) {
        callback.onError(th.getMessage());
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // string() can be read only once and closes the body, so the text is kept in str for
            // both uses. For an unsuccessful HTTP status Retrofit gives a null body, so that case
            // also arrives as null.
            String str = response.body() != null ? response.body().string() : null;
            // The key is taken before parsing, so it is saved even when the body then fails to
            // parse.
            ServerRequests.updateHashKey(requests, str);
            Class type;
            switch (kind) {
                case 21:
                    type = AppInfo.class;
                    break;
                case 22:
                    type = LoginResponse.class;
                    break;
                case 23:
                    type = InviteData.class;
                    break;
                case 25:
                    type = PostModel.class;
                    break;
                case 26:
                    type = GetOrderResponse.class;
                    break;
                default:
                    type = BaseResponse.class;
            }
            // Gson returns null for null input, which is how a missing body reaches onSuccess as
            // null.
            callback.onSuccess(new Gson().fromJson(str, type));
        } catch (Exception e) {
            // This also catches exceptions thrown by the callback's own onSuccess, so a failing
            // handler is reported to its onError.
            callback.onError(e.getMessage());
        }
    }
}
