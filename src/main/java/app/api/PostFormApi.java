/*
 * Retrofit interface that POSTs a body to a full caller-supplied URL with caller-supplied headers
 * and returns the raw response.
 */
package app.api;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public interface PostFormApi {
    @POST
    Call<ResponseBody> postForm(@Url String url,@HeaderMap Map<String, String> headers, @Body RequestBody data);
}
