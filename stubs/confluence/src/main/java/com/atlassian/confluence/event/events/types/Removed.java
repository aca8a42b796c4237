package com.atlassian.confluence.event.events.types;

/**
 * Stand-in for Confluence's API: marks events of something removed.
 */
public interface Removed {
}
