package com.rallevel.xdd.mvp.model.postbean;

/**
 * The app wakes itself.
 */
public class MyBean {
}
