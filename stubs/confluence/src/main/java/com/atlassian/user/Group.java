package com.atlassian.user;

/**
 * Stand-in for Confluence's API: a group of users.
 */
public interface Group {
    String getName();
}
