/*
 * Walks the pages and blog posts of a list of spaces one at a time and turns each one's
 * attachments into DTOs, uploading each attachment's contents through the feeder. State is a space
 * index, the sorted page ID list of the current space and a page index into it. loadPageIds fills
 * that list and skips missing or empty spaces, and advance moves to the next page or space after
 * each nextPage. Callers check hasNext before nextPage.
 */
package com.pridedor.connector.confluence.api.pager;

import com.atlassian.confluence.core.ContentEntityObject;
import com.atlassian.confluence.pages.Attachment;
import com.atlassian.confluence.spaces.Space;
import com.atlassian.confluence.user.ConfluenceUser;
import com.pridedor.connector.confluence.api.ConfluenceDataAccessor;
import com.pridedor.connector.confluence.model.AttachmentDTO;
import com.pridedor.connector.core.api.DataPager;
import com.pridedor.connector.core.feeder.Feeder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.NotImplementedException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentPager implements DataPager<AttachmentDTO> {

    private static final Logger LOG = LoggerFactory.getLogger(AttachmentPager.class);

    private final ConfluenceDataAccessor dataAccessor;
    private final Feeder feeder;
    /**
     * Copied into a list so spaces can be addressed by index; null leaves the empty list, so
     * hasNext is false from the start.
     */
    private List<String> spaceKeys = Collections.emptyList();
    private int curSpaceIndex = 0;
    private List<Long> pageIds = Collections.emptyList();
    private int curPageIndex = 0;

    public AttachmentPager(final ConfluenceDataAccessor dataAccessor, final Feeder feeder,
                           final Collection<String> spaceKeys) {
        this.dataAccessor = dataAccessor;
        this.feeder = feeder;
        if (spaceKeys != null) {
            this.spaceKeys = new ArrayList<>(spaceKeys);
        }
        // Loads the first space that has content right away, so hasNext is accurate before the
        // first nextPage.
        this.loadPageIds();
    }

    public List<AttachmentDTO> nextPage() {
        if (!hasNext()) {
            throw new NoSuchElementException("AttachmentPager has no more pages");
        }

        // The page is fetched again by ID on each call, and the indexes move only after the DTOs
        // are built, so if the fetch throws, the next call tries the same page.
        final ContentEntityObject page = dataAccessor.getPageManager().getById(pageIds.get(curPageIndex));
        final List<Attachment> attachments = page.getAttachments();
        final List<AttachmentDTO> dtos = toDtoList(attachments);
        advance();
        return dtos;
    }

    public boolean hasNext() {
        // Both checks are needed: after the last page the space index moves past the end while
        // pageIds still holds the last space's IDs.
        return curSpaceIndex < spaceKeys.size() && curPageIndex < pageIds.size();
    }

    private void advance() {
        // Example: spaces [A, B] with A holding pages [5, 9]. After page 5 the page index becomes
        // 1. After page 9 the space index becomes 1 and B's IDs are loaded. After B's last page
        // the space index becomes 2, which ends the walk.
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
            // An entry whose ID cannot be read is logged and left out, and collecting the rest of
            // the space goes on.
            try {
                ids.add(page.getId());
            } catch (RuntimeException e) {
                LOG.error("Unexpected failure in attachment pager", e);
            }
        }

        // Collect blogs.
        for (ContentEntityObject page : dataAccessor.getPageManager().getBlogPosts(space, true)) {
            try {
                ids.add(page.getId());
            } catch (RuntimeException e) {
                LOG.error("Unexpected failure in attachment pager", e);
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

    public Iterator<AttachmentDTO> iterator() {
        throw new NotImplementedException("Iterator is not implemented for AttachmentPager");
    }

    /**
     * A failure on one attachment is logged and that attachment is left out, so the rest of the
     * page's attachments are still returned.
     */
    private List<AttachmentDTO> toDtoList(final List<Attachment> attachments) {
        final List<AttachmentDTO> dtos = new ArrayList<>();
        for (var attachment : attachments) {
            try {
                dtos.add(this.toDto(attachment));
            } catch (Exception err) {
                LOG.error("Error while preparing a Attachment resource", err);
            }
        }
        return dtos;
    }

    public AttachmentDTO toDto(final Attachment attachment) {
        if (attachment == null) {
            return null;
        }

        LOG.info("Processing attachment: {}", attachment.getIdAsString());

        String id = attachment.getIdAsString();

        String mimeType = "";
        // If the media type cannot be read, no DTO is built and nothing is uploaded; the message
        // check only picks whether this is logged as a warning or an error.
        try {
            mimeType = attachment.getMediaType();
        } catch (Exception e) {
            if (isHibernateException(e)) {
                LOG.warn("Attachment with a possibly missing mimeType. Attachment id={}", id, e);
                return null;
            } else {
                LOG.error("Error while getting the mimeType of Attachment id={}", id, e);
                return null;
            }
        }

        long created = attachment.getCreationDate().getTime();
        long updated = attachment.getLastModificationDate().getTime();
        String title = attachment.getTitle();
        String webUrl = attachment.getDownloadPath();
        ConfluenceUser author = attachment.getCreator();

        final Set<String> secondaryContributors = new HashSet<>();

        // Collect the creators of the comments of the attachment,
        attachment.getComments().forEach(comment -> {
            var contribId = UserPager.getUserId(comment.getCreator());
            if (contribId.equals(UserPager.ANON_USER_ID)) {
                return;
            }

            secondaryContributors.add(contribId);
        });

        // Readers come from the attachment's container, the page or blog post, not from the
        // attachment itself.
        var rule = dataAccessor.getPermittedEntities(attachment.getContainer());

        // Binary contents
        String downloadKey = "";
        // The stream is closed by try-with-resources; if reading or uploading fails, the error is
        // logged and the DTO is still built, with downloadKey left at its initial value.
        try (var is = attachment.getContentsAsStream()) {
            downloadKey = feeder.uploadTemporaryAsset(is, mimeType, "");
        } catch (Exception err) {
            LOG.error("Error while uploading attachment contents", err);
        }

        return new AttachmentDTO(
                id,
                mimeType,
                created,
                updated,
                title,
                webUrl,
                downloadKey,
                UserPager.getUserId(author),
                dataAccessor.getVersionCreators(attachment),
                new ArrayList<>(secondaryContributors),
                new ArrayList<>(rule.getUsers()),
                new ArrayList<>(rule.getGroups()));
    }

    boolean isHibernateException(Exception e) {
        return e.getMessage().startsWith("Unable to resolve owner of loading collection");
    }

}
