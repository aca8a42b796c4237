/*
 * Holds a comment for the connector along with the id of the page it belongs to, and uses that
 * page id to build a link that opens the page focused on the comment. Construction throws if the
 * page id is null.
 */
package com.pridedor.connector.confluence.model;

import com.pridedor.connector.core.model.dto.ContentDTOBase;

import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentDTO extends ContentDTOBase {
    private static final Logger LOGGER = LoggerFactory.getLogger(CommentDTO.class);

    private final String pageId;

    public CommentDTO(String id, String pageId, long dateCreated, long dateUpdated, String title,
                      String body, String authorId, List<String> primaryContributors, List<String> secondaryContributors,
                      List<String> permittedUsers, List<String> permittedGroups) {
        // The base receives an empty common name and download key, and null metadata.
        super(id, EMPTY, dateCreated, dateUpdated, title, body, authorId, primaryContributors, secondaryContributors,
                permittedUsers, permittedGroups, null, EMPTY);
        // Required because getUrl builds every link from it.
        this.pageId = Objects.requireNonNull(pageId, "PageId is NULL. CommentDTO without PageId can't be created!");

        LOGGER.trace("Constructed new comment {}", getStats());
    }

    public String getPageId() {
        return pageId;
    }

    @Override
    public String getUrl(String baseUrl) {
        // With pageId "42" and id "7" this gives baseUrl +
        // "/pages/viewpage.action?pageId=42&focusedCommentId=7#comment-7"; the comment id appears
        // both as the focus parameter and as the fragment anchor.
        return baseUrl
                + "/pages/viewpage.action?pageId=" + pageId
                + "&focusedCommentId=" + getId()
                + "#comment-" + getId();
    }
}
