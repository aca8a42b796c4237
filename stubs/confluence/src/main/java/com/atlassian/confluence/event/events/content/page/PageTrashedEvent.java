package com.atlassian.confluence.event.events.content.page;

import com.atlassian.confluence.event.events.types.Trashed;
import com.atlassian.confluence.pages.Page;

/**
 * Stand-in for Confluence's API: a page was moved to the trash.
 */
public class PageTrashedEvent extends PageEvent implements Trashed {
    public PageTrashedEvent(Page page) {
        super(page);
    }
}
