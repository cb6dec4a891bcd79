/*
 * Event value carrying an ad type number and a success flag.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A closed video ad: its type (the screen's own number for the reward) and whether the loader
 * counted it a success.
 */
public class AdverdialogBean {
    public int type;
    /**
     * False unless setSuccess(true) is called; there is no getter, so the field is read directly.
     */
    public boolean success;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
