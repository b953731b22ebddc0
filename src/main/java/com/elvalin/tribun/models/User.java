/*
 * Mutable holder for a user's profile. Its field names match the keys of the users document, so
 * Gson can turn the JSON that MainActivity caches under "user" back into a User, as the account
 * test does through Utils.convertToModel.
 */
package com.elvalin.tribun.models;

import java.util.ArrayList;

/**
 * The signed-in user's document, users/{uid}.
 */
public class User {

    private String uid;
    private String email;
    private String nameSurname;
    private String imageUrl;
    /**
     * A nested object; the account test expects its id to be "other" right after sign-up.
     */
    private Team supportingTeam;
    /**
     * Stays null until set; nothing here creates the list.
     */
    private ArrayList<Author> followingAuthors;

    public User() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNameSurname() {
        return nameSurname;
    }

    public void setNameSurname(String nameSurname) {
        this.nameSurname = nameSurname;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Team getSupportingTeam() {
        return supportingTeam;
    }

    public void setSupportingTeam(Team supportingTeam) {
        this.supportingTeam = supportingTeam;
    }

    public ArrayList<Author> getFollowingAuthors() {
        return followingAuthors;
    }

    public void setFollowingAuthors(ArrayList<Author> followingAuthors) {
        this.followingAuthors = followingAuthors;
    }
}
