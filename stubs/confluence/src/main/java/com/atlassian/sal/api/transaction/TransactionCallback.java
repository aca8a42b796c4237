package com.atlassian.sal.api.transaction;

/**
 * Stand-in for Confluence's API: work to run in a transaction.
 */
public interface TransactionCallback<T> {
    T doInTransaction();
}
