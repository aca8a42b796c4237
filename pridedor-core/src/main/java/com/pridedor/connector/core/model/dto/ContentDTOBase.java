/*
 * Base for indexed content entities. It adds title, body, author, contributor and permission
 * lists, and protobuf metadata, to the id and timestamps kept by EntityDTOBase. The constructor
 * rejects a null title, body or author with NullPointerException. It replaces null lists with
 * empty ones and null metadata with an empty Metadata message, so the getters and getStats never
 * hand out null for those fields.
 */
package com.pridedor.connector.core.model.dto;

import com.pridedor.pbingest.CoredocOuterClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class ContentDTOBase extends EntityDTOBase {

    private final String title;
    private final String commonName;
    private final String body;
    private final String downloadKey;
    private final String authorId;
    private final List<String> primaryContributors;
    private final List<String> secondaryContributors;
    private final List<String> permittedUsers;
    private final List<String> permittedGroups;
    private final CoredocOuterClass.Metadata metadata;

    /**
     * dateCreated and dateUpdated are primitive longs here and are boxed to Long for the
     * superclass, so they can never trip its null checks.
     */
    protected ContentDTOBase(String id, String commonName, long dateCreated, long dateUpdated, String title,
            String body, String authorId, List<String> primaryContributors, List<String> secondaryContributors,
            List<String> permittedUsers, List<String> permittedGroups,
            CoredocOuterClass.Metadata metadata, String downloadKey) {
        super(id, dateCreated, dateUpdated);

        // The checks run in the order title, body, author, so the first null among them decides
        // which NullPointerException message is thrown.
        this.title = Objects.requireNonNull(title, "Title is NULL. ContentEntityDTO without ID can't be created!");
        this.commonName = commonName;

        this.body = Objects.requireNonNull(body, "Body is NULL. ContentEntityDTO without Body can't be created!");

        this.authorId =
                Objects.requireNonNull(authorId, "Author is NULL. ContentEntityDTO without Author can't be created!");

        // A given list is stored by reference, so later changes by the caller show through the
        // getters. A null list becomes a fresh empty list.
        this.primaryContributors =
                (primaryContributors != null) ? primaryContributors : new ArrayList<>(0);
        this.secondaryContributors =
                (secondaryContributors == null) ? new ArrayList<>(0) : secondaryContributors;
        this.permittedUsers = (permittedUsers == null) ? new ArrayList<>(0) : permittedUsers;
        this.permittedGroups = permittedGroups != null ? permittedGroups : new ArrayList<>(0);
        // An empty Metadata message stands in for null, so getMetadata never returns null.
        this.metadata =
                metadata != null ? metadata : CoredocOuterClass.Metadata.newBuilder().build();
        // Like commonName, the download key is not checked and may stay null.
        this.downloadKey = downloadKey;
    }

    public String getTitle() {
        return title;
    }

    public String getCommonName() {
        return commonName;
    }

    public String getBody() {
        return body;
    }

    public String getDownloadKey() {
        return downloadKey;
    }

    public String getAuthorId() {
        return authorId;
    }

    public List<String> getPrimaryContributors() {
        return primaryContributors;
    }

    public List<String> getSecondaryContributors() {
        return secondaryContributors;
    }

    public List<String> getPermittedUsers() {
        return permittedUsers;
    }

    public List<String> getPermittedGroups() {
        return permittedGroups;
    }

    public CoredocOuterClass.Metadata getMetadata() {
        return metadata;
    }

    /**
     * Sums up the list sizes for logging, for example "42: num_primary=2, num_secondary=0,
     * num_permitted=5". Permitted groups are not counted.
     */
    protected String getStats() {
        return String.format("%s: num_primary=%d, num_secondary=%d, num_permitted=%d", getId(),
                primaryContributors.size(), secondaryContributors.size(), permittedUsers.size());
    }
}
