package com.qualatec.cloudcampus.event;

/**
 * Asks the homework and notice lists to reload.
 */
public class ListRefreshEvent {
}
