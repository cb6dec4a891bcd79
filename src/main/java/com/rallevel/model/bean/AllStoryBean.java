/*
 * A read-only data holder: a list of Tag entries, each with an int id and a name; nothing in these
 * classes sets the fields.
 */
package com.rallevel.model.bean;

import java.util.List;

/**
 * The story tags to browse by.
 */
public class AllStoryBean {
    private List<Tag> list;

    public List<Tag> getList() {
        return list;
    }

    public static class Tag {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
