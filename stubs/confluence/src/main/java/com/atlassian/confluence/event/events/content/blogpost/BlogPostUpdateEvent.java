package com.atlassian.confluence.event.events.content.blogpost;

import com.atlassian.confluence.pages.BlogPost;

/**
 * Stand-in for Confluence's API: a blog post was updated.
 */
public class BlogPostUpdateEvent extends BlogPostEvent {
    public BlogPostUpdateEvent(BlogPost blogPost) {
        super(blogPost);
    }
}
