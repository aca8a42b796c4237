/*
 * Holds a mutable pair of user-name and group-name sets saying who may view something. The getters
 * return the live sets, so BulkPermissionManager builds and narrows rules by editing them in
 * place.
 */
package com.pridedor.connector.confluence.api.permissions;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Rule implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final Set<String> users;
    private final Set<String> groups;

    public Rule()
    {
        users = new HashSet<>();
        groups = new HashSet<>();
    }

    public Set<String> getUsers()
    {
        return users;
    }

    public Set<String> getGroups()
    {
        return groups;
    }

    /**
     * True only when both sets are empty; BulkPermissionManager reads that as "no grant" for
     * spaces and "no restriction" for content.
     */
    public boolean isEmpty()
    {
        return users.isEmpty() && groups.isEmpty();
    }

    @Override
    public String toString()
    {
        return String.format("Rule=[users=%s, groups=%s]", users, groups);
    }
}
