package com.qualatec.cloudcampus.event;

/**
 * Posted after points were exchanged for a point card, so the card screen reloads.
 */
public class ExchangePointCardEvent {
}
