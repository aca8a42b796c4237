package com.atlassian.confluence.security;

import java.util.List;

/**
 * Stand-in for Confluence's API: the users and groups that a content restriction names.
 */
public class ContentPermissionSet {
    private final List<String> userNames;
    private final List<String> groupNames;

    public ContentPermissionSet(List<String> userNames, List<String> groupNames) {
        this.userNames = userNames;
        this.groupNames = groupNames;
    }

    public List<String> getUserNames() {
        return userNames;
    }

    public List<String> getGroupNames() {
        return groupNames;
    }
}
