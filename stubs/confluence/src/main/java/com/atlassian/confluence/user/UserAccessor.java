/*
 * Answers from the content store, each pager holding all users or groups on one page.
 */
package com.atlassian.confluence.user;

import com.atlassian.user.Group;
import com.atlassian.user.User;
import com.atlassian.user.search.page.DefaultPager;
import com.atlassian.user.search.page.Pager;

import java.util.List;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: the users and groups of the content file.
 */
public class UserAccessor {
    private final ContentStore store;

    public UserAccessor(ContentStore store) {
        this.store = store;
    }

    public Pager<User> getUsers() {
        return new DefaultPager<>(store.getUsers());
    }

    public Pager<Group> getGroups() {
        return new DefaultPager<>(store.getGroups());
    }

    public ConfluenceUser getUser(String name) {
        return store.getUser(name);
    }

    public Group getGroup(String name) {
        return store.getGroup(name);
    }

    public List<String> getMemberNamesAsList(Group group) {
        return store.getGroup(group.getName()).getMembers();
    }
}
