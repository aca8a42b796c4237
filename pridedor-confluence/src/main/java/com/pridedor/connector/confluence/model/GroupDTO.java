/*
 * Holds a user group for the connector: its name, description and member list, along with a link
 * to the group's member search. The name and description must be non-null. A null member list
 * becomes an empty one.
 */
package com.pridedor.connector.confluence.model;

import com.pridedor.connector.core.model.dto.EntityDTOBase;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GroupDTO extends EntityDTOBase {
    private static final Logger LOGGER = LoggerFactory.getLogger(GroupDTO.class);

    private final String name;
    private final String description;
    /**
     * Member entries as given by the caller; never null after construction.
     */
    private final List<String> users;

    public GroupDTO(String id, long dateCreated, long dateUpdated, String name, String description, List<String> users) {
        super(id, dateCreated, dateUpdated);
        this.name = Objects.requireNonNull(name, "Name is NULL. GroupDTO without Name can't be created!");
        this.description = Objects.requireNonNull(description,
                "Description is NULL. GroupDTO without Description can't be created!");
        // A supplied list is stored by reference, not copied, so later changes the caller makes to
        // it show through getUsers.
        this.users = users != null ? users : new ArrayList<>();

        // The log reads this.users rather than the parameter, so a null argument logs num_users=0
        // instead of failing.
        LOGGER.trace("Constructed new group '{}': num_users={}", id, this.users.size());
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getUsers() {
        return users;
    }

    @Override
    public String getUrl(String baseUrl) {
        // The name is URL-encoded; group "admins" gives baseUrl +
        // "/admin/users/domembersofgroupsearch.action?membersOfGroupTerm=admins".
        return baseUrl + "/admin/users/domembersofgroupsearch.action?membersOfGroupTerm="
                + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }
}
