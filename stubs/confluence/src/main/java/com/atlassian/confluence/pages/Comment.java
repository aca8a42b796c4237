package com.atlassian.confluence.pages;

import com.atlassian.confluence.core.ContentEntityObject;

import java.util.List;

/**
 * Stand-in for Confluence's API: a comment on content; its replies are its children.
 */
public class Comment extends ContentEntityObject {
    public List<Comment> getChildren() {
        return comments;
    }
}
