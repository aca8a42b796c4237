package com.atlassian.confluence.pages;

import com.atlassian.confluence.core.ContentEntityObject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for Confluence's API: a file attached to content; its bytes are the text the content file gives.
 */
public class Attachment extends ContentEntityObject {
    private String mediaType;
    private String content = "";

    public String getMediaType() {
        return mediaType;
    }

    public String getDownloadPath() {
        return "/download/attachments/" + getContainer().getId() + "/" + getTitle();
    }

    public InputStream getContentsAsStream() {
        return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
    }
}
