package com.rallevel.model.bean;

/**
 * Answer of record/AdvRecord; the app reads only the status and message around it.
 */
public class AdvertClickBean {
}
