package com.atlassian.confluence.event.events.user;

import com.atlassian.user.User;

/**
 * Stand-in for Confluence's API: a user was created.
 */
public class UserCreateEvent extends UserEvent {
    public UserCreateEvent(User user) {
        super(user);
    }
}
