/*
 * Holds a user's profile fields and active flag for the connector, and links to the profile by
 * username. The constructor rejects a null in any of the six string fields and also rejects a
 * blank email. A user without a usable email therefore cannot be represented, and the caller gets
 * an exception instead of an object.
 */
package com.pridedor.connector.confluence.model;

import com.pridedor.connector.core.model.dto.EntityDTOBase;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserDTO extends EntityDTOBase {
    private static final Logger LOGGER = LoggerFactory.getLogger(UserDTO.class);

    private final String displayName;
    private final String firstName;
    private final String lastName;
    private final String username;
    private final String email;
    private final String jobTitle;
    private final boolean active;

    public UserDTO(String id, long dateCreated, long dateUpdated, String displayName, String firstName,
                   String lastName, String username, String email, String jobTitle, boolean active) {
        super(id, dateCreated, dateUpdated);
        // All null checks run before the blank-email test, so a null email throws
        // NullPointerException while an empty or whitespace-only email throws
        // IllegalArgumentException.
        this.displayName = Objects.requireNonNull(displayName, "DisplayName is NULL. UserDTO without DisplayName can't be created!");
        this.firstName = Objects.requireNonNull(firstName, "FirstName is NULL. UserDTO without FirstName can't be created!");
        this.lastName = Objects.requireNonNull(lastName, "LastName is NULL. UserDTO without LastName can't be created!");
        this.username = Objects.requireNonNull(username, "Username is NULL. UserDTO without Username can't be created!");
        this.email = Objects.requireNonNull(email, "Email is NULL. UserDTO without Email can't be created!");
        this.jobTitle = Objects.requireNonNull(jobTitle, "JobTitle is NULL. UserDTO without JobTitle can't be created!");
        this.active = active;

        // isBlank is true for "" and for whitespace-only text such as "  ".
        if (this.email.isBlank()) {
            // Logged at debug level before throwing, so each rejected user leaves a record of its
            // username and display name.
            LOGGER.debug("Skipping user with blank email: username='{}' email='{}' displayName='{}'",
                    this.username, this.email, this.displayName);
            throw new IllegalArgumentException("Email is blank. UserDTO cannot be created");
        }

        LOGGER.trace("Constructed new user '{}': username='{}' email='{}'", getId(), this.username, this.email);
    }

    @Override
    public String getUrl(String baseUrl) {
        // For username "u1" this gives baseUrl + "/users/viewuserprofile.action?username=u1"; the
        // username is appended without encoding.
        return baseUrl + "/users/viewuserprofile.action?username=" + username;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public boolean isActive() {
        return active;
    }
}
