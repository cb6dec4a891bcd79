/*
 * All six values come in through the constructor and are read only through getters, so a new bean
 * is built for each offer.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A sign-in reward to offer: its dialog texts, the gold, and the video that may double it.
 */
public class QianDaoBean {
    public String title;
    public String info;
    /**
     * The base reward shown in the dialog; any doubling is left to whoever plays the video.
     */
    public int gold;
    public String buttonInfo;
    /**
     * Passed on to choose the video; the bean does not check it.
     */
    public int videoType;
    /**
     * The ad id as a string, stored as given, including null.
     */
    public String advertId;

    public QianDaoBean(String title, String info, int gold, String buttonInfo, int videoType, String advertId) {
        this.title = title;
        this.info = info;
        this.gold = gold;
        this.buttonInfo = buttonInfo;
        this.videoType = videoType;
        this.advertId = advertId;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public int getGold() {
        return gold;
    }

    public String getButtonInfo() {
        return buttonInfo;
    }

    public int getVideoType() {
        return videoType;
    }

    public String getAdvertId() {
        return advertId;
    }
}
