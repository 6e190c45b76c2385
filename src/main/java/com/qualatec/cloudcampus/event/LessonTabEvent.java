package com.qualatec.cloudcampus.event;

/**
 * Posted when the lesson tab is selected again.
 */
public class LessonTabEvent {
}
