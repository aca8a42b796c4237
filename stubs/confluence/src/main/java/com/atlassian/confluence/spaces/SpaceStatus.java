package com.atlassian.confluence.spaces;

/**
 * Stand-in for Confluence's API: the status of a space.
 */
public enum SpaceStatus {
    CURRENT,
    ARCHIVED
}
