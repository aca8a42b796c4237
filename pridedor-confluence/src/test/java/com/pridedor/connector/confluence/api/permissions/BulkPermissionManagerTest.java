/*
 * Checks how BulkPermissionManager works out view rules from content.json. A space's own view
 * groups come first, then the global groups, then confluence-users when neither is set, and
 * administrators stay in every rule. Content restrictions narrow the rule to listed users, and
 * getViewers expands a rule into user ids.
 */
package com.pridedor.connector.confluence.api.permissions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.atlassian.cache.CacheManager;
import com.atlassian.confluence.core.ContentPermissionManager;
import com.atlassian.confluence.security.SpacePermissionManager;
import com.atlassian.confluence.user.UserAccessor;
import com.atlassian.core.bean.EntityObject;
import com.pridedor.connector.confluence.api.pager.UserPager;

import java.nio.file.Path;
import java.util.Set;

import org.junit.jupiter.api.Test;

import stubs.confluence.ContentStore;

class BulkPermissionManagerTest {
    private static final String ADMINS = "confluence-administrators";

    /**
     * Each call loads a fresh store, so a change such as clearing the global groups stays within
     * one test.
     */
    static ContentStore load() throws Exception {
        return ContentStore.load(Path.of("src/test/resources/content.json"));
    }

    /**
     * Each manager gets its own caches, so no rule cached by one manager is seen by another.
     */
    static BulkPermissionManager manager(ContentStore store) {
        return new BulkPermissionManager(new ContentPermissionManager(), new SpacePermissionManager(store),
                new UserCache(new UserAccessor(store), new CacheManager()), new CacheManager());
    }

    static void assertRule(Set<String> users, Set<String> groups, Rule rule) {
        assertEquals(users, rule.getUsers());
        assertEquals(groups, rule.getGroups());
    }

    @Test
    void spaceRuleElseGlobalRuleElseAllUsers() throws Exception {
        ContentStore store = load();
        BulkPermissionManager permissions = manager(store);
        // ENG's groups apply to the space and to page 101 inside it, while content 105 gets
        // confluence-users.
        assertRule(Set.of(), Set.of("engineers", ADMINS), permissions.getViewRule(store.getSpace("ENG")));
        assertRule(Set.of(), Set.of("engineers", ADMINS), permissions.getViewRule(store.getById(101)));
        assertRule(Set.of(), Set.of("confluence-users", ADMINS), permissions.getViewRule(store.getById(105)));

        ContentStore withoutGlobal = load();
        // With the global groups cleared, OPEN falls back to confluence-users plus administrators.
        withoutGlobal.getGlobalViewGroups().clear();
        assertRule(Set.of(), Set.of("confluence-users", ADMINS),
                manager(withoutGlobal).getViewRule(withoutGlobal.getSpace("OPEN")));
    }

    @Test
    void restrictionsNarrowToUsersAndKeepAdministrators() throws Exception {
        ContentStore store = load();
        BulkPermissionManager permissions = manager(store);
        // Restricted to bob and admin, in a space for engineers: only bob stands in both.
        assertRule(Set.of("bob"), Set.of(ADMINS), permissions.getViewRule(store.getById(102)));
        // A page under a restricted page keeps its parent's restriction.
        assertRule(Set.of("bob"), Set.of(ADMINS), permissions.getViewRule(store.getById(104)));
        EntityObject blogPost = store.getById(201);
        assertRule(Set.of("carol"), Set.of(ADMINS), permissions.getViewRule(blogPost));
        // The viewers are the users and the members of the groups, as ids.
        assertEquals(Set.of(UserPager.getUserId("carol"), UserPager.getUserId("admin")),
                Set.copyOf(permissions.getViewers(blogPost)));
    }
}
