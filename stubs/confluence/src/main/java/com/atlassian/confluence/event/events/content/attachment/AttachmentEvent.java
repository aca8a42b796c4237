package com.atlassian.confluence.event.events.content.attachment;

import com.atlassian.confluence.event.events.ConfluenceEvent;
import com.atlassian.confluence.pages.Attachment;

/**
 * Stand-in for Confluence's API: an event about a attachment.
 */
public abstract class AttachmentEvent extends ConfluenceEvent {
    private final Attachment attachment;

    protected AttachmentEvent(Attachment attachment) {
        this.attachment = attachment;
    }

    public Attachment getAttachment() {
        return attachment;
    }
}
