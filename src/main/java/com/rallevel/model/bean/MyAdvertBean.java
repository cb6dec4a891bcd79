/*
 * Pairs an int id with a String key; both are read-only, with no setters.
 */
package com.rallevel.model.bean;

/**
 * One entry of the ad-id map: the app's ad id and the ad key it stands for.
 */
public class MyAdvertBean {
    private int id;
    private String adv_key;

    public int getId() {
        return id;
    }

    public String getAdv_key() {
        return adv_key;
    }
}
