/*
 * Read-only holder for WeChat's token response: an error code and message, plus the openid, access
 * token and refresh token. There are no setters, so an errcode that never gets set reads 0, which
 * is the success case.
 */
package com.rallevel.model.bean;

/**
 * WeChat's token answer: errcode 0 (absent) on success, with the user's openid and tokens.
 */
public class WxLoginBackBean {
    private int errcode;
    private String errmsg;
    private String openid;
    private String access_token;
    private String refresh_token;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getOpenid() {
        return openid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
