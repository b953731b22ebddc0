/*
 * Four fields and no setters; the library's article also has image and author.
 */
package com.prof.rssparser;

import java.util.Date;

/**
 * Stand-in for the RSS parser's item: the fields of one feed entry.
 */
public class Article {

    private final String title;
    private final String description;
    private final Date pubDate;
    private final String link;

    Article(String title, String description, Date pubDate, String link) {
        this.title = title;
        this.description = description;
        this.pubDate = pubDate;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public String getLink() {
        return link;
    }
}
