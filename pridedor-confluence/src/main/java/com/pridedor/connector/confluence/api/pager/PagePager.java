/*
 * Converts the pages and blog posts of a list of Confluence spaces into PageDTO records. The space
 * keys go to ContainerPager. For each key, prepareContainer loads that space's pages and posts
 * into pages, getSize reports how many there are, and preparePage converts an index range of them.
 * toDto gathers the title, plain body, creator, version creators, commenters, permitted users and
 * groups, and metadata for each item. Items that fail or convert to null are logged, counted in
 * stats and left out.
 */
package com.pridedor.connector.confluence.api.pager;

import com.atlassian.confluence.labels.Label;
import com.atlassian.confluence.pages.AbstractPage;
import com.atlassian.confluence.pages.BlogPost;
import com.atlassian.confluence.spaces.Space;
import com.atlassian.confluence.user.ConfluenceUser;
import com.pridedor.connector.confluence.api.ConfluenceDataAccessor;
import com.pridedor.connector.confluence.api.permissions.Rule;
import com.pridedor.connector.confluence.model.PageDTO;
import com.pridedor.connector.core.api.ContainerPager;
import com.pridedor.pbingest.CoredocOuterClass;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Wrapper for paginated page content
 */
public class PagePager extends ContainerPager<PageDTO, String> {
    private final ConfluenceDataAccessor confluenceDataAccessor;
    /**
     * Pages then blog posts of the space prepared last; preparePage indexes into this list, so
     * prepareContainer must fill it first.
     */
    protected List<AbstractPage> pages = Collections.emptyList();
    private final Stats stats = new Stats();

    /**
     * Counts only spaces that existed when prepared; it is used only in the log line.
     */
    int currentSpaceIndex = 0;

    public PagePager(ConfluenceDataAccessor confluenceDataAccessor, Collection<String> keys) {
        super(20, new ArrayList<>(keys));
        this.confluenceDataAccessor = confluenceDataAccessor;
    }

    @Override
    protected List<PageDTO> preparePage(int offset, int toIndex) {
        List<PageDTO> results = new ArrayList<>();
        // Covers offset inclusive to toIndex exclusive, so offset 20 and toIndex 35 attempt 15
        // items; the result is shorter when some fail.
        for (int i = offset; i < toIndex; i++) {
            boolean errored = false;
            try {
                PageDTO pageDTO = toDto(pages.get(i));
                // A null DTO means toDto gave up on the item, so it counts as an error without an
                // exception.
                if (pageDTO != null) {
                    results.add(pageDTO);
                } else {
                    errored = true;
                }
            } catch (Exception e) {
                LOGGER.error("Error while preparing a page of Page resource", e);
                errored = true;
            }
            stats.addResult(errored);
        }
        LOGGER.debug("Page error stats: {}", stats);
        return results;
    }

    @Override
    protected int getSize() {
        try {
            return pages.size();
        } catch (Exception e) {
            LOGGER.error("Error while getting the size of Page collection", e);
        }
        // Reached only when size failed; zero makes the space look empty.
        return 0;
    }

    /**
     * Keys are space keys. Pages come first and blog posts are appended after them, so for a space
     * with 30 pages and 5 posts, indices 30 to 34 are the posts. A space that no longer exists has
     * no pages, and currentSpaceIndex only advances when the space exists.
     */
    @Override
    protected void prepareContainer(String key) {
        Space space = confluenceDataAccessor.getSpaceManager().getSpace(key);
        // Emptied first, so a space that no longer exists does not repeat the previous one's pages.
        pages = Collections.emptyList();
        if (space != null) {
            // Copied into a new ArrayList so blog posts can be appended without changing the list
            // the page manager returned.
            pages = new ArrayList<>(confluenceDataAccessor.getPageManager().getPages(space, true));
            int numPages = pages.size();
            List<BlogPost> blogs = confluenceDataAccessor.getPageManager().getBlogPosts(space, true);
            int numBlogs = blogs.size();
            pages.addAll(blogs);

            // currentSpaceIndex++ sits among the log arguments, which Java evaluates even when
            // info logging is off, so the counter still advances.
            LOGGER.info("Prepared new space for indexing key={} (index={}): total_page_count={}, num_pages={}, num_blog_posts={}", key, currentSpaceIndex++, pages.size(), numPages, numBlogs);
        }
    }

    public PageDTO toDto(AbstractPage page) {
        // Null here reaches preparePage as an error.
        if (page == null) {
            return null;
        }

        String id = page.getIdAsString();
        long created = page.getCreationDate().getTime();
        long modified = page.getLastModificationDate().getTime();
        String title = "";
        try {
            title = page.getTitle();
        } catch (Exception e) {
            // Only failures whose message starts with the known collection-loading text are
            // tolerated, leaving an empty title; any other failure drops the whole page.
            if (isHibernateException(e)) {
                LOGGER.debug("Page with a possibly missing title. Page id={}", id, e);
            } else {
                LOGGER.error("Error while getting the title of Page id={}", id, e);
                return null;
            }
        }
        String body = "";
        try {
            body = page.getBodyAsStringWithoutMarkup();
        } catch (Exception e) {
            // Same rule as for the title: the known loading failure leaves an empty body, and
            // anything else drops the page.
            if (isHibernateException(e)) {
                LOGGER.debug("Page with a possibly missing body. Page id={}", id, e);
            } else {
                LOGGER.error("Error while getting the body of Page id={}", id, e);
                return null;
            }
        }
        ConfluenceUser author = page.getCreator();
        List<String> primaryContributors = confluenceDataAccessor.getVersionCreators(page);
        // A set, so a user who comments several times is listed once; anonymous commenters are
        // skipped.
        Set<String> secondaryContributors = new HashSet<>();

        // To extract the page contributors we take the users commenting on the page
        page.getComments().forEach(comment -> {
            String contribId = UserPager.getUserId(comment.getCreator());
            if (!contribId.equals(UserPager.ANON_USER_ID)) {
                secondaryContributors.add(contribId);
            }
        });

        Rule rule = confluenceDataAccessor.getPermittedEntities(page);

        // Map.of rejects null values, so a page with a null type, status or space key throws here,
        // and preparePage counts it as an error.
        CoredocOuterClass.Metadata meta = CoredocOuterClass.Metadata.newBuilder()
                .putAllStringValues(Map.of(
                        "type", page.getType(),
                        "status", page.getContentStatus(),
                        "labels", formatLabels(page.getLabels()),
                        "space_key", page.getSpaceKey(),
                        "space_id", String.valueOf(page.getSpace().getId()),
                        "space_name", page.getSpace().getName()
                        )
                )
                .build();

        // A null creator becomes UserPager.ANON_USER_ID through getUserId.
        return new PageDTO(id, created, modified, title, body, UserPager.getUserId(author), primaryContributors, new ArrayList<>(secondaryContributors),
                new ArrayList<>(rule.getUsers()), new ArrayList<>(rule.getGroups()), meta);
    }

    /**
     * Joins label names with a comma and a space, so labels a and b give a, b; null or no labels
     * give an empty string.
     */
    private String formatLabels(List<Label> labels) {
        if (labels == null || labels.isEmpty()) {
            return "";
        } else {
            List<String> strs = labels.stream().map(Label::getName).collect(Collectors.toList());
            return String.join(", ", strs);
        }
    }

    private boolean isHibernateException(Exception e) {
        // A null message counts as not matching.
        return e.getMessage() != null && e.getMessage().startsWith("Unable to resolve owner of loading collection");
    }
}
