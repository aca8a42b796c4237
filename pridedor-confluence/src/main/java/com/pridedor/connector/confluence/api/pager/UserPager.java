/*
 * Turns the users of Confluence's user accessor into UserDTO pages, one upstream page at a time,
 * and provides the user ID scheme the other pagers share. The main constructor loads the first
 * upstream page into users. hasNext fetches the next page only once that buffer is empty, and
 * nextPage converts the buffer into currentPage and empties it. iterator walks the page from the
 * last nextPage call. Failed or null conversions are logged, counted in stats and left out.
 */
package com.pridedor.connector.confluence.api.pager;

import com.atlassian.crowd.embedded.atlassianuser.EmbeddedCrowdUser;
import com.atlassian.user.User;
import com.atlassian.user.search.page.DefaultPager;
import com.atlassian.user.search.page.Pager;
import com.pridedor.connector.confluence.api.ConfluenceDataAccessor;
import com.pridedor.connector.confluence.model.UserDTO;
import com.pridedor.connector.core.api.DataPager;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wrapper for paginated user content
 */
public class UserPager implements DataPager<UserDTO> {
    /**
     * Returned for a null user or name; PagePager and SpacePager skip contributors with this ID.
     */
    public static final String ANON_USER_ID = "anonymous";
    private static final Logger LOGGER = LoggerFactory.getLogger(UserPager.class);

    private final Pager<User> usersPager;
    private List<UserDTO> currentPage = Collections.emptyList();
    private List<User> users = Collections.emptyList();
    private final Stats stats = new Stats();

    public UserPager(ConfluenceDataAccessor confluenceDataAccessor) {
        usersPager = confluenceDataAccessor.getUserAccessor().getUsers();
        // Loaded eagerly, so the first hasNext needs no fetch.
        users = usersPager.getCurrentPage();
    }

    public UserPager(ConfluenceDataAccessor confluenceDataAccessor, @Nullable User lastProcessedUser) {
        // users keeps its empty default here, so the first hasNext goes straight to
        // usersPager.onLastPage.
        usersPager = new DefaultPager<User>(null);
    }

    /**
     * Prepares the next page of available data.
     * <p>
     *
     * @return prepared results list
     */
    private List<UserDTO> preparePage() {
        List<UserDTO> results = new ArrayList<>();
        for (User user : users) {
            boolean errored = false;
            try {
                UserDTO userDTO = toDto(user);
                if (userDTO != null) {
                    results.add(userDTO);
                } else {
                    errored = true;
                }
            } catch (Exception e) {
                LOGGER.error("Error while preparing a page of User resource", e);
                errored = true;
            }
            stats.addResult(errored);
        }
        LOGGER.debug("User error stats: {}", stats);
        // The gap between the two counts is the number of users dropped from this page.
        LOGGER.info("Processed {} users: {} valid", users.size(), results.size());
        return results;
    }

    @Override
    public List<UserDTO> nextPage() {
        if (hasNext()) {
            currentPage = preparePage();
            // Emptied so the next hasNext fetches a new upstream page instead of repeating this
            // one.
            users = Collections.emptyList();
        }
        return currentPage;
    }

    @Override
    public boolean hasNext() {
        LOGGER.debug("users.size-> " + users.size() + " usersPager.getIndex()-> " + usersPager.getIndex());
        if (!users.isEmpty()) {
            return true;
        }

        // Advancing here means hasNext changes state; an empty fetched page still returns true and
        // yields an empty nextPage.
        if (!usersPager.onLastPage()) {
            usersPager.nextPage();
            users = usersPager.getCurrentPage();

            return true;
        }
        return false;
    }

    @Override
    public Iterator<UserDTO> iterator() {
        return currentPage.iterator();
    }

    public UserDTO toDto(User user) {
        long created = new Date().getTime();
        long updated = new Date().getTime();
        String displayName = user.getFullName();
        String userName = user.getName();
        String email = user.getEmail();
        String firstName = "Undefined";
        String lastName = "Undefined";
        String jobTitle = "Undefined";
        boolean isActive  = true;

        // Crowd users carry their own active state; other users count as active
        if (user instanceof EmbeddedCrowdUser) {
            EmbeddedCrowdUser embeddedCrowdUser = (EmbeddedCrowdUser) user;
            isActive = embeddedCrowdUser.isActive();
        }
        // A failing UserDTO constructor yields null, which preparePage counts as an error.
        try {
            return new UserDTO(UserPager.getUserId(user), created, updated, displayName, firstName, lastName,
                    userName, email, jobTitle, isActive);
        } catch (Exception e) {
            LOGGER.error("UserDTO creation failed", e);
            return null;
        }
    }

    /**
     * Encodes the unique user name retrieved from Confluence (URL-safe Base64)
     * to generate a unique ID for each user.
     */
    public static String getUserId(User user) {
        if (user == null) {
            return ANON_USER_ID;
        } else {
            // Delegates to the name-based form, so a user with a null name also maps to
            // ANON_USER_ID.
            return getUserId(user.getName());
        }
    }

    public static String getUserId(String userName) {
        if (userName == null) {
            return ANON_USER_ID;
        } else {
            // For the name user the bytes encode to dXNlcg==; the URL alphabet uses - and _
            // instead of + and /, padding is kept, and getBytes uses the platform charset.
            return Base64.getUrlEncoder().encodeToString(userName.getBytes());
        }
    }
}
