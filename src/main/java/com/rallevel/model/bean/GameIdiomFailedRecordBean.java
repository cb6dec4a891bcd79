package com.rallevel.model.bean;

/**
 * Answer of record/unlockRecord; the app reads only the status and message around it.
 */
public class GameIdiomFailedRecordBean {
}
