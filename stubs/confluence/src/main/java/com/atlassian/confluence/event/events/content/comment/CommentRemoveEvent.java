package com.atlassian.confluence.event.events.content.comment;

import com.atlassian.confluence.event.events.types.Removed;
import com.atlassian.confluence.pages.Comment;

/**
 * Stand-in for Confluence's API: a comment was removed.
 */
public class CommentRemoveEvent extends CommentEvent implements Removed {
    public CommentRemoveEvent(Comment comment) {
        super(comment);
    }
}
