package com.selvivia.tiktokfollower.models;

import L1.b;

/**
 * Holds one Post read from the key itemStruct.
 */
public class ItemInfo {
    @b(value = "itemStruct")
    Post itemStruct;

    public Post getItemStruct() {
        return itemStruct;
    }
}
