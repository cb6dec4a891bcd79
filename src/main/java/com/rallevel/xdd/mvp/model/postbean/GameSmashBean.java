package com.rallevel.xdd.mvp.model.postbean;

/**
 * An egg was smashed open.
 */
public class GameSmashBean {
}
