/*
 * Wraps a list of URL strings that Gson reads from the key url_list.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Cover {
    @SerializedName(value = "url_list")
    List<String> url_list;

    public List<String> getUrl_list() {
        return url_list;
    }
}
