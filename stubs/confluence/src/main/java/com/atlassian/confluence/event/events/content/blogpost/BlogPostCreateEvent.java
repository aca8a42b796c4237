package com.atlassian.confluence.event.events.content.blogpost;

import com.atlassian.confluence.pages.BlogPost;

/**
 * Stand-in for Confluence's API: a blog post was created.
 */
public class BlogPostCreateEvent extends BlogPostEvent {
    public BlogPostCreateEvent(BlogPost blogPost) {
        super(blogPost);
    }
}
