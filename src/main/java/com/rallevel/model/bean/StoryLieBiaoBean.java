package com.rallevel.model.bean;

/**
 * Answer of record/storyListRecord; the app reads only the status and message around it.
 */
public class StoryLieBiaoBean {
}
