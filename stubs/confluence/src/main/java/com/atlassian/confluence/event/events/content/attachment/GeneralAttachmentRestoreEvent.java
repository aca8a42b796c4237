package com.atlassian.confluence.event.events.content.attachment;

import com.atlassian.confluence.pages.Attachment;

/**
 * Stand-in for Confluence's API: an attachment was restored from the trash.
 */
public class GeneralAttachmentRestoreEvent extends AttachmentEvent {
    public GeneralAttachmentRestoreEvent(Attachment attachment) {
        super(attachment);
    }
}
