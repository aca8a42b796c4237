/*
 * Turns the groups of Confluence's user accessor into GroupDTO pages, one upstream page at a time.
 * The main constructor loads the first upstream page into groups. hasNext advances groupsPager
 * only once that buffer is empty, and nextPage converts the buffer, stores the result in
 * currentPage and empties the buffer again. iterator walks whatever the last nextPage call
 * produced, so callers call nextPage before iterating. Groups that fail to convert are logged,
 * counted in stats and left out of the page.
 */
package com.pridedor.connector.confluence.api.pager;

import com.atlassian.user.Group;
import com.atlassian.user.search.page.DefaultPager;
import com.atlassian.user.search.page.Pager;
import com.pridedor.connector.confluence.api.ConfluenceDataAccessor;
import com.pridedor.connector.confluence.model.GroupDTO;
import com.pridedor.connector.core.api.DataPager;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper for paginated group content
 */
public class GroupPager implements DataPager<GroupDTO> {
    private static final Logger LOGGER = LoggerFactory.getLogger(GroupPager.class);

    private static final String ANON_GROUP_ID = "anonymous_group";

    private final ConfluenceDataAccessor confluenceDataAccessor;
    private final Pager<Group> groupsPager;
    /**
     * Buffer of upstream groups not yet converted; an empty list means the next hasNext call must
     * fetch from groupsPager.
     */
    private List<Group> groups = Collections.emptyList();
    /**
     * Result of the latest nextPage call, returned again by iterator and by nextPage once nothing
     * is left.
     */
    private List<GroupDTO> currentPage = Collections.emptyList();
    private final Stats stats = new Stats();

    public GroupPager(ConfluenceDataAccessor confluenceDataAccessor) {
        this.confluenceDataAccessor = confluenceDataAccessor;

        groupsPager = confluenceDataAccessor.getUserAccessor().getGroups();
        // Loaded eagerly, so the first hasNext returns true without advancing groupsPager.
        groups = groupsPager.getCurrentPage();
    }

    public GroupPager(ConfluenceDataAccessor confluenceDataAccessor, @Nullable Group lastProcessedGroup) {
        this.confluenceDataAccessor = confluenceDataAccessor;
        // groups keeps its empty default here, so the first hasNext goes straight to
        // groupsPager.onLastPage.
        groupsPager = new DefaultPager<Group>(null);
    }

    /**
     * Prepares the next page of available data.
     * <p/>
     *
     * @return prepared results list
     */
    private List<GroupDTO> preparePage() {
        List<GroupDTO> results = new ArrayList<>();
        for (Group group : groups) {
            boolean errored = false;
            try {
                results.add(toDto(group));
            } catch (Exception e) {
                LOGGER.error("Error while preparing a page of Group resource", e);
                errored = true;
            }
            // Counted for every group, so stats accumulates across all pages this pager has
            // produced.
            stats.addResult(errored);
        }
        LOGGER.debug("Group error stats: {}", stats);
        return results;
    }

    @Override
    public List<GroupDTO> nextPage() {
        if (hasNext()) {
            currentPage = preparePage();
            // Emptied so the following hasNext fetches the next upstream page instead of reporting
            // this one again.
            groups = Collections.emptyList();
        }
        return currentPage;
    }

    @Override
    public boolean hasNext() {
        LOGGER.debug("groups.size()-> " + groups.size() + " groupsPager.getIndex()-> " + groupsPager.getIndex());
        if (!groups.isEmpty()) {
            return true;
        }

        // hasNext changes state: it moves groupsPager forward and refills groups, and it returns
        // true even when the fetched page is empty, in which case nextPage returns an empty list.
        if (!groupsPager.onLastPage()) {
            groupsPager.nextPage();
            groups = groupsPager.getCurrentPage();

            return true;
        }
        return false;
    }

    @Override
    public Iterator<GroupDTO> iterator() {
        return currentPage.iterator();
    }


    public GroupDTO toDto(Group group) {
        String id = getGroupId(group.getName());
        String name = group.getName();
        String description = group.getName();
        long created = new Date().getTime();
        long modified = new Date().getTime();
        // Member names go through UserPager.getUserId, so members carry the same IDs as the
        // UserDTOs.
        List<String> users = confluenceDataAccessor.getUserAccessor().getMemberNamesAsList(group).stream().map(UserPager::getUserId).collect(Collectors.toList());
        return new GroupDTO(id, created, modified, name, description, users);
    }

    /**
     * Encodes the unique group name retrieved from Confluence (URL-safe Base64)
     * to generate a unique ID for each group.
     */
    public static String getGroupId(String groupName) {
        if (groupName == null) {
            return ANON_GROUP_ID;
        } else {
            // For the name group the bytes encode to Z3JvdXA=; the URL alphabet uses - and _
            // instead of + and /, padding is kept, and getBytes uses the platform charset.
            return Base64.getUrlEncoder().encodeToString(groupName.getBytes());
        }
    }
}
