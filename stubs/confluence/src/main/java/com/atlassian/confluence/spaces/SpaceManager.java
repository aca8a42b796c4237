/*
 * Answers from the content store; an admin name with no matching user gives a null entry.
 */
package com.atlassian.confluence.spaces;

import com.atlassian.user.User;

import java.util.List;
import java.util.stream.Collectors;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: the spaces of the content file.
 */
public class SpaceManager {
    private final ContentStore store;

    public SpaceManager(ContentStore store) {
        this.store = store;
    }

    public Space getSpace(String key) {
        return store.getSpace(key);
    }

    public List<Space> getAllSpaces() {
        return store.getSpaces();
    }

    public List<String> getAllSpaceKeys(SpaceStatus status) {
        return store.getSpaces().stream().filter(space -> space.getSpaceStatus() == status)
                .map(Space::getKey).collect(Collectors.toList());
    }

    public List<User> getSpaceAdmins(Space space) {
        return space.getAdmins().stream().map(store::getUser).collect(Collectors.toList());
    }
}
