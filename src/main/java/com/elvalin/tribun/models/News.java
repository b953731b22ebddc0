/*
 * Immutable holder for one feed item. Besides plain getters, it turns its stored date text into
 * epoch milliseconds through Utils.getTimeMillisFromDate, using the pattern saved with it.
 */
package com.elvalin.tribun.models;

import com.elvalin.tribun.utils.Utils;

/**
 * One feed item. The date is kept as the feed wrote it, with the pattern that parses it.
 */
public class News {

    /**
     * Stored, but no getter exposes it.
     */
    private int id;
    private String author;
    private String title;
    private String content;
    private String date;
    /**
     * Kept as text, not as a number.
     */
    private String readCount;
    private String imageUrl;
    private String sourceUrl;
    private String dateFormat;

    public News(int id, String author, String title, String content, String date, String readCount,
                String imageUrl, String sourceUrl, String dateFormat) {
        this.id = id;
        this.author = author;
        this.title = title;
        this.content = content;
        this.date = date;
        this.readCount = readCount;
        this.imageUrl = imageUrl;
        this.sourceUrl = sourceUrl;
        this.dateFormat = dateFormat;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    /**
     * The date in epoch milliseconds, parsed with its own pattern.
     */
    public long getTimeMillis() {
        // The date is parsed again on every call; a date that does not match its pattern gives 0.
        return Utils.getTimeMillisFromDate(date, dateFormat);
    }
}
