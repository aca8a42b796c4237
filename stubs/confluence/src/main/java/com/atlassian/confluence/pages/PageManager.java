/*
 * Confluence's PageManager is an interface; here a class answers every query from the one
 * ContentStore it is built with.
 */
package com.atlassian.confluence.pages;

import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.core.VersionHistorySummary;
import com.atlassian.confluence.spaces.Space;

import java.util.List;
import java.util.stream.Collectors;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: the pages, blog posts, comments and attachments of the content file.
 */
public class PageManager {
    private final ContentStore store;

    public PageManager(ContentStore store) {
        this.store = store;
    }

    public List<Page> getPages(Space space, boolean currentOnly) {
        return inSpace(store.getPages(), space, currentOnly);
    }

    public List<BlogPost> getBlogPosts(Space space, boolean currentOnly) {
        return inSpace(store.getBlogPosts(), space, currentOnly);
    }

    private static <T extends AbstractPage> List<T> inSpace(List<T> pages, Space space, boolean currentOnly) {
        return pages.stream().filter(page -> page.getSpaceKey().equals(space.getKey()))
                .filter(page -> !currentOnly || "current".equals(page.getContentStatus()))
                .collect(Collectors.toList());
    }

    public ContentEntityObject getById(long id) {
        return store.getById(id);
    }

    public List<VersionHistorySummary> getVersionHistorySummaries(ContentEntityObject content) {
        return List.of(new VersionHistorySummary(content.getVersionContributors()));
    }
}
