/*
 * Typed envelope of status code, message and payload; it has only getters, and the caller's T
 * picks the data type.
 */
package com.rallevel.model.bean;

/**
 * The backend's envelope: statusCode 200 on success, otherwise a code and a message.
 */
public class HttpResult<T> {
    private int statusCode;
    private String msg;
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
