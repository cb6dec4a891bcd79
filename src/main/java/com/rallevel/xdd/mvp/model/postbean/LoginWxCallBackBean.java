/*
 * Holds the code and the language from WeChat's sign-in reply, both set in the constructor and
 * only read afterwards.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * WeChat's answer to a sign-in: the code and the user's language.
 */
public class LoginWxCallBackBean {
    public String code;
    public String lang;

    public LoginWxCallBackBean(String code, String lang) {
        this.code = code;
        this.lang = lang;
    }

    public String getCode() {
        return code;
    }

    public String getLang() {
        return lang;
    }
}
