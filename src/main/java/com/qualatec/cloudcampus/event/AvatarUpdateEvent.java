/*
 * Immutable event carrying the current user's changed avatar URL, fixed at construction.
 */
package com.qualatec.cloudcampus.event;

/**
 * Tells the me tab the avatar URL of the current user changed.
 */
public class AvatarUpdateEvent {
    public final String avatarUrl;

    public AvatarUpdateEvent(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }
}
