package com.atlassian.confluence.event.events.user;

import com.atlassian.confluence.event.events.types.Removed;
import com.atlassian.user.User;

/**
 * Stand-in for Confluence's API: a user was removed.
 */
public class UserRemoveEvent extends UserEvent implements Removed {
    public UserRemoveEvent(User user) {
        super(user);
    }
}
