/*
 * Handles server API replies for a ResultCallback. It reads the body as text, passes that text to
 * ServerRequests.updateHashKey, parses it as a BaseResponse and calls onSuccess. A missing body
 * sends the response's status message to onError. Exceptions while reading or parsing report their
 * message. Both mode branches run identical steps, so the mode value does not change the outcome.
 * Failures of the call itself forward the throwable's message.
 */
package app.api;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import com.google.gson.Gson;

import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.models.BaseResponse;

import okhttp3.ResponseBody;

public final class RequestCallback implements Callback {
    public final int mode;
    /**
     * Passed to the static updateHashKey together with each body's text.
     */
    public final ServerRequests requests;
    public final ResultCallback callback;

    public RequestCallback(ServerRequests serverRequests, ResultCallback resultCallback , int i) {
        this.mode = i;
        this.requests = serverRequests;
        this.callback = resultCallback;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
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
                try {
                    Gson gson = new Gson();
                    ServerRequests requests = this.requests;
                    Object body = response.body();
                    // An error status carries no body, and is reported as an error.
                    if (body == null) {
                        resultCallback.onError(response.message());
                        return;
                    }
                    // ResponseBody.string() reads the whole body and can be read only once. That
                    // is why the same str feeds both the hash update and the parse.
                    String str = ((ResponseBody) body).string();
                    // Runs before parsing, so the key is updated even when Gson then fails on the
                    // text.
                    ServerRequests.updateHashKey(requests, str);
                    // Text that does not match BaseResponse throws, and the catch below reports
                    // it.
                    resultCallback.onSuccess((BaseResponse) gson.fromJson(str, BaseResponse.class));
                    return;
                } catch (Exception e) {
                    resultCallback.onError(e.getMessage());
                    return;
                }
            // Same steps as case 0.
            default:
                ResultCallback resultCallback2 = this.callback;
                try {
                    Gson gson2 = new Gson();
                    ServerRequests requests2 = this.requests;
                    Object body2 = response.body();
                    if (body2 == null) {
                        resultCallback2.onError(response.message());
                        return;
                    }
                    String str2 = ((ResponseBody) body2).string();
                    ServerRequests.updateHashKey(requests2, str2);
                    resultCallback2.onSuccess((BaseResponse) gson2.fromJson(str2, BaseResponse.class));
                    return;
                } catch (Exception e2) {
                    resultCallback2.onError(e2.getMessage());
                    return;
                }
        }
    }
}
