package com.selvivia.tiktokfollower.models;

import L1.b;

public class Alert {
    @b("title")
    String title;

    @b("description")
    String description;

    @b("button_text")
    String button_text;

    @b("button_info")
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
