/*
 * Caches Confluence users by name and group member names by group name, each in a local cache that
 * expires 30 minutes after loading and loads through UserAccessor on a miss. setRefreshRequired
 * marks both caches stale, and the next getUser or getGroupMemberNames call clears them before
 * reading, so later lookups reload fresh data. The flag is volatile, and refresh is synchronized
 * and checks the flag again, so when several threads see the flag together, the caches are cleared
 * once.
 */
package com.pridedor.connector.confluence.api.permissions;

import com.atlassian.cache.Cache;
import com.atlassian.cache.CacheLoader;
import com.atlassian.cache.CacheManager;
import com.atlassian.cache.CacheSettingsBuilder;
import com.atlassian.confluence.user.UserAccessor;
import com.atlassian.plugin.spring.scanner.annotation.imports.ConfluenceImport;
import com.atlassian.user.Group;
import com.atlassian.user.User;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.inject.Named;

@Named
public class UserCache
{
    @ConfluenceImport
    private final UserAccessor userAccessor;

    @ConfluenceImport
    private final CacheManager cacheManager;

    private final Cache<String, User> userCache;

    private final Cache<String, Set<String>> groupMemberNameCache;

    /**
     * Starts true, so the first lookup after construction clears both caches once.
     */
    private volatile boolean refreshRequired = true;

    public UserCache(final UserAccessor userAccessor, final CacheManager cacheManager)
    {
        this.userAccessor = userAccessor;
        this.cacheManager = cacheManager;

        userCache = this.cacheManager.getCache(
                UserCache.class.getName() + ".userCache",
                new UserCacheLoader(this.userAccessor),
                new CacheSettingsBuilder().expireAfterWrite(30, TimeUnit.MINUTES).local().build());

        groupMemberNameCache = this.cacheManager.getCache(
                UserCache.class.getName() + ".groupMemberCache",
                new GroupMemberCacheLoader(this.userAccessor),
                new CacheSettingsBuilder().expireAfterWrite(30, TimeUnit.MINUTES).local().build()
                );
    }

    public void setRefreshRequired()
    {
        refreshRequired = true;
    }

    public User getUser(final String name)
    {
        if (refreshRequired) {
            refresh();
        }
        return userCache.get(name);
    }

    public Set<String> getGroupMemberNames(final String groupName)
    {
        if (refreshRequired) {
            refresh();
        }
        // Returns a copy, so callers such as expandRule can add to or retain on the result without
        // altering the cached set.
        return new HashSet<>(groupMemberNameCache.get(groupName));
    }

    /**
     * Uses the same group that BulkPermissionManager adds to every view rule.
     */
    public Set<String> getAdminNames()
    {
        return getGroupMemberNames("confluence-administrators");
    }

    /**
     * Checks the flag again inside the lock, because another thread may already have cleared the
     * caches while this one waited.
     */
    private synchronized void refresh()
    {
        if (!refreshRequired) {
            return;
        }

        userCache.removeAll();
        groupMemberNameCache.removeAll();

        // Cleared only after both caches are emptied, so a reader that sees false cannot hit
        // entries from before the refresh.
        refreshRequired = false;
    }

    private static class UserCacheLoader implements CacheLoader<String, User>
    {
        private final UserAccessor userAccessor;

        public UserCacheLoader(final UserAccessor userAccessor)
        {
            this.userAccessor = userAccessor;
        }

        @Nonnull
        @Override
        public User load(@Nonnull final String userName)
        {
            return userAccessor.getUser(userName);
        }
    }

    private static class GroupMemberCacheLoader implements CacheLoader<String, Set<String>>
    {
        private final UserAccessor userAccessor;

        public GroupMemberCacheLoader(final UserAccessor userAccessor)
        {
            this.userAccessor = userAccessor;
        }

        @Nonnull
        @Override
        public Set<String> load(@Nonnull final String groupName)
        {
            final Group group = userAccessor.getGroup(groupName);
            if (group == null) {
                return new HashSet<>();
            }

            final List<String> members = userAccessor.getMemberNamesAsList(group);
            if (members == null) {
                return new HashSet<>();
            }
            return new HashSet<>(members);
        }
    }
}
