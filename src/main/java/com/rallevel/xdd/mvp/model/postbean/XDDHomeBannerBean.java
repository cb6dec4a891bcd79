package com.rallevel.xdd.mvp.model.postbean;

/**
 * Posted when the sign-in state the home banner shows has changed.
 */
public class XDDHomeBannerBean {
}
