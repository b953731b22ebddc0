/*
 * Plain data holder pairing a uid with an invited flag. It has an empty constructor, one that sets
 * both fields, and a getter and setter for each field.
 */
package com.elvalin.tribun.models;

public class Participant {

    private String uid;
    private boolean hasInvited;

    public Participant() {
    }

    public Participant(String uid, boolean hasInvited) {
        this.uid = uid;
        this.hasInvited = hasInvited;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isHasInvited() {
        return hasInvited;
    }

    public void setHasInvited(boolean hasInvited) {
        this.hasInvited = hasInvited;
    }

}
