package com.atlassian.confluence.event.events.user;

import com.atlassian.confluence.event.events.ConfluenceEvent;
import com.atlassian.user.User;

/**
 * Stand-in for Confluence's API: an event about a user.
 */
public abstract class UserEvent extends ConfluenceEvent {
    private final User user;

    protected UserEvent(User user) {
        this.user = user;
    }

    public User getUser() {
        return user;
    }
}
