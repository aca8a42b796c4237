package com.atlassian.confluence.event.events.content.comment;

import com.atlassian.confluence.pages.Comment;

/**
 * Stand-in for Confluence's API: a comment was updated.
 */
public class CommentUpdateEvent extends CommentEvent {
    public CommentUpdateEvent(Comment comment) {
        super(comment);
    }
}
