/*
 * Turns Confluence events into connector entity DTOs and passes each one, with a delete or a
 * create/update/view type, to the core EventHandler along with the shared Feeder. The bean
 * registers itself with the event publisher once Spring has built it and unregisters when it is
 * disposed, so handleEvent only receives events between those two calls. For every event,
 * handleEvent asks defineEntity for a DTO, and events it does not recognise yield null and are
 * skipped. User and group create or remove events also flag the shared UserCache for a refresh.
 * Any exception raised while mapping or handing off an event is logged and swallowed.
 */
package com.pridedor.connector.confluence.events;

import com.atlassian.confluence.event.events.ConfluenceEvent;
import com.atlassian.confluence.event.events.content.attachment.AttachmentCreateEvent;
import com.atlassian.confluence.event.events.content.attachment.AttachmentEvent;
import com.atlassian.confluence.event.events.content.attachment.AttachmentTrashedEvent;
import com.atlassian.confluence.event.events.content.attachment.AttachmentUpdateEvent;
import com.atlassian.confluence.event.events.content.attachment.GeneralAttachmentRestoreEvent;
import com.atlassian.confluence.event.events.content.blogpost.BlogPostCreateEvent;
import com.atlassian.confluence.event.events.content.blogpost.BlogPostEvent;
import com.atlassian.confluence.event.events.content.blogpost.BlogPostRestoreEvent;
import com.atlassian.confluence.event.events.content.blogpost.BlogPostTrashedEvent;
import com.atlassian.confluence.event.events.content.blogpost.BlogPostUpdateEvent;
import com.atlassian.confluence.event.events.content.comment.CommentCreateEvent;
import com.atlassian.confluence.event.events.content.comment.CommentEvent;
import com.atlassian.confluence.event.events.content.comment.CommentRemoveEvent;
import com.atlassian.confluence.event.events.content.comment.CommentUpdateEvent;
import com.atlassian.confluence.event.events.content.page.PageCreateEvent;
import com.atlassian.confluence.event.events.content.page.PageEvent;
import com.atlassian.confluence.event.events.content.page.PageRestoreEvent;
import com.atlassian.confluence.event.events.content.page.PageTrashedEvent;
import com.atlassian.confluence.event.events.content.page.PageUpdateEvent;
import com.atlassian.confluence.event.events.group.GroupCreateEvent;
import com.atlassian.confluence.event.events.group.GroupEvent;
import com.atlassian.confluence.event.events.group.GroupRemoveEvent;
import com.atlassian.confluence.event.events.space.SpaceCreateEvent;
import com.atlassian.confluence.event.events.space.SpaceEvent;
import com.atlassian.confluence.event.events.space.SpaceRemoveEvent;
import com.atlassian.confluence.event.events.space.SpaceUpdateEvent;
import com.atlassian.confluence.event.events.types.Removed;
import com.atlassian.confluence.event.events.types.Trashed;
import com.atlassian.confluence.event.events.user.UserCreateEvent;
import com.atlassian.confluence.event.events.user.UserEvent;
import com.atlassian.confluence.event.events.user.UserRemoveEvent;
import com.atlassian.event.api.EventPublisher;
import com.atlassian.plugin.spring.scanner.annotation.imports.ConfluenceImport;
import com.pridedor.connector.confluence.api.ConfluenceDataAccessor;
import com.pridedor.connector.confluence.api.pager.AttachmentPager;
import com.pridedor.connector.confluence.api.pager.CommentPager;
import com.pridedor.connector.confluence.api.pager.GroupPager;
import com.pridedor.connector.confluence.api.pager.PagePager;
import com.pridedor.connector.confluence.api.pager.SpacePager;
import com.pridedor.connector.confluence.api.pager.UserPager;
import com.pridedor.connector.confluence.api.permissions.UserCache;
import com.pridedor.connector.core.events.EventHandler;
import com.pridedor.connector.core.feeder.Feeder;
import com.pridedor.connector.core.model.dto.EntityDTOBase;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Named;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;

@Named
public class EventListener implements InitializingBean, DisposableBean {
    private static final Logger LOGGER = LoggerFactory.getLogger(EventListener.class);
    @ConfluenceImport
    private final EventPublisher eventPublisher;
    private final ConfluenceDataAccessor confluenceDataAccessor;
    private final Feeder feeder;
    /**
     * Shared cache that is only told a refresh is needed; it is never read here.
     */
    private final UserCache userCache;

