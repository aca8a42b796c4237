package com.atlassian.confluence.event.events.content.blogpost;

import com.atlassian.confluence.event.events.types.Trashed;
import com.atlassian.confluence.pages.BlogPost;

/**
 * Stand-in for Confluence's API: a blog post was moved to the trash.
 */
public class BlogPostTrashedEvent extends BlogPostEvent implements Trashed {
    public BlogPostTrashedEvent(BlogPost blogPost) {
        super(blogPost);
    }
}
