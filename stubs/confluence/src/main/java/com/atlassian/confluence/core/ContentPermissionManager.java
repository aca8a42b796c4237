package com.atlassian.confluence.core;

import com.atlassian.confluence.security.ContentPermissionSet;

import java.util.List;

/**
 * Stand-in for Confluence's API: the content restrictions of a page or blog post, from the content file.
 */
public class ContentPermissionManager {
    public List<ContentPermissionSet> getContentPermissionSets(ContentEntityObject content, String type) {
        ContentPermissionSet set = content.getContentPermissionSet(type);
        return set == null ? List.of() : List.of(set);
    }
}
