/*
 * Three read-only fields: an int versionCode, a display versionName and a download url; none of
 * them has a setter.
 */
package com.rallevel.model.bean;

/**
 * The newest build: its version and where to download it.
 */
public class UpdateBean {
    private int versionCode;
    private String versionName;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }
}
