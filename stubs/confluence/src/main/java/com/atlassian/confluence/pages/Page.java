package com.atlassian.confluence.pages;

/**
 * Stand-in for Confluence's API: a page, under its parent page if it has one.
 */
public class Page extends AbstractPage {
    private Long parent;

    @Override
    public String getType() {
        return "page";
    }

    public Page getParent() {
        return parent == null ? null : (Page) store.getById(parent);
    }
}
