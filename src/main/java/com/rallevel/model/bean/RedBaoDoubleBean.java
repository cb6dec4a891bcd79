package com.rallevel.model.bean;

/**
 * Answer of record/rewardResultRecord and record/rewardResultDoubleRecord; the app reads only the status and message around it.
 */
public class RedBaoDoubleBean {
}
