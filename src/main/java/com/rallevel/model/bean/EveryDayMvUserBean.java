package com.rallevel.model.bean;

/**
 * Answer of record/edMovieRecord; the app reads only the status and message around it.
 */
public class EveryDayMvUserBean {
}
