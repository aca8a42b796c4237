/*
 * Serves a Confluence admin settings page. On GET it fills the view fields from the stored app
 * settings, the backfiller status and a list of every space flagged as selected or not. On POST it
 * does one of three things, chosen in order: it starts or stops the backfiller, it validates and
 * saves the feeder connection settings, or it saves the space selection. Each POST branch then
 * returns "redirect". The form values that execute reads are set through the public setters.
 * Non-admins get ERROR with a message, and failed validation returns ERROR with field errors
 * attached.
 */
package com.pridedor.connector.confluence.mvc;

import com.atlassian.confluence.core.ConfluenceActionSupport;
import com.atlassian.confluence.spaces.Space;
import com.atlassian.confluence.spaces.SpaceManager;
import com.atlassian.confluence.user.ConfluenceUser;
import com.atlassian.xwork.ParameterSafe;
import com.pridedor.connector.confluence.db.entity.SelectedSpace;
import com.pridedor.connector.confluence.db.manager.SelectedSpaceManager;
import com.pridedor.connector.core.api.DataAccessor;
import com.pridedor.connector.core.backfiller.Backfiller;
import com.pridedor.connector.core.backfiller.BackfillerProcessStatus;
import com.pridedor.connector.core.feeder.Feeder;
import com.pridedor.connector.core.feeder.JwtCallCredentials;
import com.pridedor.connector.core.model.Settings;
import com.pridedor.connector.core.validation.ConfigValidationError;
import com.pridedor.connector.core.validation.ConfigValidator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.servlet.http.HttpServletRequest;

import org.apache.struts2.ServletActionContext;

@Named
public class SettingsAction extends ConfluenceActionSupport {

    private final DataAccessor dataAccessor;
    private final Backfiller backfiller;
    private final Feeder feeder;
    private final SelectedSpaceManager selectedSpaceManager;
    private final SpaceManager spaceManager;
    /**
     * On POST any non-null value takes precedence over activeTab: "start" starts the backfiller
     * and every other value terminates it.
     */
    private String backfillerAction;
    private BackfillerProcessStatus backfillerProcessStatus;
    /**
     * Chooses which form a POST saves, "feeder" or "spaceSettings"; null or any other value saves
     * nothing but still redirects.
     */
    private String activeTab;
    private String host;
    /**
     * Kept as text; on GET a stored port of 443 is shown as "443".
     */
    private String port;
    private String token;
    private String instance;
    private boolean withError;
    private String errorMessage;
    /**
     * On POST this holds the checkbox value, where "on" means index everything and anything else,
     * null included, means use the selected spaces. On GET it holds "true" or "false" from the
     * settings.
     */
    private String indexAllSpaces;
    /**
     * One map per space with keys "key", "name" and "selected", built for the view by loadSpaces.
     */
    private List<Map<String, Object>> spaces;

    @Inject
    public SettingsAction(DataAccessor dataAccessor, Backfiller backfiller, Feeder feeder, SelectedSpaceManager selectedSpaceManager, SpaceManager spaceManager) {
        this.dataAccessor = dataAccessor;
        this.backfiller = backfiller;
        this.feeder = feeder;
        this.selectedSpaceManager = selectedSpaceManager;
        this.spaceManager = spaceManager;
    }

    @Override
    public String execute() throws Exception {
        // Permission is checked before the HTTP method is read, so non-admins never reach a
        // settings read or write.
        if (isAdmin()) {
            String method = getMethod();
            Settings appSettings = dataAccessor.getAppSettings();

            // Methods other than GET and POST match no case and fall through to the final SUCCESS
            // with no fields loaded.
            switch (method) {
                case "GET":
                    host = appSettings.getFeederHost();
                    port = String.valueOf(appSettings.getFeederPort());

                    token = appSettings.getJwtToken();
                    instance = appSettings.getInstanceName();

                    backfillerProcessStatus = backfiller.getProcessStatus();

                    indexAllSpaces = appSettings.isIndexAllObjects().toString();

                    loadSpaces();

                    return SUCCESS;
                case "POST":
                    if (backfillerAction != null) {
                        if ("start".equals(backfillerAction)) {
                            backfiller.start();
                        } else {
                            backfiller.terminate();
                        }
                    } else if (activeTab != null && activeTab.equals("feeder")) {
                        if (!validateForm()) {
                            return ERROR;
                        }

                        appSettings.setFeederHost(host);
                        appSettings.setFeederPort(port);

                        appSettings.setJwtToken(token);
                        appSettings.setInstanceName(instance);

                        dataAccessor.saveAppSettings(appSettings);
                        // After saving, the backfiller is terminated and the feeder channel
                        // closed; neither is restarted here.
                        dataAccessor.updateConfig();

                        backfiller.terminate();
                        feeder.closeChannel();
                    } else if (activeTab != null && activeTab.equals("spaceSettings")) {
                        // When indexing all is on, the stored selection is cleared rather than
                        // kept, so switching it off later starts from an empty selection.
                        if (!Objects.equals(indexAllSpaces, "on")) {
                            saveSelectedSpaces();
                        } else {
                            selectedSpaceManager.clearAllSelectedSpaces();
                        }

                        // Stored as the string "true" or "false", which GET reads back through
                        // isIndexAllObjects.
                        appSettings.setIndexAllObjects(Objects.equals(indexAllSpaces, "on") ? "true" : "false");
                        dataAccessor.saveAppSettings(appSettings);
                        backfiller.terminate();
                    }

                    return "redirect";
            }
        } else {
            withError = true;
            errorMessage = "You don't have permission to perform that operation!";

            return ERROR;
        }

        return SUCCESS;
    }

