/*
 * Keeps at most one backfill run per instance and starts, stops and reports on it. All access to
 * the current process goes through one lock.
 */
package com.pridedor.connector.core.backfiller;

import com.pridedor.connector.core.api.DataAccessor;
import com.pridedor.connector.core.feeder.Feeder;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Named
@Singleton
public class Backfiller {

    private BackfillerProcess process;

    private static final Object PROCESS_LOCK = new Object();

    private final Feeder feeder;
    private final DataAccessor dataAccessor;

    @Inject
    private Backfiller(Feeder feeder, DataAccessor dataAccessor) {
        this.feeder = feeder;
        this.dataAccessor = dataAccessor;
    }

    /**
     * A Thread can run only once, so a finished process is replaced by a new one, while an
     * unstarted one is started in place.
     */
    public void start() {
        synchronized (PROCESS_LOCK) {
            if (process == null || process.getStatus().isCompleted()) {
                process = new BackfillerProcess(dataAccessor, feeder);
            }

            // reuse the existing process if it is not running
            // create a new one if it is completed
            if (!process.getStatus().isStarted()) {
                process.start();
            }
        }
    }

    public void terminate() {
        synchronized (PROCESS_LOCK) {
            if (process != null && !process.getStatus().isCompleted()) {
                process.terminate();
            }
            // The feeder channel is closed even when no process exists or the run has already
            // completed.
            feeder.closeChannel();
        }
    }

    public BackfillerProcessStatus getProcessStatus() {
        synchronized (PROCESS_LOCK) {
            return process != null ? process.getStatus() : new BackfillerProcessStatus();
        }
    }

}
