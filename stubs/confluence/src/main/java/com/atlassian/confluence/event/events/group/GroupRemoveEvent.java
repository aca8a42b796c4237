package com.atlassian.confluence.event.events.group;

import com.atlassian.confluence.event.events.types.Removed;
import com.atlassian.user.Group;

/**
 * Stand-in for Confluence's API: a group was removed.
 */
public class GroupRemoveEvent extends GroupEvent implements Removed {
    public GroupRemoveEvent(Group group) {
        super(group);
    }
}
