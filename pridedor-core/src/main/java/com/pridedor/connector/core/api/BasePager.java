package com.pridedor.connector.core.api;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pages through a source whose total is getSize(), at most limit records per page. offset only
 * moves forward, and only after preparePage returns.
 */
public abstract class BasePager<T> implements DataPager<T> {

    public static final Logger LOGGER = LoggerFactory.getLogger(BasePager.class);
    public List<T> currentPage = Collections.emptyList();
    public int offset = 0; // IDs positional offset
    private final int limit; // Limit of IDs retrieved all at once

    /**
     * Setting a limit of records pulled from data storage.
     *
     * @param limit maximum records pulled at once.
     */
    protected BasePager(int limit) {
        this.limit = limit;
    }

    /**
     * Provide records from data source. Scope between <i>offsets</i>.
     *
     * @param fromIndex the low endpoint (inclusive) of the subList.
     * @param toIndex   the high endpoint (exclusive) of the subList.
     * @return List of converted DTOs.
     */
    protected abstract List<T> preparePage(int fromIndex, int toIndex);

    /**
     * Number of all records to pull. This value will be used as the top limit to iterate all records.
     *
     * @return total number of records.
     */
    protected abstract int getSize();

    @Override
    public List<T> nextPage() {
        Boolean hasNext = hasNext();
        int size = getSize();
        LOGGER.debug("PAGER ({}) has_next_page={}, limit={}, offset={}, size={}",
                getClass().getSimpleName(), hasNext, limit, offset, size);
        if (hasNext) {
            // long keeps offset + limit from overflowing int. With size 250, limit 100 and offset
            // 200, idsLeft is 50, so toIndex becomes 250 and the last page holds 50 records.
            long toIndex = (long) offset + limit;
            int idsLeft = Math.max(0, size - offset);
            if (idsLeft < limit) {
                toIndex = (long) offset + idsLeft;
            }
            LOGGER.debug("PAGER ({}) offset={}, toIndex={}, page_size={}, idsLeft={}",
                    getClass().getSimpleName(), offset, toIndex, toIndex - offset, idsLeft);
            currentPage = preparePage(offset, (int) toIndex);
            offset = (int) toIndex;
        }
        // When nothing is left, the previously prepared page comes back again, so callers check
        // hasNext first.
        return currentPage;
    }

    @Override
    public boolean hasNext() {
        // getSize() is read on every call, so a source that grows between calls extends the
        // paging.
        return getSize() > offset;
    }

    @Override
    public Iterator<T> iterator() {
        // Iterates only the current page, not the whole source.
        Iterator<T> result = Collections.emptyIterator();
        if (currentPage != null) {
            result = currentPage.iterator();
        }
        return result;
    }
}
