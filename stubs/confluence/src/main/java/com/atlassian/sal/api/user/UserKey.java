package com.atlassian.sal.api.user;

/**
 * Stand-in for Confluence's API: the stable key of a user.
 */
public class UserKey {
    private final String value;

    public UserKey(String value) {
        this.value = value;
    }

    public String getStringValue() {
        return value;
    }
}
