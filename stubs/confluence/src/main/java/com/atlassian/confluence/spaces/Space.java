package com.atlassian.confluence.spaces;

import com.atlassian.confluence.user.ConfluenceUser;
import com.atlassian.core.bean.EntityObject;

import java.util.ArrayList;
import java.util.List;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: a space from the content file, with its administrators and who may view it.
 */
public class Space extends EntityObject {
    private String key;
    private String name;
    private String displayTitle;
    private SpaceType spaceType = SpaceType.GLOBAL;
    private SpaceStatus spaceStatus = SpaceStatus.CURRENT;
    private boolean personal;
    private String creator;
    private List<String> admins = new ArrayList<>();
    private List<String> viewUsers = new ArrayList<>();
    private List<String> viewGroups = new ArrayList<>();
    private boolean anonymousView;
    private transient ContentStore store;

    /**
     * Stand-in wiring: the store that resolves the names this space holds.
     */
    public void index(ContentStore store) {
        this.store = store;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public SpaceType getSpaceType() {
        return spaceType;
    }

    public SpaceStatus getSpaceStatus() {
        return spaceStatus;
    }

    public boolean isPersonal() {
        return personal;
    }

    public ConfluenceUser getCreator() {
        return store.getUser(creator);
    }

    /**
     * Stand-in data: the names of the space's administrators.
     */
    public List<String> getAdmins() {
        return admins;
    }

    /**
     * Stand-in data: the users granted VIEWSPACE.
     */
    public List<String> getViewUsers() {
        return viewUsers;
    }

    /**
     * Stand-in data: the groups granted VIEWSPACE.
     */
    public List<String> getViewGroups() {
        return viewGroups;
    }

    /**
     * Stand-in data: whether anonymous users may view the space.
     */
    public boolean isAnonymousView() {
        return anonymousView;
    }
}
