/*
 * Holds two ints exposed through getters only; nothing in the class sets or compares them, so
 * act_count may exceed limit_count.
 */
package com.rallevel.model.bean;

/**
 * How often an act was done today, and how often it may be done a day.
 */
public class BaseCountBean {
    private int act_count;
    private int limit_count;

    public int getAct_count() {
        return act_count;
    }

    public int getLimit_count() {
        return limit_count;
    }
}
