package com.atlassian.confluence.event.events.content.attachment;

import com.atlassian.confluence.event.events.types.Trashed;
import com.atlassian.confluence.pages.Attachment;

/**
 * Stand-in for Confluence's API: an attachment was moved to the trash.
 */
public class AttachmentTrashedEvent extends AttachmentEvent implements Trashed {
    public AttachmentTrashedEvent(Attachment attachment) {
        super(attachment);
    }
}
