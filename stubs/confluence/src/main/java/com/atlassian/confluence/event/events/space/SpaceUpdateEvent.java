package com.atlassian.confluence.event.events.space;

import com.atlassian.confluence.spaces.Space;

/**
 * Stand-in for Confluence's API: a space was updated.
 */
public class SpaceUpdateEvent extends SpaceEvent {
    public SpaceUpdateEvent(Space space) {
        super(space);
    }
}
