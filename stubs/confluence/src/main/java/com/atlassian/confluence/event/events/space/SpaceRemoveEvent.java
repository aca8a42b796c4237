package com.atlassian.confluence.event.events.space;

import com.atlassian.confluence.event.events.types.Removed;
import com.atlassian.confluence.spaces.Space;

/**
 * Stand-in for Confluence's API: a space was removed.
 */
public class SpaceRemoveEvent extends SpaceEvent implements Removed {
    public SpaceRemoveEvent(Space space) {
        super(space);
    }
}
