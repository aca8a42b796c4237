/*
 * Bridges the connector core to Confluence. At construction it builds the Source from the instance
 * base URL, then fills the Source's ID and instance name from stored settings. It also reads and
 * writes the feeder settings in global plugin settings. Collection names from DataCollections map
 * to pagers, and each pager keeps a reference back to this object to reach the Confluence
 * managers, version contributors and view permissions. The space, page, comment and attachment
 * pagers are limited to a list of space keys. Depending on the index-all setting, that list holds
 * either all current spaces or the selected spaces stored in the database.
 */
package com.pridedor.connector.confluence.api;

import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.core.VersionHistorySummary;
import com.atlassian.confluence.pages.PageManager;
import com.atlassian.confluence.security.Permission;
import com.atlassian.confluence.security.PermissionManager;
import com.atlassian.confluence.setup.settings.GlobalSettingsManager;
import com.atlassian.confluence.spaces.SpaceManager;
import com.atlassian.confluence.spaces.SpaceStatus;
import com.atlassian.confluence.user.ConfluenceUser;
import com.atlassian.confluence.user.UserAccessor;
import com.atlassian.core.bean.EntityObject;
import com.atlassian.plugin.spring.scanner.annotation.imports.ComponentImport;
import com.atlassian.plugin.spring.scanner.annotation.imports.ConfluenceImport;
import com.atlassian.sal.api.pluginsettings.PluginSettings;
import com.atlassian.sal.api.pluginsettings.PluginSettingsFactory;
import com.atlassian.sal.api.transaction.TransactionTemplate;
import com.pridedor.connector.confluence.api.pager.AttachmentPager;
import com.pridedor.connector.confluence.api.pager.CommentPager;
import com.pridedor.connector.confluence.api.pager.GroupPager;
import com.pridedor.connector.confluence.api.pager.PagePager;
import com.pridedor.connector.confluence.api.pager.SpacePager;
import com.pridedor.connector.confluence.api.pager.UserPager;
import com.pridedor.connector.confluence.api.permissions.BulkPermissionManager;
import com.pridedor.connector.confluence.api.permissions.Rule;
import com.pridedor.connector.confluence.db.entity.SelectedSpace;
import com.pridedor.connector.confluence.db.manager.SelectedSpaceManager;
import com.pridedor.connector.confluence.model.AttachmentDTO;
import com.pridedor.connector.confluence.model.CommentDTO;
import com.pridedor.connector.confluence.model.GroupDTO;
import com.pridedor.connector.confluence.model.PageDTO;
import com.pridedor.connector.confluence.model.SpaceDTO;
import com.pridedor.connector.confluence.model.UserDTO;
import com.pridedor.connector.core.api.DataAccessor;
import com.pridedor.connector.core.api.DataPager;
import com.pridedor.connector.core.feeder.Feeder;
import com.pridedor.connector.core.feeder.JwtCallCredentials;
import com.pridedor.connector.core.model.Settings;
import com.pridedor.connector.core.model.Source;
import com.pridedor.connector.core.model.dto.EntityDTOBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Injected as one shared instance, so the Source object and settings access are common to every
 * pager built from it.
 */
