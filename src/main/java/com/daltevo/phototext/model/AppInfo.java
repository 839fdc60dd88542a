/*
 * Holds one More Apps entry as four immutable strings, which AppRegistry fills from the JSON keys
 * name, label, icon and url.
 */
package com.daltevo.phototext.model;

/**
 * One promoted app of the More Apps list.
 */
public class AppInfo {
    private final String name;
    private final String label;
    private final String iconUrl;
    private final String url;

    public AppInfo(String name, String label, String iconUrl, String url) {
        this.name = name;
        this.label = label;
        this.iconUrl = iconUrl;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getUrl() {
        return url;
    }
}
