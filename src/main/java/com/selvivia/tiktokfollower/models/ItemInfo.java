/*
 * Holds the single Post that Gson reads from the key itemStruct.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class ItemInfo {
    @SerializedName(value = "itemStruct")
    Post itemStruct;

    public Post getItemStruct() {
        return itemStruct;
    }
}
