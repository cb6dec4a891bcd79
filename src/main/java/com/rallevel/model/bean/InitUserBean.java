/*
 * Holds one int id, read through its getter, with no setter.
 */
package com.rallevel.model.bean;

/**
 * Answer of a device's app-open record: the id of the user the device belongs to.
 */
public class InitUserBean {
    private int id;

    public int getId() {
        return id;
    }
}
