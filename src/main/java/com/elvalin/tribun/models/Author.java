/*
 * Holds one author's identity, picture and Twitter name, plus whether the user follows them. The
 * no-argument constructor and setters let it be filled field by field, as the add-author dialog
 * does.
 */
package com.elvalin.tribun.models;

/**
 * A sports writer whose tweets can be followed.
 */
public class Author {

    /**
     * Left null when the author comes from the add-author dialog.
     */
    private String id;
    private String name;
    private String imageUrl;
    private String twitterUserName;
    /**
     * False by default; the add-author dialog sets it to true.
     */
    private boolean following;

    public Author() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTwitterUserName() {
        return twitterUserName;
    }

    public void setTwitterUserName(String twitterUserName) {
        this.twitterUserName = twitterUserName;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }
}
