/*
 * Holds a story's int id, title and summary behind getters; StoryInfo and LabelInfo's list build
 * on it.
 */
package com.rallevel.model.bean;

/**
 * A story row in a list.
 */
public class StoryTable {
    private int id;
    private String title;
    private String summary;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
