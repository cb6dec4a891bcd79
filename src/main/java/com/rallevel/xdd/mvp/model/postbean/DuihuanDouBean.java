package com.rallevel.xdd.mvp.model.postbean;

/**
 * Asks for the bean-to-coin exchange.
 */
public class DuihuanDouBean {
}
