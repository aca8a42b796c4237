package com.atlassian.confluence.event.events.group;

import com.atlassian.user.Group;

/**
 * Stand-in for Confluence's API: a group was created.
 */
public class GroupCreateEvent extends GroupEvent {
    public GroupCreateEvent(Group group) {
        super(group);
    }
}
