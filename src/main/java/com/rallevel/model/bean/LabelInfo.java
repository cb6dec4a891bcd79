/*
 * Holds a page count and a list of StoryTable rows; with no setters, unset fields stay 0 and null.
 */
package com.rallevel.model.bean;

import java.util.List;

/**
 * One page of the stories under a tag, and how many pages there are.
 */
public class LabelInfo {
    private int pageCount;
    private List<StoryTable> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<StoryTable> getList() {
        return list;
    }
}
