package com.rallevel.xdd.mvp.model.postbean;

/**
 * The device has its token: check whether the user is new.
 */
public class CheckUser {
}
