/*
 * A page address paired with a tag, both set in the constructor and read through getters.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * Asks for a web page, with the tag that names it.
 */
public class WebViewBean {
    public String url;
    public String tag;

    public WebViewBean(String url, String tag) {
        this.url = url;
        this.tag = tag;
    }

    public String getUrl() {
        return url;
    }

    public String getTag() {
        return tag;
    }
}
