/*
 * Holds five string settings and three boolean flags, readable only through getters. The flags are
 * declared after the getters but are ordinary fields that default to false, and all fields are
 * package-private.
 */
package com.selvivia.tiktokfollower.models;

public class BaseInfo {
    String pin;
    String tik_hash;
    String repair_message;
    String update_message;
    String update_url;

    public String getUpdate_url() {
        return update_url;
    }

    public String getUpdate_message() {
        return update_message;
    }

    public String getPin() {
        return pin;
    }

    public String getRepair_message() {
        return repair_message;
    }

    public String getTik_hash() {
        return tik_hash;
    }

    public boolean isPin_active() {
        return pin_active;
    }

    public boolean isRepair_mode() {
        return repair_mode;
    }

    public boolean isUpdate_available() {
        return update_available;
    }

    boolean repair_mode;
    boolean update_available;
    boolean pin_active;
}
