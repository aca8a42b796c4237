package stubs.confluence;

import com.atlassian.user.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Confluence stand-in: a group of the content file with the names of its members.
 */
public class ContentGroup implements Group {
    private String name;
    private List<String> members = new ArrayList<>();

    @Override
    public String getName() {
        return name;
    }

    public List<String> getMembers() {
        return members;
    }
}
