/*
 * Holds an int id and a title, read through getters only.
 */
package com.rallevel.model.bean;

/**
 * A subject (a themed collection of stories) row.
 */
public class SubjectTable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
