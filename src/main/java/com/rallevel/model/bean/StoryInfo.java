/*
 * Adds three read-only strings to the id, title and summary it inherits from StoryTable; neither
 * class has setters.
 */
package com.rallevel.model.bean;

/**
 * A whole story: its row plus the text, where it comes from and the address of its audio.
 */
public class StoryInfo extends StoryTable {
    private String content;
    private String source;
    private String audio;

    public String getContent() {
        return content;
    }

    public String getSource() {
        return source;
    }

    public String getAudio() {
        return audio;
    }
}
