package com.atlassian.confluence.event.events.space;

import com.atlassian.confluence.spaces.Space;

/**
 * Stand-in for Confluence's API: a space was created.
 */
public class SpaceCreateEvent extends SpaceEvent {
    public SpaceCreateEvent(Space space) {
        super(space);
    }
}
