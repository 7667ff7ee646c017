/*
 * Popup content made of four strings, each read by Gson from the JSON key of the same name;
 * AppInfo holds one in its alert field.
 */
package com.selvivia.tiktokfollower.models;

import com.google.gson.annotations.SerializedName;

public class Alert {
    @SerializedName("title")
    String title;

    @SerializedName("description")
    String description;

    @SerializedName("button_text")
    String button_text;

    @SerializedName("button_info")
    String button_info;

    public String getButton_info() {
        return button_info;
    }

    public String getButton_text() {
        return button_text;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }
}
