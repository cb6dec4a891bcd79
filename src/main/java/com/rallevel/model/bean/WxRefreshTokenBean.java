package com.rallevel.model.bean;

/**
 * WeChat answers a token refresh in the same shape as the first token request.
 */
public class WxRefreshTokenBean extends WxLoginBackBean {
}
