/*
 * Carries one coin amount; the no-argument constructor leaves it at 0 until setMoney is called.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * The coin balance to show on the mine tab.
 */
public class MyFragInfoRefreshBean {
    public int money;

    public MyFragInfoRefreshBean() {
    }

    public MyFragInfoRefreshBean(int money) {
        this.money = money;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
