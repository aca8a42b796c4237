package stubs.confluence;

import com.atlassian.confluence.user.ConfluenceUser;
import com.atlassian.crowd.embedded.atlassianuser.EmbeddedCrowdUser;
import com.atlassian.sal.api.user.UserKey;

/**
 * Part of the Confluence stand-in: a user of the content file; its key is its name.
 */
public class ContentUser implements ConfluenceUser, EmbeddedCrowdUser {
    private String name;
    private String fullName;
    private String email;
    private boolean active = true;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFullName() {
        return fullName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public UserKey getKey() {
        return new UserKey(name);
    }
}
