/*
 * Walks the pages and blog posts of a list of spaces in the same way as AttachmentPager and turns
 * each one's comments into DTOs. Each DTO takes its title from the first 30 characters of the
 * plain-text body. Its secondary contributors are the creators of replies, and its readers come
 * from the view rule of the comment's container.
 */
package com.pridedor.connector.confluence.api.pager;

import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.pages.Comment;
import com.atlassian.confluence.spaces.Space;
import com.pridedor.connector.confluence.api.ConfluenceDataAccessor;
import com.pridedor.connector.confluence.api.permissions.Rule;
import com.pridedor.connector.confluence.model.CommentDTO;
import com.pridedor.connector.core.api.DataPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.NotImplementedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CommentPager implements DataPager<CommentDTO> {

    private static final Logger LOG = LoggerFactory.getLogger(CommentPager.class);

    private final ConfluenceDataAccessor dataAccessor;
    /**
     * A null key collection leaves this empty, so hasNext is false from the start.
     */
    private List<String> spaceKeys = Collections.emptyList();
    private int curSpaceIndex = 0;
    private List<Long> pageIds = Collections.emptyList();
    private int curPageIndex = 0;

    public CommentPager(final ConfluenceDataAccessor dataAccessor, final Collection<String> spaceKeys) {
        this.dataAccessor = dataAccessor;
        if (spaceKeys != null) {
            this.spaceKeys = new ArrayList<>(spaceKeys);
        }
        // Loads the first space with content now, so hasNext is accurate before the first
        // nextPage.
        this.loadPageIds();
    }

    public List<CommentDTO> nextPage() {
        if (!hasNext()) {
            throw new NoSuchElementException("CommentPager has no more pages");
        }

        // Indexes move only after the DTOs are built, so if fetching the page throws, the next
        // call retries it.
        final ContentEntityObject page = dataAccessor.getPageManager().getById(pageIds.get(curPageIndex));
        final List<Comment> comments = page.getComments();
        final List<CommentDTO> dtos = toDtoList(comments);
        advance();
        return dtos;
    }

    /**
     * After the last page only the space index passes the end, while pageIds still holds the last
     * space's IDs, so both checks are needed.
     */
    public boolean hasNext() {
        return curSpaceIndex < spaceKeys.size() && curPageIndex < pageIds.size();
    }

    private void advance() {
        // Example: spaces [A, B] where B exists but has no content. After A's last page the space
        // index becomes 1, loadPageIds skips B and leaves the index at 2, and hasNext turns false.
        if (curPageIndex < (pageIds.size() - 1)) {
            // Advance within current space.
            curPageIndex += 1;
        } else if (curSpaceIndex < (spaceKeys.size() - 1)) {
            // Advance to next space and load page IDs.
            curSpaceIndex += 1;
            curPageIndex = 0;
            loadPageIds();
        } else {
            // Reached the end.
            curSpaceIndex += 1;
        }
    }

    private void loadPageIds() {
        if (curSpaceIndex >= spaceKeys.size()) {
            // Reached end, don't do anything.
            return;
        }

        final Space space = dataAccessor.getSpaceManager().getSpace(spaceKeys.get(curSpaceIndex));
        if (space == null) {
            // A space that no longer exists is passed over, as one without pages or blog posts.
            curSpaceIndex += 1;
            loadPageIds();
            return;
        }

        // Collect pages,
        final Set<Long> ids = new TreeSet<>();
        for (ContentEntityObject page : dataAccessor.getPageManager().getPages(space, true)) {
            try {
                ids.add(page.getId());
            } catch (RuntimeException e) {
                LOG.error("Unexpected failure in comment pager", e);
            }
        }

        // Collect blogs.
        for (ContentEntityObject page : dataAccessor.getPageManager().getBlogPosts(space, true)) {
            try {
                ids.add(page.getId());
            } catch (RuntimeException e) {
                LOG.error("Unexpected failure in comment pager", e);
            }
        }

        this.pageIds = new ArrayList<>(ids);
        if (pageIds.isEmpty()) {
            // A space without pages or blog posts is passed over, so the spaces after it are still
            // walked.
            curSpaceIndex += 1;
            loadPageIds();
        }
    }

    public Iterator<CommentDTO> iterator() {
        throw new NotImplementedException("Iterator is not implemented for CommentPager");
    }

    private List<CommentDTO> toDtoList(final List<Comment> comments) {
        final List<CommentDTO> dtos = new ArrayList<>();
        // A failure on one comment is logged and that comment is left out, so the others on the
        // page are still returned.
        for (var comment : comments) {
            try {
                dtos.add(this.toDto(comment));
            } catch (Exception err) {
                LOG.error("Error while preparing a Comment resource", err);
            }
        }
        return dtos;
    }

    public CommentDTO toDto(final Comment comment) {
        if (comment == null) {
            return null;
        }
        String id = comment.getIdAsString();

        ContentEntityObject container = comment.getContainer();
        // A comment without a container gets a null page ID and, further down, no readers.
        String pageId = container != null ? container.getIdAsString() : null;

        long created = comment.getCreationDate().getTime();
        long updated = comment.getLastModificationDate().getTime();

        String body = "";
        // A body that cannot be read is logged and left at its initial value, so the DTO is still
        // built.
        try {
            body = comment.getBodyAsStringWithoutMarkup();
        } catch (RuntimeException e) {
            LOG.error("Error while getting the body of Comment id={}", id, e);
        }
        // The title is the body cut to 30 characters: a 45-character body gives its first 30, and
        // a 12-character body is used whole.
        String title = body.length() > 30 ? body.substring(0, 30) : body;

        // Creators of every version of the comment, from getVersionCreators.
        var primaryContributors = dataAccessor.getVersionCreators(comment);

        List<String> secondaryContributors = new ArrayList<>();
        // Collect contributors to Comment Replies,
        // creator of the Comment itself is included in primary contributors.
        for (Comment child: comment.getChildren()) {
            try {
                secondaryContributors.add(UserPager.getUserId(child.getCreator()));
            } catch (RuntimeException e) {
                LOG.error("Error while getting the creator of a Comment", e);
            }
        }

        // Permissions are determined simply by the parent page permissions.
        List<String> readerUsers = new ArrayList<>();
        List<String> readerGroups = new ArrayList<>();
        // The container is looked up again by its ID parsed back to a long; if that lookup gives
        // null, both reader lists stay empty.
        if (pageId != null) {
            var containerId = Long.parseLong(pageId);
            var page = dataAccessor.getPageManager().getById(containerId);
            if (page != null) {
                // If anonymous users can view the page, this gives the single user "*" and no
                // groups.
                Rule rule = dataAccessor.getPermittedEntities(page);
                readerUsers.addAll(rule.getUsers());
                readerGroups.addAll(rule.getGroups());
            }
        }

        return new CommentDTO(
                id,
                pageId,
                created,
                updated,
                title,
                body,
                UserPager.getUserId(comment.getCreator()),
                primaryContributors,
                secondaryContributors,
                readerUsers,
                readerGroups);
    }

}
