/*
 * Callback a listener implements to react to a profile picture click.
 */
package com.elvalin.tribun.interfaces;

public interface ProfilePictureInterface {
    void onProfilePictureClicked();
}
