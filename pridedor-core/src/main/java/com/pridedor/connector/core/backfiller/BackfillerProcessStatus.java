/*
 * Records one backfill run for the worker thread, the response observer and callers, with every
 * accessor synchronized on the instance.
 */
package com.pridedor.connector.core.backfiller;

import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Class to save Backfiller Status:
 * <ul>
 * <li> Started date/time
 * <li> Finished date/time
 * <li> Error messages
 * <li> Completed state
 * <li> Request ids
 * </ul>
 */
public class BackfillerProcessStatus {

    private Date startedDate;
    private Date finishedDate;

    private final List<String> errorMessages = new LinkedList<>();

    private boolean started;
    private boolean completed;
    private boolean terminated;

    /**
     * Request ids are added and removed by callers, and the set holds each id once.
     */
    private final Set<String> requestsIds = new HashSet<>();

    public synchronized Date getStartedDate() {
        return startedDate;
    }

    public synchronized void setStartedDate(Date startedDate) {
        this.startedDate = startedDate;
    }

    public synchronized Date getFinishedDate() {
        return finishedDate;
    }

    public synchronized void setFinishedDate(Date finishedDate) {
        this.finishedDate = finishedDate;
    }

    public synchronized boolean isHasError() {
        return !errorMessages.isEmpty();
    }

    /**
     * Returns the internal list itself, not a copy, so later additions appear in it.
     */
    public synchronized List<String> getErrorMessages() {
        return errorMessages;
    }

    /**
     * Null messages, such as those of exceptions without one, are dropped, so they never make
     * isHasError true.
     */
    public synchronized void addErrorMessage(String errorMessage) {
        if (errorMessage != null) {
            errorMessages.add(errorMessage);
        }
    }

    public synchronized void addErrorMessages(List<String> errorMessages) {
        this.errorMessages.addAll(errorMessages);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void setStarted(boolean started) {
        this.started = started;
    }

    /**
     * Completion needs a started run plus either flag, so a started run flagged terminated counts
     * as completed at once, and a run never started never does.
     */
    public synchronized boolean isCompleted() {
        return started && (completed || terminated);
    }

    public synchronized void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Terminated only while the run is started and not yet completed; once completed is set, this
     * reads false even if terminate was called.
     */
    public synchronized boolean isTerminated() {
        return started && !completed && terminated;
    }

    public synchronized void setTerminated(boolean terminated) {
        this.terminated = terminated;
    }

    public synchronized Set<String> getRequestsIds() {
        return requestsIds;
    }

    public synchronized void addRequestId(String id) {
        requestsIds.add(id);
    }

    public synchronized void removeRequestId(String id) {
        requestsIds.remove(id);
    }

}
