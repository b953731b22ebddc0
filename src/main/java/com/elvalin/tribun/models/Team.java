/*
 * Mutable holder for one team, with a no-argument constructor plus a getter and setter for each of
 * its four fields. It can therefore be filled from a map with the same keys, such as the
 * supportingTeam entry read back from the cached user JSON.
 */
package com.elvalin.tribun.models;

/**
 * A team, as stored in Firestore's teams collection and under a user's supportingTeam.
 */
public class Team {

    private String id;
    private String name;
    private String imageUrl;
    private String infoUrl;

    public Team() {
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

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }
}
