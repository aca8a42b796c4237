/*
 * Checks the two pagers. BasePager splits one list into pages of a fixed size. ContainerPager
 * loads each container through prepareContainer, pages it the same way, and gives no page for an
 * empty one. drain copies each page because the pages here are subList views.
 */
package com.pridedor.connector.core.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;

class PagerTest {
    static List<List<Integer>> drain(DataPager<Integer> pager) {
        List<List<Integer>> pages = new ArrayList<>();
        while (pager.hasNext()) {
            pages.add(new ArrayList<>(pager.nextPage()));
        }
        return pages;
    }

    @Test
    void lastPageHoldsWhatIsLeft() {
        List<Integer> source = IntStream.range(0, 250).boxed().collect(Collectors.toList());
        // 250 items with a page size of 100 give pages of 100, 100 and 50, and the last page ends
        // at item 249.
        BasePager<Integer> pager = new BasePager<>(100) {
            @Override protected List<Integer> preparePage(int fromIndex, int toIndex) {
                return source.subList(fromIndex, toIndex);
            }

            @Override protected int getSize() {
                return source.size();
            }
        };
        List<List<Integer>> pages = drain(pager);
        assertEquals(List.of(100, 100, 50), pages.stream().map(List::size).collect(Collectors.toList()));
        assertEquals(249, pages.get(2).get(49));
        assertFalse(pager.hasNext());
    }

    @Test
    void emptyContainersAreSkipped() {
        List<List<Integer>> containers = new ArrayList<>(List.of(List.of(1, 2, 3), List.of(), List.of(), List.of(4)));
        // With a page size of 2, the first container splits into [1, 2] and [3]. A page never
        // spans two containers, and the two empty ones give no page.
        ContainerPager<Integer, List<Integer>> pager = new ContainerPager<>(2, containers) {
            private List<Integer> items = List.of();

            @Override protected void prepareContainer(List<Integer> container) {
                items = container;
            }

            @Override protected List<Integer> preparePage(int fromIndex, int toIndex) {
                return items.subList(fromIndex, toIndex);
            }

            @Override protected int getSize() {
                return items.size();
            }
        };
        assertEquals(List.of(List.of(1, 2), List.of(3), List.of(4)), drain(pager));
    }
}
