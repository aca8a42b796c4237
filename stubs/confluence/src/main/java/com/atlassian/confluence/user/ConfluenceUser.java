package com.atlassian.confluence.user;

import com.atlassian.sal.api.user.UserKey;
import com.atlassian.user.User;

/**
 * Stand-in for Confluence's API: a Confluence user with its stable key.
 */
public interface ConfluenceUser extends User {
    UserKey getKey();
}
