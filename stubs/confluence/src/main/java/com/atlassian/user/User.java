package com.atlassian.user;

/**
 * Stand-in for Confluence's API: a user.
 */
public interface User {
    String getName();

    String getFullName();

    String getEmail();
}
