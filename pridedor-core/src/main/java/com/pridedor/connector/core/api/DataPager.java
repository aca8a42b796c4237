package com.pridedor.connector.core.api;

import java.util.List;

/**
 * The backfiller calls hasNext before every nextPage and stops that collection once it returns
 * false.
 */
public interface DataPager<T> extends Iterable<T> {

    /**
     * Next set of data to be returned by backfiller with same data type.
     *
     * @return new portion of the data.
     */
    List<T> nextPage();

    boolean hasNext();

}
