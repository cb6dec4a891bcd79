package com.rallevel.model.bean;

/**
 * Answer of initImg; the app reads none of it.
 */
public class SplashBean {
}
