/*
 * Counts attempted items and failures for a pager's debug log lines.
 */
package com.pridedor.connector.confluence.api.pager;

public class Stats {
    private int errorCount = 0;
    private int totalCount = 0;

    public int getErrorCount() {
        return errorCount;
    }

    public int getPageCount() {
        return totalCount;
    }

    public void addResult(boolean errored) {
        totalCount++;
        if (errored)
            errorCount++;
    }

    public String toString() {
        // Integer percentage, so 3 errors out of 40 prints 3 / 40 (7 %); a zero total prints 0 %
        // instead of dividing by zero.
        return String.format("%d / %d (%d %%)", errorCount, totalCount, totalCount == 0 ? 0 : 100 * errorCount / totalCount);
    }
}
