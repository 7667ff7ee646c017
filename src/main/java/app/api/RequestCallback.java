package app.api;

import J2.S_2;
import J2.c_2;
import J2.f;

import K1.k_2;

import com.selvivia.tiktokfollower.connection.ServerRequests;
import com.selvivia.tiktokfollower.models.BaseResponse;

import y2.F_2;

/**
 * Parses a response body into a BaseResponse and reports it through ResultCallback. Both switch
 * branches run the same steps, so mode does not change behaviour.
 */
public final class RequestCallback implements f {
    public final int mode;
    public final ServerRequests requests;
    public final ResultCallback callback;

    public RequestCallback(ServerRequests serverRequests, ResultCallback resultCallback , int i) {
        this.mode = i;
        this.requests = serverRequests;
        this.callback = resultCallback;
    }

    @Override
    public final void o(c_2 call, Throwable th) {
        switch (this.mode) {
            case 0:
                ResultCallback resultCallback = this.callback;
                try {
                    // Throwable.getMessage can be null, so onError must accept null.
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
    public final void d(c_2 call, S_2 response) {
        switch (this.mode) {
            case 0:
                ResultCallback resultCallback = this.callback;
                try {
                    k_2 gson = new k_2();
                    ServerRequests requests = this.requests;
                    Object body = response.b;
                    // A missing body leaves str null, and that null is still passed on.
                    String str = null;
                    if (body != null) {
                        str = ((F_2) body).u();
                    }
                    // The hash key is updated before parsing, so it changes even when parsing then
                    // fails.
                    ServerRequests.updateHashKey(requests, str);
                    resultCallback.onSuccess((BaseResponse) gson.a(str, BaseResponse.class));
                    return;
                } catch (Exception e) {
                    resultCallback.onError(e.getMessage());
                    return;
                }
            default:
                ResultCallback resultCallback2 = this.callback;
                try {
                    k_2 gson2 = new k_2();
                    ServerRequests requests2 = this.requests;
                    Object body2 = response.b;
                    String str2 = null;
                    if (body2 != null) {
                        str2 = ((F_2) body2).u();
                    }
                    ServerRequests.updateHashKey(requests2, str2);
                    resultCallback2.onSuccess((BaseResponse) gson2.a(str2, BaseResponse.class));
                    return;
                } catch (Exception e2) {
                    resultCallback2.onError(e2.getMessage());
                    return;
                }
        }
    }
}
