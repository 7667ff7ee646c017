package com.selvivia.tiktokfollower.models;

import L1.b;

import java.util.List;

/**
 * Cover image URLs, read from the key url_list.
 */
public class Cover {
    @b(value = "url_list")
    List<String> url_list;

    public List<String> getUrl_list() {
        return url_list;
    }
}
