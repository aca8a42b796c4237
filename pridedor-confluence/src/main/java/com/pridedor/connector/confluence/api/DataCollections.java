/*
 * Lists the data collections; getDataCollectionsOrder returns them in declaration order.
 */
package com.pridedor.connector.confluence.api;

public enum DataCollections {
    USERS,
    GROUPS,
    SPACES,
    PAGES,
    COMMENTS,
    ATTACHMENTS,
}
