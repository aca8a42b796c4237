package com.atlassian.user.search.page;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for Confluence's API: a pager holding all its results on one page; null gives none.
 */
public class DefaultPager<T> implements Pager<T> {
    private final List<T> items;

    public DefaultPager(Collection<? extends T> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }

    @Override
    public List<T> getCurrentPage() {
        return items;
    }

    @Override
    public void nextPage() {
    }

    @Override
    public boolean onLastPage() {
        return true;
    }

    @Override
    public int getIndex() {
        return 0;
    }
}
