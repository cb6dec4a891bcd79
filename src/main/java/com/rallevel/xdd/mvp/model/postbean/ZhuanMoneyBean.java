/*
 * Wraps the time of the request in a CurrentActivityTimerBean, which is stored and returned as the
 * same object, not a copy.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * The earn-cash reward was asked for at this time.
 */
public class ZhuanMoneyBean {
    public CurrentActivityTimerBean currentActivityTimerBean;

    public ZhuanMoneyBean(CurrentActivityTimerBean currentActivityTimerBean) {
        this.currentActivityTimerBean = currentActivityTimerBean;
    }

    public CurrentActivityTimerBean getCurrentActivityTimerBean() {
        return currentActivityTimerBean;
    }
}
