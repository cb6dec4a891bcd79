/*
 * Carries one int balance, read only through getTreasureB.
 */
package com.rallevel.model.bean;

/**
 * Answer of a withdrawal: the treasureB balance left.
 */
public class MoneyBean {
    private int treasureB;

    public int getTreasureB() {
        return treasureB;
    }
}
