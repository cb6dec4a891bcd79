package com.rallevel.xdd.mvp.model.postbean;

/**
 * Asks the tabs to read the balances again.
 */
public class RefreshMyMoneyBean {
}
