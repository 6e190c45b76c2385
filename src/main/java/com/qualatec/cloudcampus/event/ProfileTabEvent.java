package com.qualatec.cloudcampus.event;

/**
 * Posted when the me tab is selected again.
 */
public class ProfileTabEvent {
}
