/*
 * Carries a video type; built without arguments it holds 0, which the receiver reads like any
 * other type.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * Asks for the daily video; the video type tells the screen that asked.
 */
public class PlayEveryDayMVBean {
    public int videoType;

    public PlayEveryDayMVBean() {
    }

    public PlayEveryDayMVBean(int videoType) {
        this.videoType = videoType;
    }

    public int getVideoType() {
        return videoType;
    }
}
