package com.atlassian.confluence.event.events.types;

/**
 * Stand-in for Confluence's API: marks events of content moved to the trash.
 */
public interface Trashed {
}
