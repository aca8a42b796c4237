package com.atlassian.confluence.setup.settings;

import stubs.confluence.ContentStore;

/**
 * Stand-in for Confluence's API: the global settings, with the base URL of the content file.
 */
public class GlobalSettingsManager {
    private final ContentStore store;

    public GlobalSettingsManager(ContentStore store) {
        this.store = store;
    }

    public Settings getGlobalSettings() {
        return new Settings(store.getBaseUrl());
    }
}
