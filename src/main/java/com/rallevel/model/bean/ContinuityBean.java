/*
 * A read-only holder of a day count and a flag, exposed through getters; the class sets neither.
 */
package com.rallevel.model.bean;

/**
 * Days signed in in a row, and whether today's sign-in was new with this call.
 */
public class ContinuityBean {
    private int lxqdCount;
    private boolean canLxqd;

    public int getLxqdCount() {
        return lxqdCount;
    }

    public boolean isCanLxqd() {
        return canLxqd;
    }
}
