/*
 * A single final flag fixed at construction, so the event cannot change after it is posted.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * Posted once the app holds a session token for the user.
 */
public class LoginServiceBean {
    private final boolean login;

    public LoginServiceBean(boolean login) {
        this.login = login;
    }

    public boolean isLogin() {
        return login;
    }
}
