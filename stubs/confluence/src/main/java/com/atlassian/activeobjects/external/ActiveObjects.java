/*
 * Unlike Confluence's ActiveObjects, which is an interface, this is a class that passes entity
 * creation, lookup and SQL deletion to the one EntityManager it is built with.
 */
package com.atlassian.activeobjects.external;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import net.java.ao.DBParam;
import net.java.ao.EntityManager;
import net.java.ao.RawEntity;

/**
 * Stand-in for Confluence's API: a plug-in's entity store, handed on to ActiveObjects' EntityManager.
 */
public class ActiveObjects {
    private final EntityManager entityManager;

    public ActiveObjects(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public <T extends RawEntity<K>, K> T create(Class<T> type, DBParam... params) {
        try {
            return entityManager.create(type, params);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public <T extends RawEntity<K>, K> T[] find(Class<T> type) {
        try {
            return entityManager.find(type);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Deletes the rows of the entity's table that the criteria (a WHERE clause with ? for each
     * parameter) select.
     */
    public <K> int deleteWithSQL(Class<? extends RawEntity<K>> type, String criteria, Object... parameters) {
        String table = entityManager.getTableNameConverter().getName(type);
        try (Connection connection = entityManager.getProvider().getConnection();
             PreparedStatement statement = connection.prepareStatement(
                     "DELETE FROM " + table + " WHERE " + criteria)) {
            for (int i = 0; i < parameters.length; i++) {
                statement.setObject(i + 1, parameters[i]);
            }
            int deleted = statement.executeUpdate();
            entityManager.flushAll();
            return deleted;
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
