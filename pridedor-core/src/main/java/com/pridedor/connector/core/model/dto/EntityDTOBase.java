/*
 * Root of the DTO hierarchy. It fixes a non-null id and creation and update timestamps at
 * construction. Subclasses build the URL from a base URL that the caller supplies. toString prints
 * every field by reflection.
 */
package com.pridedor.connector.core.model.dto;

import java.util.Objects;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public abstract class EntityDTOBase {
    protected static final String EMPTY = "";

    private final String id;
    private final Long dateCreated;
    private final Long dateUpdated;

    protected EntityDTOBase(String id, Long dateCreated, Long dateUpdated) {
        // A null argument throws NullPointerException with the matching message, so a built
        // instance always has all three values.
        this.id = Objects.requireNonNull(id, "ID is NULL. EntityDTO without ID can't be created!");
        this.dateCreated = Objects.requireNonNull(dateCreated,
                "DateCreated is NULL. EntityDTO without DateCreated can't be created!");
        this.dateUpdated = Objects.requireNonNull(dateUpdated,
                "DateUpdated is NULL. EntityDTO without DateUpdated can't be created!");
    }

    public String getId() {
        return id;
    }

    public Long getDateCreated() {
        return dateCreated;
    }

    public Long getDateUpdated() {
        return dateUpdated;
    }

    public abstract String getUrl(String baseUrl);

    @Override public String toString() {
        // Reflection walks the runtime class, so content DTOs also print their title, body and
        // lists, after the short class-name prefix.
        return ToStringBuilder.reflectionToString(this, ToStringStyle.SHORT_PREFIX_STYLE);
    }
}
