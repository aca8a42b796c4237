package com.atlassian.confluence.event.events.content.comment;

import com.atlassian.confluence.pages.Comment;

/**
 * Stand-in for Confluence's API: a comment was created.
 */
public class CommentCreateEvent extends CommentEvent {
    public CommentCreateEvent(Comment comment) {
        super(comment);
    }
}
