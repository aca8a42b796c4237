/*
 * Holds an attachment's metadata for the connector: its MIME type, the web path used for its URL,
 * and the download key passed to the content base. Construction fails fast if the MIME type or web
 * URL is null.
 */
package com.pridedor.connector.confluence.model;

import com.pridedor.connector.core.model.dto.ContentDTOBase;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentDTO extends ContentDTOBase {
    private static final Logger LOGGER = LoggerFactory.getLogger(AttachmentDTO.class);

    private final String mimeType;
    private final String webUrl;

    public AttachmentDTO(String id, String mimeType, long dateCreated, long dateUpdated, String title,
                         String webUrl, String downloadKey, String authorId, List<String> primaryContributors,
                         List<String> secondaryContributors, List<String> permittedUsers, List<String> permittedGroups) {
        // The base receives an empty common name and body, no metadata, and the downloadKey.
        super(id, EMPTY, dateCreated, dateUpdated, title, EMPTY, authorId, primaryContributors, secondaryContributors,
                permittedUsers, permittedGroups, null, downloadKey);
        // The null checks run after the base constructor, so the id, dates and permission lists
        // have already been handed over when a null here throws.
        this.mimeType = Objects.requireNonNull(mimeType, "MimeType is NULL. AttachmentDTO without MimeType can't be created!");
        this.webUrl = Objects.requireNonNull(webUrl, "WebUrl is NULL. AttachmentDTO without WebUrl can't be created!");

        // Logged only after both fields are set, so the stats describe a complete object.
        LOGGER.trace("Constructed new attachment {}", getStats());
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getUrl(String baseUrl) {
        // Joins the base URL and the stored web path with nothing in between, so any slash between
        // them must come from one of the two strings.
        return baseUrl + webUrl;
    }
}
