/*
 * Four values for a dialog, all set in the constructor and read through getters.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * No chance left today: the dialog's texts and the game it leads to.
 */
public class InfoNoActBean {
    public String title;
    public String message;
    public String buttonInfo;
    /**
     * Not checked against any range here; the receiver decides what each number means.
     */
    public int type;

    public InfoNoActBean(String title, String message, String buttonInfo, int type) {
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
