package com.atlassian.confluence.event.events.group;

import com.atlassian.confluence.event.events.ConfluenceEvent;
import com.atlassian.user.Group;

/**
 * Stand-in for Confluence's API: an event about a group.
 */
public abstract class GroupEvent extends ConfluenceEvent {
    private final Group group;

    protected GroupEvent(Group group) {
        this.group = group;
    }

    public Group getGroup() {
        return group;
    }
}
