package app.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Retrofit interface with two POST endpoints relative to the base URL that take a request body,
 * plus a GET for an absolute URL; each returns the raw body.
 */
public interface ServerApi {
    @POST("api/user/posts")
    Call<ResponseBody> postUserPosts(@Body RequestBody data);

    @POST("api/")
    Call<ResponseBody> postApi(@Body RequestBody data);

    @GET
    Call<ResponseBody> getUrl(@Url String url);
}
