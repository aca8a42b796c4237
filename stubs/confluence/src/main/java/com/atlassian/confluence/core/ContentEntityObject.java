package com.atlassian.confluence.core;

import com.atlassian.confluence.pages.Attachment;
import com.atlassian.confluence.pages.Comment;
import com.atlassian.confluence.security.ContentPermissionSet;
import com.atlassian.confluence.user.ConfluenceUser;
import com.atlassian.core.bean.EntityObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: a piece of content from the content file: title, body, creator,
 * version contributors, view restriction, comments (a comment's replies are its own comments) and
 * attachments.
 */
public abstract class ContentEntityObject extends EntityObject {
    private String title = "";
    private String body = "";
    private String creator;
    private List<String> contributors = new ArrayList<>();
    private List<String> viewUsers = new ArrayList<>();
    private List<String> viewGroups = new ArrayList<>();
    @SerializedName(value = "comments", alternate = "replies")
    protected List<Comment> comments = new ArrayList<>();
    private List<Attachment> attachments = new ArrayList<>();
    protected transient ContentStore store;
    private transient ContentEntityObject container;

    /**
     * Stand-in wiring: registers this content in the store, on the given container, and then what
     * is on it; a comment's replies stand on the content the comment is on.
     */
    public void index(ContentStore store, ContentEntityObject container) {
        this.store = store;
        this.container = container;
        store.add(this);
        comments.forEach(comment -> comment.index(store, this instanceof Comment ? container : this));
        attachments.forEach(attachment -> attachment.index(store, this));
    }

    public String getIdAsString() {
        return String.valueOf(getId());
    }

    public String getTitle() {
        return title;
    }

    public String getBodyAsStringWithoutMarkup() {
        return body;
    }

    public ConfluenceUser getCreator() {
        return store.getUser(creator);
    }

    public ContentEntityObject getContainer() {
        return container;
    }

    /**
     * Every comment on this content, replies included, each after the comment it answers.
     */
    public List<Comment> getComments() {
        List<Comment> all = new ArrayList<>();
        for (Comment comment : comments) {
            all.add(comment);
            all.addAll(comment.getComments());
        }
        return all;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    /**
     * The users and groups that a "View" restriction names, or null where there is none.
     */
    public ContentPermissionSet getContentPermissionSet(String type) {
        if (!"View".equals(type) || (viewUsers.isEmpty() && viewGroups.isEmpty())) {
            return null;
        }
        return new ContentPermissionSet(viewUsers, viewGroups);
    }

    /**
     * Stand-in data: the users who made the versions of this content.
     */
    public Set<ConfluenceUser> getVersionContributors() {
        return contributors.stream().map(store::getUser).collect(Collectors.toSet());
    }
}
