package com.atlassian.confluence.event.events.content.attachment;

import com.atlassian.confluence.pages.Attachment;

/**
 * Stand-in for Confluence's API: an attachment was updated.
 */
public class AttachmentUpdateEvent extends AttachmentEvent {
    public AttachmentUpdateEvent(Attachment attachment) {
        super(attachment);
    }
}
