/*
 * A sign-in result with the user's display name and avatar; login is fixed once the object is
 * built, while the name and the icon can be replaced through setters.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * The WeChat user signed in (or not), with name and avatar.
 */
public class LoginWxBean {
    /**
     * Has no setter, unlike nickName and icon.
     */
    public boolean login;
    public String nickName;
    public String icon;

    public LoginWxBean(boolean login, String nickName, String icon) {
        this.login = login;
        this.nickName = nickName;
        this.icon = icon;
    }

    public boolean isLogin() {
        return login;
    }

    public String getNickName() {
        return nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
