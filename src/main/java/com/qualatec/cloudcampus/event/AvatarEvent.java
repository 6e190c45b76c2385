/*
 * Immutable event carrying the URL of the newly uploaded avatar to its listeners.
 */
package com.qualatec.cloudcampus.event;

/**
 * Posted when the user's new avatar was uploaded, with its URL.
 */
public class AvatarEvent {
    public final String avatarUrl;

    public AvatarEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
