/*
 * Gson fills the lists from the content file; load then hands the store to each space, page and
 * blog post, and getById answers only for content registered through add.
 */
package stubs.confluence;

import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.pages.AbstractPage;
import com.atlassian.confluence.pages.BlogPost;
import com.atlassian.confluence.pages.Page;
import com.atlassian.confluence.spaces.Space;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * Part of the Confluence stand-in: the one in-memory content store, loaded from a JSON content
 * file. Pages and blog posts name their space by key (and a page its parent by id); comments,
 * their replies and attachments stand inside the content they are on.
 */
public class ContentStore {
    private String baseUrl = "";
    private List<ContentUser> users = new ArrayList<>();
    private List<ContentGroup> groups = new ArrayList<>();
    private List<String> globalViewUsers = new ArrayList<>();
    private List<String> globalViewGroups = new ArrayList<>();
    private List<Space> spaces = new ArrayList<>();
    private List<Page> pages = new ArrayList<>();
    private List<BlogPost> blogPosts = new ArrayList<>();
    private final transient Map<Long, ContentEntityObject> contentById = new HashMap<>();

    public static ContentStore load(Path file) throws IOException {
        ContentStore store = new Gson().fromJson(Files.readString(file), ContentStore.class);
        store.spaces.forEach(space -> space.index(store));
        Stream.<AbstractPage>concat(store.pages.stream(), store.blogPosts.stream())
                .forEach(page -> page.index(store, null));
        return store;
    }

    /**
     * With duplicate names the first in file order wins; a null name matches nothing.
     */
    private static <T> T byName(List<T> items, Function<T, String> nameOf, String name) {
        return items.stream().filter(item -> nameOf.apply(item).equals(name)).findFirst().orElse(null);
    }

    public void add(ContentEntityObject content) {
        contentById.put(content.getId(), content);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public List<ContentUser> getUsers() {
        return users;
    }

    public ContentUser getUser(String name) {
        return byName(users, ContentUser::getName, name);
    }

    public List<ContentGroup> getGroups() {
        return groups;
    }

    public ContentGroup getGroup(String name) {
        return byName(groups, ContentGroup::getName, name);
    }

    public List<String> getGlobalViewUsers() {
        return globalViewUsers;
    }

    public List<String> getGlobalViewGroups() {
        return globalViewGroups;
    }

    public List<Space> getSpaces() {
        return spaces;
    }

    public Space getSpace(String key) {
        return byName(spaces, Space::getKey, key);
    }

    public List<Page> getPages() {
        return pages;
    }

    public List<BlogPost> getBlogPosts() {
        return blogPosts;
    }

    public ContentEntityObject getById(long id) {
        return contentById.get(id);
    }
}
