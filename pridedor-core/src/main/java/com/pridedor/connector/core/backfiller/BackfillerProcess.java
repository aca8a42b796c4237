/*
 * Runs one backfill on its own thread. It asks the accessor for the collection order, opens a
 * feeder stream, then pages through each collection and publishes every entity on that stream.
 * Progress, errors and the end of the run go into a shared status object; the owning Backfiller
 * reads it and terminate flags it to stop the loops. An error in a single page is recorded and
 * paging goes on, while any other failure ends the run, though the stream request is still
 * completed.
 */
package com.pridedor.connector.core.backfiller;

import com.pridedor.connector.core.api.DataAccessor;
import com.pridedor.connector.core.api.DataPager;
import com.pridedor.connector.core.feeder.Feeder;
import com.pridedor.connector.core.feeder.FeederStream;
import com.pridedor.connector.core.model.dto.EntityDTOBase;
import com.pridedor.pbingest.Feed;

import io.grpc.stub.StreamObserver;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The job of this class is to read all source data and push to Feeder as a mainRequest.
 * Backfiller process has algorithm written one by one inside of {@link #run()}.
 *
 */
public class BackfillerProcess extends Thread {

    private static final Logger LOGGER = LoggerFactory.getLogger(BackfillerProcess.class);

    private final DataAccessor dataAccessor;
    private final Feeder feeder;

    /**
     * Shared with other threads: the Backfiller polls it, the response observer writes to it and
     * terminate sets its flag.
     */
    private final BackfillerProcessStatus backfillerProcessStatus;

    BackfillerProcess(DataAccessor dataAccessor, Feeder feeder) {
        this.dataAccessor = Objects.requireNonNull(dataAccessor,
                        "DataAccessor is NULL. Backfiller Process can't be created without DataAccessor!");
        this.feeder = Objects.requireNonNull(feeder,
                "Feeder is NULL. Backfiller Process can't be created without Feeder!");
        this.backfillerProcessStatus = new BackfillerProcessStatus();
    }

    @Override
    public void run() {
        // Declared outside the try, so a run that fails still half-closes the call it opened.
        FeederStream stream = null;
        try {
            // signal to caller who owns the thread about started process
            LOGGER.info("Backfiller process starting");
            backfillerProcessStatus.setStarted(true);
            backfillerProcessStatus.setStartedDate(new Date());

            List<String> dataCollectionsOrder = dataAccessor.getDataCollectionsOrder();
            Objects.requireNonNull(dataCollectionsOrder, "dataCollectionsOrder is NULL. Backfiller Process can't transform and publish NULL data collections!");

            // create a stream
            stream = setupFeederStream();

            // read user defined data collections
            for (String collectionName : dataCollectionsOrder) {
                LOGGER.info("Backfiller processing data collection starting: {}", collectionName);
                DataPager<? extends EntityDTOBase> entitiesToPublish = dataAccessor.getDataCollection(collectionName, feeder);
                Objects.requireNonNull(entitiesToPublish, "EntitiesToPublish is NULL. Backfiller Process can't transform and publish NULL data!");
                // page iterations
                while (entitiesToPublish.hasNext() && !backfillerProcessStatus.isTerminated()) {
                    // Errors from fetching or publishing one page are logged and stored, and the
                    // loop asks the pager again instead of ending the run.
                    try {
                        List<? extends EntityDTOBase> page = entitiesToPublish.nextPage();

                        LOGGER.debug("Start iterating page of collection: {} (size={})", collectionName, page.size());
                        // each object in page
                        for (final EntityDTOBase entity : page) {
                            if (backfillerProcessStatus.isTerminated()) {
                                break;
                            }
                            // transform single DTO (Entity) into DTO (final object) to feed
                            publishEntity(stream, entity);
                        }
                        LOGGER.debug("Finished iterating page of collection: {}", collectionName);
                    } catch (Exception e) {
                        LOGGER.error("Error while processing a page of records", e);
                        backfillerProcessStatus.addErrorMessage(e.getMessage());
                    }
                }
                LOGGER.info("Backfiller processing data collection finished: {}", collectionName);
            }
            stream.onCompletedRequest();
            LOGGER.info("Backfiller process finished");
        } catch (Throwable e) {
            // Catching Throwable records a null collection order, a null pager or a failure
            // opening the stream rather than letting it escape the thread.
            LOGGER.error("Backfiller process finished with error", e);
            backfillerProcessStatus.addErrorMessage(e.getMessage());
            if (stream != null) {
                stream.onCompletedRequest();
            }
        } finally {
            // Runs on every path, so isCompleted turns true once the thread ends even if the
            // server never calls onCompleted.
            backfillerProcessStatus.setFinishedDate(new Date());
            backfillerProcessStatus.setCompleted(true);
        }
    }

    private FeederStream setupFeederStream() {
        // Server responses only add error messages to the status, and a successful response is
        // ignored.
        return new FeederStream(feeder, new StreamObserver<Feed.PublishResponse>() {

            @Override
            public void onNext(Feed.PublishResponse publishResponse) {
                if (publishResponse.hasError()) {
                    String msg = publishResponse.getError().getMessage();
                    LOGGER.error("error in publish response: {}", msg);
                    backfillerProcessStatus.addErrorMessage(msg);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                LOGGER.error("Feeder server respond with error", throwable);
                backfillerProcessStatus.addErrorMessage(throwable.getMessage());
            }

            @Override
            public void onCompleted() {
                // Completion from the server can mark the status completed before run itself
                // returns.
                backfillerProcessStatus.setCompleted(true);
            }

        });
    }

    private void publishEntity(FeederStream stream, EntityDTOBase entity) {
        // A null entity is logged with the text null and is still handed to the stream.
        String id = "null";
        if (entity != null) {
            id = entity.getId();
        }
        LOGGER.trace("Feeder object: {}", id);
        stream.publishEntity(entity);
    }

    public BackfillerProcessStatus getStatus() {
        return backfillerProcessStatus;
    }

    /**
     * The flag stops the loops at their next check, and interrupt also wakes the thread if it is
     * blocked in an interruptible call.
     */
    void terminate() {
        backfillerProcessStatus.setTerminated(true);
        interrupt();
    }

}
