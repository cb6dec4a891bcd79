package com.rallevel.xdd.mvp.model.postbean;

/**
 * Asks the joke feed to load its first page.
 */
public class JokeBean {
}
