package com.atlassian.confluence.labels;

/**
 * Stand-in for Confluence's API: a label on content.
 */
public class Label {
    private final String name;

    public Label(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
