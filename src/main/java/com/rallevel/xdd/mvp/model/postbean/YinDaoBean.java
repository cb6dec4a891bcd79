/*
 * Same shape as InfoNoActBean: a title, a message, button text and a game type, all fixed in the
 * constructor.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A guide to a game: the dialog's texts and the game it leads to.
 */
public class YinDaoBean {
    public String title;
    public String message;
    public String buttonInfo;
    /**
     * Any int is stored; the receiver maps it to a game.
     */
    public int type;

    public YinDaoBean(String title, String message, String buttonInfo, int type) {
        this.title = title;
        this.message = message;
        this.buttonInfo = buttonInfo;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getButtonInfo() {
        return buttonInfo;
    }

    public int getType() {
        return type;
    }
}
