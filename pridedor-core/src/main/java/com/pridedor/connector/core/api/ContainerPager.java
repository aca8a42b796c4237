/*
 * Pages through a queue of containers in turn, reusing BasePager's offset paging within each; when
 * one runs dry, hasNext loads the next.
 */
package com.pridedor.connector.core.api;

import java.util.List;

import lombok.Getter;

@Getter
public abstract class ContainerPager<T, U> extends BasePager<T> {

    private final List<U> containers;

    protected ContainerPager(int limit, List<U> containers) {
        super(limit);
        this.containers = containers;
    }

    public U getNextContainer() {
        final U container = containers.get(0);
        containers.remove(0);
        return container;
    }

    protected abstract void prepareContainer(U container);

    @Override
    public boolean hasNext() {
        var hasNext = false;
        if (getSize() > offset) {
            hasNext = true;
        } else if (!containers.isEmpty()) {
            // This removes the head of the list, so the list must be mutable. If a prepared
            // container has no records, the recursive call moves on to the next one.
            prepareContainer(getNextContainer());
            resetCounters();
            hasNext = hasNext();
        }
        return hasNext;
    }

    private void resetCounters() {
        offset = 0;
    }

}
