package com.rallevel.xdd.mvp.model.postbean;

/**
 * Posted with the WeChat user's nickname and avatar once they are read.
 */
public class LoginWxBean {
    private final boolean login;
    private String nickName;
    private String icon;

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

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
