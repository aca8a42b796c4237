/*
 * Sends one entity change in the background: the constructor checks its three inputs and hands the
 * instance to a shared pool, whose run opens a FeederStream on the given Feeder, sends the entity
 * as a delete or an upsert, and half-closes the call. Failures reach only the log.
 */
package com.pridedor.connector.core.events;

import com.pridedor.connector.core.feeder.Feeder;
import com.pridedor.connector.core.feeder.FeederStream;
import com.pridedor.connector.core.model.dto.EntityDTOBase;
import com.pridedor.pbingest.Feed;

import io.grpc.stub.StreamObserver;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventHandler extends Thread {
    private static final Logger LOGGER = LoggerFactory.getLogger(EventHandler.class);

    public enum EventType {
        CREATE_UPDATE_VIEW,
        DELETE
    }

    /**
     * Shared by every instance, so at most ten events are sent at once and the rest wait in the
     * pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(10);

    protected final EventType eventType;
    protected final Feeder feeder;
    protected final EntityDTOBase entity;

    public EventHandler (EventType eventType, Feeder feeder, EntityDTOBase entity) {
        this.eventType = Objects.requireNonNull(eventType, "EventType is NULL! EventHandler can't be created without EventType.");
        this.feeder = Objects.requireNonNull(feeder, "Feeder is NULL! EventHandler can't be created without Feeder.");
        this.entity = Objects.requireNonNull(entity, "Entity is NULL! EventHandler can't be created without Entity.");
        // Creating an instance is enough to schedule it, and run executes on a pool thread rather
        // than as a started Thread of its own.
        EXECUTOR.execute(this);
    }

    @Override
    public void run() {
        try {
            // A new FeederStream per event gives each event its own Publish call; this observer
            // only logs server replies.
            FeederStream stream = new FeederStream(feeder, new StreamObserver<>() {
                @Override
                public void onNext(Feed.PublishResponse publishResponse) {
                    if(publishResponse.hasError()) {
                        LOGGER.error("Event handler feeder stream error: {}", publishResponse.getError().getMessage());
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    LOGGER.error("Event handler feeder stream error", throwable);

                }

                @Override
                public void onCompleted() {
                    LOGGER.info("Event handler feeder stream completed");
                }
            });
            // Any type other than DELETE, which here is only CREATE_UPDATE_VIEW, is sent as an
            // upsert.
            if(EventType.DELETE.equals(eventType)) {
                stream.deleteEntity(entity);
            } else {
                stream.publishEntity(entity);
            }
            stream.onCompletedRequest();
        } catch (Exception e) {
            LOGGER.error("Exception appeared while handling event!" + e.getMessage(), e);
        }
    }
}
