package com.atlassian.confluence.event.events.content.blogpost;

import com.atlassian.confluence.pages.BlogPost;

/**
 * Stand-in for Confluence's API: a blog post was restored from the trash.
 */
public class BlogPostRestoreEvent extends BlogPostEvent {
    public BlogPostRestoreEvent(BlogPost blogPost) {
        super(blogPost);
    }
}
