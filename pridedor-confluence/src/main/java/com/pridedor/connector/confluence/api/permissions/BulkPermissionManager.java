/*
 * Works out which users may view a Confluence space, page or blog post and turns the answer into a
 * list of user ids. getViewRule starts from the space's VIEWSPACE users and groups. When the space
 * grants nothing, it falls back to the global VIEWSPACE rule, held in a local 30-minute cache, or
 * else to confluence-users. It then narrows the rule by the View restrictions of every page from
 * the root ancestor down, or of the blog post. Restrictions expand groups into member names
 * through UserCache and intersect them, and mapToUserIds resolves the final users and group
 * members to ids via UserPager.
 */
package com.pridedor.connector.confluence.api.permissions;

import com.atlassian.cache.Cache;
import com.atlassian.cache.CacheLoader;
import com.atlassian.cache.CacheManager;
import com.atlassian.cache.CacheSettingsBuilder;
import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.core.ContentPermissionManager;
import com.atlassian.confluence.pages.BlogPost;
import com.atlassian.confluence.pages.Page;
import com.atlassian.confluence.security.ContentPermissionSet;
import com.atlassian.confluence.security.SpacePermissionManager;
import com.atlassian.confluence.spaces.Space;
import com.atlassian.confluence.spaces.Spaced;
import com.atlassian.core.bean.EntityObject;
import com.atlassian.plugin.spring.scanner.annotation.imports.ConfluenceImport;
import com.pridedor.connector.confluence.api.pager.UserPager;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Named
public class BulkPermissionManager
{
    private static final Logger LOG = LoggerFactory.getLogger(BulkPermissionManager.class);

    @ConfluenceImport
    private final ContentPermissionManager contentPermissionManager;

    @ConfluenceImport
    private final SpacePermissionManager spacePermissionManager;

    @ConfluenceImport
    private final CacheManager cacheManager;

    private final UserCache userCache;

    /**
     * Holds the global rule under the single key "global"; the loader ignores its key, and an
     * entry is reloaded only after it expires 30 minutes after loading.
     */
    private final Cache<String, Rule> globalRuleCache;

    public BulkPermissionManager(
            final ContentPermissionManager contentPermissionManager,
            final SpacePermissionManager spacePermissionManager,
            final UserCache userCache,
            final CacheManager cacheManager)
    {

        this.contentPermissionManager = contentPermissionManager;
        this.spacePermissionManager = spacePermissionManager;
        this.userCache = userCache;
        this.cacheManager = cacheManager;

        globalRuleCache = this.cacheManager.getCache(
                BulkPermissionManager.class.getName() + ".globalRuleCache",
                new GlobalRuleCacheLoader(),
                new CacheSettingsBuilder().expireAfterWrite(30, TimeUnit.MINUTES).local().build());
    }

    /**
     * Chains getViewRule and mapToUserIds, so the result is every distinct id of a user named
     * directly or reached through a granted group.
     */
    public List<String> getViewers(final EntityObject entity)
    {
        final Rule rule = getViewRule(entity);
        return mapToUserIds(rule);
    }

    /**
     * Entities that are neither Spaced nor a Space keep an empty rule and go straight to the
     * global fallback. Example: a space grants group dev = {a,b,c} and the page is restricted to
     * user b and group qa = {c,d}; applyRestriction yields users {b,c}, and
     * confluence-administrators is then added as a group.
     */
    public Rule getViewRule(final EntityObject entity)
    {
        Rule rule = new Rule();
        if (entity instanceof Spaced) {
            rule = getSpaceRule(((Spaced) entity).getSpace());
        } else if (entity instanceof Space) {
            rule = getSpaceRule((Space) entity);
        }

        LOG.trace("Space rule for content {}: {}", entity.getId(), rule);

        // An empty space rule means the space grants view to no one directly, so the global rule
        // is used, and confluence-users when that is missing or empty too.
        if (rule.isEmpty()) {
            final Rule globalRule = globalRuleCache.get("global");
            if (globalRule == null || globalRule.isEmpty()) {
                rule.getGroups().add("confluence-users");
            } else {
                // Copied, so the cached global rule is never changed below.
                rule.getUsers().addAll(globalRule.getUsers());
                rule.getGroups().addAll(globalRule.getGroups());
            }
            LOG.trace("Global rule for content {}: {}", entity.getId(), rule);
        }

        if (entity instanceof Page) {
            final Page page = (Page) entity;
            // Ordered from the top-most ancestor down to the page itself; each level's restriction
            // is intersected in turn, so a viewer must pass every ancestor's restriction as well
            // as the page's own.
            final Deque<Page> pageHierarchy = getPageHierarchy(page);
            for (final Page p : pageHierarchy) {
                final Rule pageRule = getContentRule(p);
                rule = applyRestriction(rule, pageRule);
                LOG.trace("Page rule for content {}: page={} pageRule={}, applied={}", entity.getId(), p.getId(), pageRule, rule);
            }
        }

        if (entity instanceof BlogPost) {
            final BlogPost blogPost = (BlogPost) entity;
            final Rule blogPostRule = getContentRule(blogPost);
            rule = applyRestriction(rule, blogPostRule);
            LOG.trace("Blog rule for content {}: blog={} blogRule={}, applied={}", entity.getId(), blogPost.getId(), blogPostRule, rule);
        }

        // Added after all restrictions, so members of this group are in every returned rule, even
        // when an intersection left no users.
        rule.getGroups().add("confluence-administrators");

        LOG.trace("Final rule for content {}: applied={}", entity.getId(), rule);

        return rule;
    }


