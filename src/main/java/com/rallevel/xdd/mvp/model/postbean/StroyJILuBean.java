package com.rallevel.xdd.mvp.model.postbean;

/**
 * A story was listened to the end.
 */
public class StroyJILuBean {
}
