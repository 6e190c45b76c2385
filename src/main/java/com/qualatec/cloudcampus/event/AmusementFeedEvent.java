package com.qualatec.cloudcampus.event;

/**
 * Posted when the stored activity feeds changed, so open lists reload them.
 */
public class AmusementFeedEvent {
}