    /**
     * Unions the user and group names of every View permission set; content with no sets gives an
     * empty rule, which applyRestriction treats as no restriction.
     */
    private Rule getContentRule(final ContentEntityObject contentEntity)
    {
        final Rule rule = new Rule();

        final List<ContentPermissionSet> permSets = contentPermissionManager.getContentPermissionSets(contentEntity, "View");
        for (final ContentPermissionSet permSet : permSets)
        {
            rule.getUsers().addAll(permSet.getUserNames());
            rule.getGroups().addAll(permSet.getGroupNames());
        }

        LOG.trace("Retrieved content rule for {}: {}", contentEntity.getId(), rule);
        return rule;
    }


    private Rule getSpaceRule(@Nullable final Space space)
    {
        final Rule rule = new Rule();

        // Only the map keys, the names, are used; the values are ignored.
        final Map<String, Long> userPerms = spacePermissionManager.getUsersForPermissionType("VIEWSPACE", space);
        rule.getUsers().addAll(userPerms.keySet());

        final Map<String, Long> groupPerms = spacePermissionManager.getGroupsForPermissionType("VIEWSPACE", space);
        rule.getGroups().addAll(groupPerms.keySet());

        LOG.trace("Retrieved space rule for {}: {}", space != null ? space.getId() : null, rule);
        return rule;
    }


    /**
     * Asks for VIEWSPACE with a null space, which is how the global permissions are read; the
     * result feeds the global rule cache.
     */
    private Rule getGlobalRule()
    {
        final Rule rule = getSpaceRule(null);
        LOG.trace("Retrieved global rule: {}", rule);
        return rule;
    }


    /**
     * Builds a new set, so the rule passed in is not changed; groups resolve through UserCache,
     * which returns a copy per call.
     */
    private Set<String> expandRule(final Rule rule)
    {
        final Set<String> userNames = new HashSet<>(rule.getUsers());

        for (final String groupName : rule.getGroups()) {
            final Set<String> groupMemberNames = userCache.getGroupMemberNames(groupName);
            userNames.addAll(groupMemberNames);
        }

        return userNames;
    }


    /**
     * An empty restriction returns the same input object unchanged. Otherwise the result has users
     * only and no groups. Example: input users {a} and group g = {b,c}, restriction users {c},
     * output users {c}. A disjoint pair gives an empty rule.
     */
    private Rule applyRestriction(final Rule inputRule, final Rule restrictionRule)
    {
        if (restrictionRule.isEmpty()) {
            return inputRule;
        }

        final Rule outputRule = new Rule();

        outputRule.getUsers().addAll(expandRule(inputRule));

        outputRule.getUsers().retainAll(expandRule(restrictionRule));

        return outputRule;
    }

    public List<String> mapToUserIds(final Rule rule)
    {
        // A set, so a user listed directly and through a group, or in several groups, counts once.
        final Set<String> ids = new LinkedHashSet<>();

        // The LinkedHashSet keeps first-seen order: direct users first, then group members in
        // group iteration order.
        for (final String userName : rule.getUsers()) {
            ids.add(UserPager.getUserId(userName));
        }

        for (final String groupName : rule.getGroups()) {
            for (final String userName : userCache.getGroupMemberNames(groupName)) {
                ids.add(UserPager.getUserId(userName));
            }
        }

        return new ArrayList<>(ids);
    }


    /**
     * Walks parent links until null, adding each page at the front, so iteration runs from the
     * root page down to the given one.
     */
    private Deque<Page> getPageHierarchy(Page page)
    {
        final Deque<Page> hierarchy = new ArrayDeque<>();
        for (; page != null; page = page.getParent()) {
            hierarchy.addFirst(page);
        }

        return hierarchy;
    }


    /**
     * An inner class rather than a static one, so it can call getGlobalRule on the enclosing
     * manager.
     */
    private class GlobalRuleCacheLoader implements CacheLoader<String, Rule>
    {
        @Override
        @Nonnull
        public Rule load(@Nonnull final String unused)
        {
            return getGlobalRule();
        }
    }
}
