package com.atlassian.confluence.event.events;

/**
 * Stand-in for Confluence's API: the base of Confluence's events.
 */
public abstract class ConfluenceEvent {
}
