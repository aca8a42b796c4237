package com.atlassian.crowd.embedded.atlassianuser;

import com.atlassian.user.User;

/**
 * Stand-in for Confluence's API: a user of Confluence's own directory, which knows whether it is active.
 */
public interface EmbeddedCrowdUser extends User {
    boolean isActive();
}
