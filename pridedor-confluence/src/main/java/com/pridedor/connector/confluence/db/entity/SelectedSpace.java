/*
 * Active Objects entity that stores one selected space key per row.
 */
package com.pridedor.connector.confluence.db.entity;

import net.java.ao.Entity;
import net.java.ao.schema.Table;

@Table("SelectedSpace")
public interface SelectedSpace extends Entity {
    String getSpaceKey();

    void setSpaceKey(String spaceKey);
}
