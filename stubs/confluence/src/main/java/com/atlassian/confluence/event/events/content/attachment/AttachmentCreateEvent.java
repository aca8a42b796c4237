package com.atlassian.confluence.event.events.content.attachment;

import com.atlassian.confluence.pages.Attachment;

/**
 * Stand-in for Confluence's API: an attachment was created.
 */
public class AttachmentCreateEvent extends AttachmentEvent {
    public AttachmentCreateEvent(Attachment attachment) {
        super(attachment);
    }
}
