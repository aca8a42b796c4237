package com.atlassian.confluence.security;

import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.pages.AbstractPage;
import com.atlassian.confluence.pages.Page;
import com.atlassian.confluence.spaces.Space;
import com.atlassian.user.User;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: who is an administrator (the confluence-administrators group) and what anonymous
 * users may view.
 */
public class PermissionManager {
    private static final String ADMINISTRATORS = "confluence-administrators";

    private final ContentStore store;

    public PermissionManager(ContentStore store) {
        this.store = store;
    }

    /**
     * Answers for anonymous users (a null user): they may view a space that lets them, and content
     * in it that no restriction, on it or on a page above it, keeps from them.
     */
    public boolean hasPermission(User user, Permission permission, Object target) {
        if (user != null) {
            throw new UnsupportedOperationException("The stand-in answers for anonymous users only");
        }
        return permission == Permission.VIEW && anonymousMayView(target);
    }

    private boolean anonymousMayView(Object target) {
        if (target instanceof Space) {
            return ((Space) target).isAnonymousView();
        }
        if (!(target instanceof ContentEntityObject)) {
            return false;
        }
        ContentEntityObject content = (ContentEntityObject) target;
        if (content.getContentPermissionSet("View") != null) {
            return false;
        }
        if (content instanceof Page && ((Page) content).getParent() != null) {
            return anonymousMayView(((Page) content).getParent());
        }
        if (content instanceof AbstractPage) {
            return anonymousMayView(((AbstractPage) content).getSpace());
        }
        return anonymousMayView(content.getContainer());
    }

    public boolean isConfluenceAdministrator(User user) {
        return user != null && store.getGroup(ADMINISTRATORS) != null
                && store.getGroup(ADMINISTRATORS).getMembers().contains(user.getName());
    }

    public boolean isSystemAdministrator(User user) {
        return isConfluenceAdministrator(user);
    }
}
