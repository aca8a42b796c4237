/*
 * Converts a fixed list of Confluence space keys into SpaceDTO records. BasePager drives
 * preparePage with index ranges over keys, and getSize gives their count. Each key is looked up
 * through the space manager and turned into a DTO with space admins as contributors, permitted
 * users and groups, and type, status and personal metadata. Missing spaces and failing conversions
 * are counted as errors in stats and left out of the page.
 */
package com.pridedor.connector.confluence.api.pager;

import com.atlassian.confluence.spaces.Space;
import com.atlassian.confluence.spaces.SpaceManager;
import com.atlassian.confluence.user.ConfluenceUser;
import com.pridedor.connector.confluence.api.ConfluenceDataAccessor;
import com.pridedor.connector.confluence.api.permissions.Rule;
import com.pridedor.connector.confluence.model.SpaceDTO;
import com.pridedor.connector.core.api.BasePager;
import com.pridedor.pbingest.CoredocOuterClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper for paginated space content
 */
public class SpacePager extends BasePager<SpaceDTO> {
    private final ConfluenceDataAccessor confluenceDataAccessor;
    /**
     * Copied at construction, so later changes to the caller's collection do not affect paging.
     */
    private final List<String> keys;
    private final SpaceManager spaceManager;
    private final Stats stats = new Stats();

    public SpacePager(ConfluenceDataAccessor confluenceDataAccessor, Collection<String> keys) {
        super(20);

        this.confluenceDataAccessor = confluenceDataAccessor;
        this.spaceManager = confluenceDataAccessor.getSpaceManager();
        this.keys = new ArrayList<>(keys);
    }

    @Override
    protected List<SpaceDTO> preparePage(int offset, int toIndex) {
        List<SpaceDTO> results = new ArrayList<>();
        // Converts keys from offset up to toIndex exclusive; a key whose space no longer exists
        // yields null and counts as an error.
        for (int i = offset; i < toIndex; i++) {
            boolean errored = false;
            try {
                SpaceDTO spaceDTO = toDto(keys.get(i));
                if (spaceDTO != null) {
                    results.add(spaceDTO);
                } else {
                    errored = true;
                }
            } catch (Exception e) {
                LOGGER.error("Error while preparing a page of Space resource", e);
                errored = true;
            }
            stats.addResult(errored);
        }
        LOGGER.debug("Space error stats: {}", stats);
        return results;
    }

    @Override
    protected int getSize() {
        try {
            return keys.size();
        } catch (Exception e) {
            LOGGER.error("Error while getting the size of Space collection", e);
        }
        return 0;
    }

    private SpaceDTO toDto(String key) {
        Space space = spaceManager.getSpace(key);
        // Returns null when no space has this key.
        return space != null ? toDto(space) : null;
    }

    public SpaceDTO toDto(Space space) {
        if (space == null) {
            return null;
        }

        String id = String.valueOf(space.getId());
        String key = space.getKey();
        String title = space.getName();
        String body = space.getDisplayTitle();
        long created = space.getCreationDate().getTime();
        long modified = space.getLastModificationDate().getTime();
        ConfluenceUser author = space.getCreator();
        // A set, so an admin listed more than once appears once; anonymous admins are skipped.
        Set<String> primaryContributors = new HashSet<>();

        // We take the space admins as contributors
        spaceManager.getSpaceAdmins(space).forEach(user -> {
            String contribId = UserPager.getUserId(user);
            if (!contribId.equals(UserPager.ANON_USER_ID)) {
                primaryContributors.add(contribId);
            }
        });

        Rule rule = confluenceDataAccessor.getPermittedEntities(space);

        // A null type or status becomes an empty string because Map.of rejects null values.
        String type = space.getSpaceType() != null ? space.getSpaceType().toString() : "";
        String status = space.getSpaceStatus() != null ? space.getSpaceStatus().toString() : "";
        CoredocOuterClass.Metadata meta = CoredocOuterClass.Metadata.newBuilder()
                .putAllStringValues(Map.of(
                        "type", type,
                        "status", status
                        )
                )
                .putAllBoolValues(Map.of(
                        "personal", space.isPersonal()
                        )
                )
                .build();

        // Secondary contributors are passed as null; a null creator becomes
        // UserPager.ANON_USER_ID.
        return new SpaceDTO(id, key, created, modified, title, body, UserPager.getUserId(author),
                new ArrayList<>(primaryContributors), null, new ArrayList<>(rule.getUsers()), new ArrayList<>(rule.getGroups()), meta);
    }
}
