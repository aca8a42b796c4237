package com.atlassian.sal.api.pluginsettings;

/**
 * Stand-in for Confluence's API: hands out the one global settings store.
 */
public class PluginSettingsFactory {
    private final PluginSettings globalSettings = new PluginSettings();

    public PluginSettings createGlobalSettings() {
        return globalSettings;
    }
}
