/*
 * Carries two counters, act_count and limit_count, both set once in the constructor.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * Today's daily-video count and limit.
 */
public class EveryDayMvStaetBean {
    /**
     * Neither value is checked, so act_count may exceed limit_count.
     */
    public int act_count;
    public int limit_count;

    public EveryDayMvStaetBean(int act_count, int limit_count) {
        this.act_count = act_count;
        this.limit_count = limit_count;
    }

    public int getAct_count() {
        return act_count;
    }

    public int getLimit_count() {
        return limit_count;
    }
}
