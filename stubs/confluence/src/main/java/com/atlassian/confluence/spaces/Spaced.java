package com.atlassian.confluence.spaces;

/**
 * Stand-in for Confluence's API: what belongs to a space.
 */
public interface Spaced {
    Space getSpace();
}
