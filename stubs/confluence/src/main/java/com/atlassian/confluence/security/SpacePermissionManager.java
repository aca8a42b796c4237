package com.atlassian.confluence.security;

import com.atlassian.confluence.spaces.Space;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: the VIEWSPACE grants of the content file, by user or group name; a null space
 * means the global grants.
 */
public class SpacePermissionManager {
    private final ContentStore store;

    public SpacePermissionManager(ContentStore store) {
        this.store = store;
    }

    public Map<String, Long> getUsersForPermissionType(String permissionType, Space space) {
        return grants(permissionType, space, space == null ? store.getGlobalViewUsers() : space.getViewUsers());
    }

    public Map<String, Long> getGroupsForPermissionType(String permissionType, Space space) {
        return grants(permissionType, space, space == null ? store.getGlobalViewGroups() : space.getViewGroups());
    }

    /**
     * Each name maps to the id of the space that grants it, 0 for a global grant.
     */
    private static Map<String, Long> grants(String permissionType, Space space, List<String> names) {
        if (!"VIEWSPACE".equals(permissionType)) {
            return Map.of();
        }
        long id = space == null ? 0 : space.getId();
        return names.stream().distinct().collect(Collectors.toMap(name -> name, name -> id));
    }
}
