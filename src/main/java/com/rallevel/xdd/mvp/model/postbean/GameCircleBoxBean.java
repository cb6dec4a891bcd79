/*
 * Event with one int set at construction; any value is stored, not only 0 to 3.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * The lucky wheel's progress reached a box: type is the box, 0 to 3.
 */
public class GameCircleBoxBean {
    public int type;

    public GameCircleBoxBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
