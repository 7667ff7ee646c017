package app.api;

import K2.a_2;
import K2.j_2;
import K2.o_2;
import K2.y_2;

import java.util.Map;

import y2.C_2;
import y2.F_2;

import J2.c_2;

/**
 * Each call supplies the full target address, headers and body.
 */
public interface PostFormApi {
    @o_2
    c_2<F_2> postForm(@y_2 String url,@j_2 Map<String, String> headers, @a_2 C_2 data);
}
