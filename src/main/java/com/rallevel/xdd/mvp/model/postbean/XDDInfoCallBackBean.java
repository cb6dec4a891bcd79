/*
 * Mutable result filled through setters by the detail screen and read by the feed, which uses
 * position to find the row to update. Every field defaults to false or 0, so a field left unset
 * reads as no like, no dislike and a count of zero.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * What the joke detail screen changed, for the feed row at position.
 */
public class XDDInfoCallBackBean {
    public boolean has_low;
    public boolean has_praise;
    public int low_count;
    public int praise_count;
    /**
     * An index into the feed's list; the bean does not check that it is in range.
     */
    public int position;
    /**
     * Stays 0 when it is not set.
     */
    public int share_count;


    public boolean isHas_low() {
        return has_low;
    }

    public boolean isHas_praise() {
        return has_praise;
    }

    public int getLow_count() {
        return low_count;
    }

    public int getPraise_count() {
        return praise_count;
    }

    public int getPosition() {
        return position;
    }

    public int getShare_count() {
        return share_count;
    }

    public void setHas_low(boolean has_low) {
        this.has_low = has_low;
    }

    public void setHas_praise(boolean has_praise) {
        this.has_praise = has_praise;
    }

    public void setLow_count(int low_count) {
        this.low_count = low_count;
    }

    public void setPraise_count(int praise_count) {
        this.praise_count = praise_count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }
}
