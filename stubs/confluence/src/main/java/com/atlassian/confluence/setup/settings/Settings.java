package com.atlassian.confluence.setup.settings;

/**
 * Stand-in for Confluence's API: Confluence's global settings.
 */
public class Settings {
    private final String baseUrl;

    public Settings(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
