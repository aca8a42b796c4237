/*
 * Describes one content source by its base URL and application kind. It has an instance label that
 * is "default" unless a constructor gives one, and a source ID that can only be set later.
 */
package com.pridedor.connector.core.model;

public class Source {

    /**
     * Each constant carries a short lowercase identifier, returned by getName.
     */
    public enum Application {
        JIRA("jiradc"),
        CONFLUENCE("confluencedc");

        private final String name;

        Application(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    private final String baseUrl;
    private final Application application;
    /**
     * The two-argument constructor keeps this default; the three-argument one overwrites it, even
     * with null.
     */
    private String instance = "default";
    /**
     * No constructor sets this, so it stays null until setSourceId is called.
     */
    private String sourceId;

    public Source(String baseUrl, Application application) {
        this.baseUrl = baseUrl;
        this.application = application;
    }

    public Source(String baseUrl, Application application, String instance) {
        this.baseUrl = baseUrl;
        this.application = application;
        this.instance = instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Application getApplication() {
        return application;
    }

    public String getInstance() {
        return instance;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setInstance(String instance) {
        this.instance = instance;
    }
}
