package com.rallevel.model.bean;

/**
 * Answer of record/taletellingRecord and record/listenStoryRecord; the app reads only the status and message around it.
 */
public class SpekStoryisFinish {
}
