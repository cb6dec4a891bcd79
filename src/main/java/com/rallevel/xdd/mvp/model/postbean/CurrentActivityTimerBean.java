/*
 * Five public ints set by the constructor and read through getters; there are no setters, no
 * seconds and no time zone.
 */
package com.rallevel.xdd.mvp.model.postbean;

/**
 * A point in time, to the minute.
 */
public class CurrentActivityTimerBean {
    public int year;
    public int month;
    public int day;
    public int hour;
    public int min;

    /**
     * No range check: every value is stored exactly as given.
     */
    public CurrentActivityTimerBean(int year, int month, int day, int hour, int min) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.min = min;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }
}
