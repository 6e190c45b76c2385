package com.qualatec.cloudcampus.event;

/**
 * Asks the main screen to show its first tab.
 */
public class HomeTabEvent {
}
