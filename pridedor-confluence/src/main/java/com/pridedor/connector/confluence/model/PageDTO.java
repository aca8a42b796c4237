/*
 * Holds a Confluence page, or a blog post, as content for the connector and links to it through
 * the page view action by its id. Only the base constructor validates its arguments.
 */
package com.pridedor.connector.confluence.model;

import com.pridedor.connector.core.model.dto.ContentDTOBase;
import com.pridedor.pbingest.CoredocOuterClass;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PageDTO extends ContentDTOBase {
    private static final Logger LOGGER = LoggerFactory.getLogger(PageDTO.class);

    public PageDTO(String id, long dateCreated, long dateUpdated, String title, String body,
                   String authorId, List<String> primaryContributors, List<String> secondaryContributors,
                   List<String> permittedUsers, List<String> permittedGroups, CoredocOuterClass.Metadata metadata) {
        // The common name and the download key are empty; metadata is passed through without a
        // null check.
        super(id, EMPTY, dateCreated, dateUpdated, title, body, authorId, primaryContributors, secondaryContributors,
                permittedUsers, permittedGroups, metadata, EMPTY);

        LOGGER.trace("Constructed new page {}", getStats());
    }

    public String getUrl(String baseUrl) {
        // For id "123" this gives baseUrl + "/pages/viewpage.action?pageId=123"; the id comes from
        // the base class.
        return baseUrl + "/pages/viewpage.action?pageId=" + getId();
    }
}
