package com.atlassian.user.search.page;

import java.util.List;

/**
 * Stand-in for Confluence's API: pages through search results.
 */
public interface Pager<T> {
    List<T> getCurrentPage();

    void nextPage();

    boolean onLastPage();

    int getIndex();
}
