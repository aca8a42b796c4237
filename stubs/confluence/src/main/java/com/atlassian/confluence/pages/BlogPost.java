package com.atlassian.confluence.pages;

/**
 * Stand-in for Confluence's API: a blog post.
 */
public class BlogPost extends AbstractPage {
    @Override
    public String getType() {
        return "blogpost";
    }
}
