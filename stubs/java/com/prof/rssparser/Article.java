package com.prof.rssparser;

import java.util.Date;

/**
 * Stand-in for the RSS parser's item: the fields of one feed entry.
 */
public class Article {

    private final String title;
    private final String description;
    private final String author;
    private final Date pubDate;
    private final String image;
    private final String link;

    Article(String title, String description, String author, Date pubDate, String image, String link) {
        this.title = title;
        this.description = description;
        this.author = author;
        this.pubDate = pubDate;
        this.image = image;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getAuthor() {
        return author;
    }

    public Date getPubDate() {
        return pubDate;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
