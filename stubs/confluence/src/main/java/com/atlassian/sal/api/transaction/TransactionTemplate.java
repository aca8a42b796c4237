package com.atlassian.sal.api.transaction;

/**
 * Stand-in for Confluence's API: runs work in a transaction; the stand-in's statements commit one by one.
 */
public class TransactionTemplate {
    public <T> T execute(TransactionCallback<T> callback) {
        return callback.doInTransaction();
    }
}
