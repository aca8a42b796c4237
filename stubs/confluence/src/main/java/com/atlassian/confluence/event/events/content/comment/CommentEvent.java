package com.atlassian.confluence.event.events.content.comment;

import com.atlassian.confluence.event.events.ConfluenceEvent;
import com.atlassian.confluence.pages.Comment;

/**
 * Stand-in for Confluence's API: an event about a comment.
 */
public abstract class CommentEvent extends ConfluenceEvent {
    private final Comment comment;

    protected CommentEvent(Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }
}
