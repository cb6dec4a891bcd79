/*
 * Event carrying the feed type; only 1 and 2 are named, but any int is stored.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * Feed ads were put among the rows of the feed of this type (1 image, 2 text).
 */
public class XDDImgTextAdvertBean {
    public int type;

    public XDDImgTextAdvertBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
