/*
 * Holds three read-only strings, openid, nickname and headimgurl, in the shape of a WeChat
 * user-info answer.
 */
package com.rallevel.model.bean;

public class WxUserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
