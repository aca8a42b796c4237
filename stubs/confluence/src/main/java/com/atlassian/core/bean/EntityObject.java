package com.atlassian.core.bean;

import java.util.Date;

/**
 * Stand-in for Confluence's API: an entity with an id and its creation and modification dates (milliseconds in the content file).
 */
public abstract class EntityObject {
    private long id;
    private long created;
    private long updated;

    public long getId() {
        return id;
    }

    public Date getCreationDate() {
        return new Date(created);
    }

    public Date getLastModificationDate() {
        return new Date(updated);
    }
}
