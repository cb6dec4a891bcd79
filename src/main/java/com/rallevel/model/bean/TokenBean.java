/*
 * Holds one token string, read only through getToken.
 */
package com.rallevel.model.bean;

public class TokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
