package com.atlassian.confluence.event.events.content.page;

import com.atlassian.confluence.pages.Page;

/**
 * Stand-in for Confluence's API: a page was updated.
 */
public class PageUpdateEvent extends PageEvent {
    public PageUpdateEvent(Page page) {
        super(page);
    }
}
