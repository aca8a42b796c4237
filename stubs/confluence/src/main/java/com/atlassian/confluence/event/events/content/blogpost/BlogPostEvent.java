package com.atlassian.confluence.event.events.content.blogpost;

import com.atlassian.confluence.event.events.ConfluenceEvent;
import com.atlassian.confluence.pages.BlogPost;

/**
 * Stand-in for Confluence's API: an event about a blog post.
 */
public abstract class BlogPostEvent extends ConfluenceEvent {
    private final BlogPost blogPost;

    protected BlogPostEvent(BlogPost blogPost) {
        this.blogPost = blogPost;
    }

    public BlogPost getBlogPost() {
        return blogPost;
    }
}
