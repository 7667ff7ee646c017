package app.api;

import K2.a_2;
import K2.f;
import K2.o_2;
import K2.y_2;

import y2.C_2;
import y2.F_2;

import J2.c_2;

/**
 * Two fixed paths, plus one call that takes a whole URL.
 */
public interface ServerApi {
    @o_2("api/user/posts")
    c_2<F_2> postUserPosts(@a_2 C_2 data);

    @o_2("api/")
    c_2<F_2> postApi(@a_2 C_2 data);

    @f
    c_2<F_2> getUrl(@y_2 String url);
}
