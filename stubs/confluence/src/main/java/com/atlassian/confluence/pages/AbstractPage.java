package com.atlassian.confluence.pages;

import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.labels.Label;
import com.atlassian.confluence.spaces.Space;
import com.atlassian.confluence.spaces.Spaced;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in for Confluence's API: a page or blog post in a space, with its labels and status.
 */
public abstract class AbstractPage extends ContentEntityObject implements Spaced {
    private String space;
    private String status = "current";
    private List<String> labels = new ArrayList<>();

    public abstract String getType();

    public String getContentStatus() {
        return status;
    }

    public List<Label> getLabels() {
        return labels.stream().map(Label::new).collect(Collectors.toList());
    }

    public String getSpaceKey() {
        return space;
    }

    @Override
    public Space getSpace() {
        return store.getSpace(space);
    }
}