    /**
     * Every check runs even after an earlier one fails, so all field errors are reported in one
     * response.
     */
    private boolean validateForm() {
        boolean isValid = true;

        if (host.isEmpty()) {
            addFieldError("host", "Host must not be empty");
            isValid = false;
        }

        if (port.isEmpty()) {
            addFieldError("port", "Port must not be empty");
            isValid = false;
        }

        try {
            validateToken();
        } catch (Exception e) {
            addFieldError("token", e.getMessage());
            isValid = false;
        }

        try {
            validateInstanceName();
        } catch (Exception e) {
            addFieldError("instance", e.getMessage());
            isValid = false;
        }

        return isValid;
    }

    /**
     * Reads the sid from the JWT and checks it against the current application's name. Any
     * exception, including one raised while parsing the token, becomes an error on the "token"
     * field in validateForm.
     */
    private void validateToken() throws ConfigValidationError {
        String sid = new JwtCallCredentials(token).getSid();
        String appName = dataAccessor.getSource().getApplication().getName();
        new ConfigValidator().validateSourceId(sid, appName);
    }

    /**
     * The token is parsed again here, so a malformed token also puts an error on the "instance"
     * field.
     */
    private void validateInstanceName() throws ConfigValidationError {
        String sid = new JwtCallCredentials(token).getSid();
        new ConfigValidator().validateInstanceName(instance, sid);
    }

    /**
     * A space is marked selected when any stored SelectedSpace has an equal key. For example, with
     * spaces A and B and stored selection [B], A gets false and B gets true.
     */
    private void loadSpaces() {
        List<Space> allSpaces = spaceManager.getAllSpaces();
        List<SelectedSpace> selectedSpaces = selectedSpaceManager.getAllSelectedSpaces();

        spaces = allSpaces.stream().map(space -> {
            Map<String, Object> spaceMap = new HashMap<>();
            spaceMap.put("key", space.getKey());
            spaceMap.put("name", space.getName());
            spaceMap.put("selected", selectedSpaces.stream().anyMatch(sp -> sp.getSpaceKey().equals(space.getKey())));
            return spaceMap;
        }).collect(Collectors.toList());
    }

    /**
     * Reads the raw multi-valued "selectedSpaces" parameter rather than a bound field. It clears
     * the stored selection and then recreates it, so unchecked spaces are dropped. When nothing is
     * checked the parameter is null and the selection stays empty. A key sent twice is created
     * twice.
     */
    private void saveSelectedSpaces() {
        HttpServletRequest request = ServletActionContext.getRequest();
        String[] selectedSpaceKeys = request.getParameterValues("selectedSpaces");

        selectedSpaceManager.clearAllSelectedSpaces();

        if (selectedSpaceKeys != null) {
            for (String spaceKey : selectedSpaceKeys) {
                selectedSpaceManager.create(spaceKey);
            }
        }
    }

    private String getMethod() {
        return this.getCurrentRequest().getMethod();
    }

    /**
     * Either Confluence or system administrator rights pass; an anonymous request has no user and
     * fails.
     */
    private boolean isAdmin() {
        ConfluenceUser user = getAuthenticatedUser();

        return user != null && (permissionManager.isConfluenceAdministrator(user) || permissionManager.isSystemAdministrator(user));
    }

    public String getActiveTab() {
        return activeTab;
    }

    @ParameterSafe
    public void setActiveTab(String activeTab) {
        this.activeTab = activeTab;
    }

    public String getHost() {
        return host;
    }

    @ParameterSafe
    public void setHost(String host) {
        this.host = host;
    }

    public String getPort() {
        return port;
    }

    @ParameterSafe
    public void setPort(String port) {
        this.port = port;
    }

    public String getBackfillerAction() {
        return backfillerAction;
    }

    @ParameterSafe
    public void setBackfillerAction(String backfillerAction) {
        this.backfillerAction = backfillerAction;
    }

    public BackfillerProcessStatus getBackfillerProcessStatus() {
        return backfillerProcessStatus;
    }

    public boolean isWithError() {
        return withError;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getToken() {
        return token;
    }

    @ParameterSafe
    public void setToken(String token) {
        this.token = token;
    }

    public String getInstance() {
        return instance;
    }

    @ParameterSafe
    public void setInstance(String instance) {
        this.instance = instance;
    }

    /**
     * Named like a boolean getter but returns the raw string.
     */
    public String isIndexAllSpaces() {
        return this.indexAllSpaces;
    }

    @ParameterSafe
    public void setIndexAllSpaces(String indexAllSpaces) {
        this.indexAllSpaces = indexAllSpaces;
    }

    public List<Map<String, Object>> getSpaces() {
        return this.spaces;
    }
}
