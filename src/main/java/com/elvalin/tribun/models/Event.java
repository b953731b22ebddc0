/*
 * Immutable value for one schedule row: all four parts are fixed at construction and kept as text,
 * and time is not parsed into a date.
 */
package com.elvalin.tribun.models;

/**
 * One broadcast of the TV schedule.
 */
public class Event {

    private String time;
    private String title;
    private String detail;
    private String channel;

    public Event(String time, String title, String detail, String channel) {
        this.time = time;
        this.title = title;
        this.detail = detail;
        this.channel = channel;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getChannel() {
        return channel;
    }
}
