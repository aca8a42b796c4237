package com.atlassian.confluence.spaces;

/**
 * Stand-in for Confluence's API: the type of a space.
 */
public enum SpaceType {
    GLOBAL,
    PERSONAL
}
