package com.rallevel.model.bean;

/**
 * Answer of record/appLightenRecord and record/appRouseRecord; the app reads only the status and message around it.
 */
public class AppLightorRestart {
}
