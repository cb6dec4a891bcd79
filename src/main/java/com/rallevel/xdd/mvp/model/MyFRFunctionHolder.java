/*
 * A plain ExchangeItem row holding an icon resource id, a display name and a target url, each set
 * on its own.
 */
package com.rallevel.xdd.mvp.model;

import app.core.xdd.ui.adapter.item.ExchangeItem;

/**
 * A row of the mine tab's function list: its icon, its name and the page it stands for.
 */
public class MyFRFunctionHolder extends ExchangeItem {
    /**
     * A drawable resource id, 0 until set.
     */
    public int f_icon;
    public String f_name;
    /**
     * Has a setter but no getter, so readers use the field directly.
     */
    public String url;

    public int getF_icon() {
        return f_icon;
    }

    public void setF_icon(int f_icon) {
        this.f_icon = f_icon;
    }

    public String getF_name() {
        return f_name;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
