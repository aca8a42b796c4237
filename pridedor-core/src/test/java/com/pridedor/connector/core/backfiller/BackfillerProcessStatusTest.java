/*
 * Checks that BackfillerProcessStatus reports completion and termination only after start, that
 * completing clears termination, and that null error messages are ignored.
 */
package com.pridedor.connector.core.backfiller;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BackfillerProcessStatusTest {
    @Test
    void completionAndTerminationCountOnlyOnceStarted() {
        BackfillerProcessStatus status = new BackfillerProcessStatus();
        status.setTerminated(true);
        assertFalse(status.isCompleted() || status.isTerminated());

        // Once the run is started, the termination set earlier also makes it read as completed.
        status.setStarted(true);
        assertTrue(status.isCompleted() && status.isTerminated());

        // Setting completed explicitly makes termination read false.
        status.setCompleted(true);
        assertTrue(status.isCompleted());
        assertFalse(status.isTerminated());
    }

    @Test
    void nullErrorMessagesAreDropped() {
        BackfillerProcessStatus status = new BackfillerProcessStatus();
        status.addErrorMessage(null);
        assertFalse(status.isHasError());
        status.addErrorMessage("failed");
        assertTrue(status.isHasError());
    }
}
