package com.rallevel.model.bean;

/**
 * A whole story: its row plus the text and where it comes from.
 */
public class StoryInfo extends StoryTable {
    private String content;
    private String source;

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }
}
