/*
 * Title and message of a push, set together in the constructor and stored as given, including
 * null.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A push message to show as a notification.
 */
public class JPushReciverBean {
    public String title;
    public String message;

    public JPushReciverBean(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }
}