    @Inject
    public EventListener(EventPublisher eventPublisher, ConfluenceDataAccessor confluenceDataAccessor, Feeder feeder, UserCache userCache) {
        this.eventPublisher = eventPublisher;
        this.feeder = feeder;
        this.confluenceDataAccessor = confluenceDataAccessor;
        this.userCache = userCache;
    }

    /**
     * Subscribed to the base ConfluenceEvent type, so every Confluence event arrives here and
     * defineEntity does the filtering.
     */
    @com.atlassian.event.api.EventListener
    public void handleEvent(ConfluenceEvent event) {
        try {
            EntityDTOBase entity = defineEntity(event);

            if (entity != null) {
                // The type is chosen from the event's marker interfaces, not from which branch
                // matched; a trashed page or a removed space gives DELETE, while a created or
                // updated one gives CREATE_UPDATE_VIEW.
                EventHandler.EventType eventType = isDeleteEvent(event)
                        ? EventHandler.EventType.DELETE
                        : EventHandler.EventType.CREATE_UPDATE_VIEW;
                // The handler is given the type, feeder and entity through its constructor, and
                // the new object is not kept.
                new EventHandler(eventType, this.feeder, entity);
            }
        } catch (Exception e) {
            // Catching here stops one failing event, for example a DTO constructor rejecting a
            // missing value, from propagating back into the event publisher.
            LOGGER.error("Exception appeared while handling event! " + e.getMessage(), e);
        }
    }

    private boolean isDeleteEvent(ConfluenceEvent event) {
        // True when the event implements either the Trashed or the Removed marker interface; every
        // other event counts as create, update or view.
        return event instanceof Trashed || event instanceof Removed;
    }

    /**
     * Checks groups of concrete event classes in order and, on the first match, casts the event to
     * its family base type and builds a DTO with the matching pager. The casts hold because each
     * listed class belongs to that family. Events of any other class, such as views or label
     * changes, return null.
     */
    private EntityDTOBase defineEntity(ConfluenceEvent event) {
        if (event instanceof UserCreateEvent || event instanceof UserRemoveEvent) {
            // The refresh flag is set before the DTO is built, so it stays set even if toDto then
            // throws.
            userCache.setRefreshRequired();
            return new UserPager(confluenceDataAccessor, null).toDto(((UserEvent) event).getUser());
        } else if (event instanceof GroupCreateEvent || event instanceof GroupRemoveEvent) {
            // Group membership changes the user data, so the same cache is flagged here as for
            // users.
            userCache.setRefreshRequired();
            return new GroupPager(confluenceDataAccessor, null).toDto(((GroupEvent) event).getGroup());
        } else if (event instanceof SpaceCreateEvent || event instanceof SpaceRemoveEvent || event instanceof SpaceUpdateEvent) {
            return new SpacePager(confluenceDataAccessor, Collections.emptyList()).toDto(((SpaceEvent) event).getSpace());
        } else if (event instanceof AttachmentCreateEvent || event instanceof AttachmentTrashedEvent
                || event instanceof AttachmentUpdateEvent || event instanceof GeneralAttachmentRestoreEvent) {
            return new AttachmentPager(confluenceDataAccessor, feeder, Collections.emptyList()).toDto(((AttachmentEvent) event).getAttachment());
        } else if (event instanceof PageUpdateEvent || event instanceof PageCreateEvent
                || event instanceof PageTrashedEvent || event instanceof PageRestoreEvent) {
            return new PagePager(confluenceDataAccessor, Collections.emptyList()).toDto(((PageEvent) event).getPage());
        } else if (event instanceof BlogPostCreateEvent || event instanceof BlogPostTrashedEvent
                || event instanceof BlogPostUpdateEvent || event instanceof BlogPostRestoreEvent) {
            // Blog posts go through PagePager as well, so they are represented like pages.
            return new PagePager(confluenceDataAccessor, Collections.emptyList()).toDto(((BlogPostEvent) event).getBlogPost());
        } else if (event instanceof CommentCreateEvent || event instanceof CommentRemoveEvent
                || event instanceof CommentUpdateEvent) {
            return new CommentPager(confluenceDataAccessor, Collections.emptyList()).toDto(((CommentEvent) event).getComment());
        }

        return null;
    }

    @Override
    public void afterPropertiesSet() {
        eventPublisher.register(this);
    }

    @Override
    public void destroy() {
        eventPublisher.unregister(this);
    }
}
