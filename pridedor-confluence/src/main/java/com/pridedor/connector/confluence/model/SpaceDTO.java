/*
 * Holds a space as content and builds its link from the space key. The key is passed to the base
 * and also kept here for getKey and getUrl.
 */
package com.pridedor.connector.confluence.model;

import com.pridedor.connector.core.model.dto.ContentDTOBase;
import com.pridedor.pbingest.CoredocOuterClass;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Space content; its key fills the base's common name, which the other content DTOs leave
 * empty.
 */
public class SpaceDTO extends ContentDTOBase {
    private final String key;
    private static final Logger LOGGER = LoggerFactory.getLogger(SpaceDTO.class);

    public SpaceDTO(String id, String key, long dateCreated, long dateUpdated, String title, String body,
                    String authorId, List<String> primaryContributors, List<String> secondaryContributors,
                    List<String> permittedUsers, List<String> permittedGroups, CoredocOuterClass.Metadata metadata) {
        // The base receives the key before the null check below runs, so a null key reaches the
        // base constructor first.
        super(id, key, dateCreated, dateUpdated, title, body, authorId, primaryContributors, secondaryContributors,
                permittedUsers, permittedGroups, metadata, EMPTY);
        // Construction fails with NullPointerException when the key is null.
        this.key = Objects.requireNonNull(key, "SpaceKey is NULL. SpaceDTO without SpaceKey can't be created!");

        LOGGER.trace("Constructed new space {}", getStats());
    }

    public String getKey() {
        return key;
    }

    public String getUrl(String baseUrl) {
        // For key "DEV" this gives baseUrl + "/spaces/viewspace.action?key=DEV"; the key is
        // appended without encoding.
        return baseUrl + "/spaces/viewspace.action?key=" + getKey();
    }
}
