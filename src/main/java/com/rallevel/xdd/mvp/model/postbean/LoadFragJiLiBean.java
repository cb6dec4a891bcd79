/*
 * Mutable event built with setters: whether to post a sign-in, an amount of gold, a video type and
 * an ad id.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A reward to credit, then a video to play (video type -1: the sign-in video).
 */
public class LoadFragJiLiBean {
    /**
     * False by default, so no sign-in is posted unless it is set.
     */
    public boolean postQianDao;
    public int gold;
    /**
     * Starts at -1, so a bean whose video type is never set asks for the sign-in video.
     */
    public int videoType = -1;
    /**
     * Null until setSeriveAdvertId is called.
     */
    public String seriveAdvertId;


    public boolean isPostQianDao() {
        return postQianDao;
    }

    public int getGold() {
        return gold;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getSeriveAdvertId() {
        return seriveAdvertId;
    }

    public void setPostQianDao(boolean postQianDao) {
        this.postQianDao = postQianDao;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setSeriveAdvertId(String seriveAdvertId) {
        this.seriveAdvertId = seriveAdvertId;
    }
}