@Named
@Singleton
public class ConfluenceDataAccessor implements DataAccessor {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConfluenceDataAccessor.class);

    @ConfluenceImport
    private final UserAccessor userAccessor;
    @ConfluenceImport
    private final SpaceManager spaceManager;
    @ConfluenceImport
    private final PageManager pageManager;
    @ConfluenceImport
    private final PermissionManager permissionManager;
    @ConfluenceImport
    private final PluginSettingsFactory pluginSettingsFactory;
    /**
     * Created once in the constructor and then updated in place by updateConfig; getSource returns
     * this same object, so anyone holding it sees later changes to source ID and instance name.
     */
    private final Source source;
    /**
     * Read only inside transactionTemplate, in getSpaceKeys.
     */
    private final SelectedSpaceManager selectedSpaceManager;
    @ComponentImport
    private final TransactionTemplate transactionTemplate;
    /**
     * Consulted only when anonymous users cannot view an entity.
     */
    private final BulkPermissionManager bulkPermissionManager;

    @Inject
    public ConfluenceDataAccessor(final UserAccessor userAccessor,
                                  final SpaceManager spaceManager,
                                  final PageManager pageManager,
                                  final PermissionManager permissionManager,
                                  final PluginSettingsFactory pluginSettingsFactory,
                                  @ConfluenceImport final GlobalSettingsManager globalSettingsManager,
                                  SelectedSpaceManager selectedSpaceManager,
                                  TransactionTemplate transactionTemplate,
                                  BulkPermissionManager bulkPermissionManager) {

        this.userAccessor = userAccessor;
        this.spaceManager = spaceManager;
        this.pageManager = pageManager;
        this.permissionManager = permissionManager;
        this.pluginSettingsFactory = pluginSettingsFactory;
        // The base URL is read once here; a later change to it in Confluence does not reach this
        // Source.
        this.source = new Source(globalSettingsManager.getGlobalSettings().getBaseUrl(), Source.Application.CONFLUENCE);
        this.selectedSpaceManager = selectedSpaceManager;
        this.transactionTemplate = transactionTemplate;
        this.bulkPermissionManager = bulkPermissionManager;

        // Called after every field is assigned, since updateConfig reads plugin settings through
        // pluginSettingsFactory and writes into source.
        this.updateConfig();
    }

    @Override
    public void updateConfig() {
        // Any exception, including one from parsing the stored JWT token, is logged and swallowed
        // so construction still succeeds. Both steps share one try, so if the source ID step fails
        // the instance name is not updated either, and the Source keeps its earlier values.
        try {
            // update source ID
            source.setSourceId(new JwtCallCredentials(getAppSettings().getJwtToken()).getSid());

            // update instance name
            source.setInstance(getAppSettings().getInstanceName());
        } catch (Exception err) {
            LOGGER.error("Failed to update configuration", err);
        }
    }

    /**
     * Pagers reach the Confluence managers through these getters rather than holding their own
     * references.
     */
    public UserAccessor getUserAccessor() {
        return this.userAccessor;
    }

    public SpaceManager getSpaceManager() {
        return spaceManager;
    }

    public PageManager getPageManager() {
        return pageManager;
    }

    @Override
    public Source getSource() {
        return this.source;
    }

    @Override
    public Settings getAppSettings() {
        // A fresh PluginSettings view is made on each call, so every call reflects what is stored
        // at that moment. Each value is cast to String, which matches saveAppSettings storing only
        // Strings, the port included.
        final PluginSettings globalSettings = pluginSettingsFactory.createGlobalSettings();
        return new Settings(
                (String) globalSettings.get(PLUGIN_SETTINGS_NAMESPACE + "feeder.host"),
                (String) globalSettings.get(PLUGIN_SETTINGS_NAMESPACE + "feeder.port"),
                (String) globalSettings.get(PLUGIN_SETTINGS_NAMESPACE + "feeder.jwt.token"),
                (String) globalSettings.get(PLUGIN_SETTINGS_NAMESPACE + "feeder.instance"),
                (String) globalSettings.get(PLUGIN_SETTINGS_NAMESPACE + "feeder.indexAllObjects")
        );
    }

    @Override
    public void saveAppSettings(Settings settings) {
        final PluginSettings globalSettings = pluginSettingsFactory.createGlobalSettings();
        // Only non-null fields, and a port other than 0, are written, so a partial Settings
        // updates just those keys and leaves the rest as stored; for example, a Settings holding
        // only a new JWT token rewrites feeder.jwt.token alone. No value can be cleared through
        // this method.
        if (settings.getFeederHost() != null) {
            globalSettings.put(PLUGIN_SETTINGS_NAMESPACE + "feeder.host", settings.getFeederHost());
        }
        if (settings.getFeederPort() != 0) {
            // The port is stored as its decimal text so getAppSettings can read every key back as
            // a String.
            globalSettings.put(PLUGIN_SETTINGS_NAMESPACE + "feeder.port", String.valueOf(settings.getFeederPort()));
        }
        if (settings.getJwtToken() != null) {
            globalSettings.put(PLUGIN_SETTINGS_NAMESPACE + "feeder.jwt.token", settings.getJwtToken());
        }
        if (settings.getInstanceName() != null) {
            globalSettings.put(PLUGIN_SETTINGS_NAMESPACE + "feeder.instance", settings.getInstanceName());
        }
        if (settings.getIndexAllObjects() != null) {
            globalSettings.put(PLUGIN_SETTINGS_NAMESPACE + "feeder.indexAllObjects", settings.getIndexAllObjects());
        }
    }

    /**
     * Follows the enum's declaration order, so users and groups come before spaces, and spaces
     * before the pages, comments and attachments inside them.
     */
    public List<String> getDataCollectionsOrder() {
        return Arrays.stream(DataCollections.values())
                .map(DataCollections::name)
                .collect(Collectors.toList());
    }

    public DataPager<? extends EntityDTOBase> getDataCollection(String dataCollectionName, Feeder feeder) {
        // valueOf is case-sensitive and throws IllegalArgumentException for a name that matches no
        // constant, before the switch runs; the default branch is reached only for a constant that
        // has no case here. The feeder is passed on only for attachments.
        switch (DataCollections.valueOf(dataCollectionName)) {
            case USERS:
                return getUsers();
            case GROUPS:
                return getGroups();
            case SPACES:
                return getSpaces();
            case PAGES:
                return getPages();
            case COMMENTS:
                return getComments();
            case ATTACHMENTS:
                return getAttachments(feeder);
            default:
                throw new RuntimeException("Data collector for '" + dataCollectionName + "' collection is not implemented!");
        }
    }

    /**
     * Users and groups are built without the space key list.
     */
    public DataPager<UserDTO> getUsers() {
        return new UserPager(this);
    }

    public DataPager<GroupDTO> getGroups() {
        return new GroupPager(this);
    }

    /**
     * Runs again for each pager created, so each pager gets the space selection and index-all
     * setting current at its creation.
     */
    private Collection<String> getSpaceKeys() {
        final Collection<String> spaces;
        if (getAppSettings().isIndexAllObjects()) {
            // Only spaces with CURRENT status are taken, so spaces in other states are left out.
            spaces = getSpaceManager().getAllSpaceKeys(SpaceStatus.CURRENT);
            LOGGER.debug("Indexing all spaces");
        } else {
            // The database read of the selected spaces runs inside the transaction template, and
            // only their keys are kept.
            List<SelectedSpace> selectedSpaces = transactionTemplate.execute(() -> selectedSpaceManager.getAllSelectedSpaces());
            spaces = selectedSpaces.stream().map(SelectedSpace::getSpaceKey).collect(Collectors.toList());
            LOGGER.debug("Indexing selected spaces {}", spaces);
        }
        LOGGER.info("Got {} space keys (index_all={}) for backfill: {}",
                spaces.size(), getAppSettings().isIndexAllObjects(), spaces);
        return spaces;
    }

    public DataPager<SpaceDTO> getSpaces() {
        return new SpacePager(this, getSpaceKeys());
    }

    public DataPager<PageDTO> getPages() {
        return new PagePager(this, getSpaceKeys());
    }

    public DataPager<CommentDTO> getComments() {
        return new CommentPager(this, getSpaceKeys());
    }

    public DataPager<AttachmentDTO> getAttachments(Feeder feeder) {
        return new AttachmentPager(this, feeder, getSpaceKeys());
    }

    /**
     * Collects the string value of the user key of every contributor across all version summaries
     * of the content. The set removes duplicates, so versions by A, B and A give two entries, and
     * the returned list has no defined order; null users are skipped.
     */
    public List<String> getVersionCreators(final ContentEntityObject contentEntityObject) {
        Set<String> primaryContributors = new HashSet<>();
        List<VersionHistorySummary> versionHistorySummaries = pageManager.getVersionHistorySummaries(contentEntityObject);
        versionHistorySummaries.forEach(summary -> {
            Set<ConfluenceUser> contributorSet = summary.getContributorSet();
            contributorSet.forEach(user -> {
                if (user != null) {
                    primaryContributors.add(user.getKey().getStringValue());
                }
            });
        });
        return new ArrayList<>(primaryContributors);
    }

    /**
     * Entities visible to anonymous users are marked public with "*"; otherwise the
     * view rule is taken from the bulk permission manager and mapped to ids.
     */
    public Rule getPermittedEntities(final EntityObject entityObject) {
        // isPublic is used only in the trace log.
        boolean isPublic = false;
        Rule rule;
        // A null user stands for an anonymous visitor: if one may view the entity, the rule holds
        // only the user "*" and no groups, and the bulk permission manager is not consulted.
        if (permissionManager.hasPermission(null, Permission.VIEW, entityObject)) {
            rule = new Rule();
            rule.getUsers().add("*");
            isPublic = true;
        } else {
            rule = bulkPermissionManager.getViewRule(entityObject);
            // The view rule from the bulk permission manager is replaced by a copy whose entries
            // are mapped through UserPager.getUserId and GroupPager.getGroupId.
            rule = mapToIds(rule);
        }

        LOGGER.trace("Permission retrieval, len(users)={} len(groups)={} permitted, public {}",
                rule.getUsers().size(), rule.getGroups().size(), isPublic);

        return rule;
    }

    /**
     * Builds a new Rule rather than changing the one passed in, keeping each list's order as
     * streamed.
     */
    private Rule mapToIds(Rule rule) {
        List<String> userIds = rule.getUsers().stream()
                .map(UserPager::getUserId).collect(Collectors.toList());
        List<String> groupIds = rule.getGroups().stream()
                .map(GroupPager::getGroupId).collect(Collectors.toList());

        Rule result = new Rule();
        result.getUsers().addAll(userIds);
        result.getGroups().addAll(groupIds);
        return result;
    }
}
