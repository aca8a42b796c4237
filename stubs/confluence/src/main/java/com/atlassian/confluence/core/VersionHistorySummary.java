package com.atlassian.confluence.core;

import com.atlassian.confluence.user.ConfluenceUser;

import java.util.Set;

/**
 * Stand-in for Confluence's API: a summary of a content's versions with the users who contributed to them.
 */
public class VersionHistorySummary {
    private final Set<ConfluenceUser> contributors;

    public VersionHistorySummary(Set<ConfluenceUser> contributors) {
        this.contributors = contributors;
    }

    public Set<ConfluenceUser> getContributorSet() {
        return contributors;
    }
}
