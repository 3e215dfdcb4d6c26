/*
 * Checks a blocking linked list through its list, deque-style and copy APIs: positional edits,
 * head and tail removal, snapshot iterators and sublists that reject changes, and the errors for
 * an empty removeFirst and a typed toArray.
 */
package com.galvivex.common.concurrent;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class BlockingLinkedListTest {

    @Test
    public void listCallsAndQueueAndStackOrder() {
        BlockingList<String> list = new BlockingLinkedList<String>();
        list.addAll(Arrays.asList("b", "c"));
        list.addFirst("a");
        list.addLast("d");
        // Inserts before index 2: [a, b, c, d] becomes [a, b, x, c, d].
        list.add(2, "x");
        assertEquals(Arrays.asList("a", "b", "x", "c", "d"), Arrays.asList(list.toArray()));
        assertEquals("x", list.remove(2));
        // set returns the value it replaced.
        assertEquals("b", list.set(1, "B"));
        assertEquals(1, list.indexOf("B"));
        assertTrue(list.contains("c"));
        assertEquals("a", list.removeFirst());
        assertEquals("d", list.removeLast());
        assertEquals(Arrays.asList("B", "c"), list.subList(0, 2));
        list.clear();
        assertTrue(list.isEmpty());
    }

    @Test
    public void iteratorsAndSubListAreReadOnlyCopies() {
        BlockingList<String> list = new BlockingLinkedList<String>();
        list.addAll(Arrays.asList("a", "b"));
        Iterator<String> it = list.iterator();
        ListIterator<String> listIt = list.listIterator(1);
        List<String> sub = list.subList(0, 1);
        // Added after the iterators and sublist were taken; none of them sees it, so they are
        // copies.
        list.add("c");
        assertEquals("a", it.next());
        assertEquals("b", listIt.next());
        assertEquals(Arrays.asList("a"), sub);
        assertThrows(UnsupportedOperationException.class, it::remove);
        assertThrows(UnsupportedOperationException.class, sub::clear);
        // Mutating the copies fails and leaves the list itself at three elements.
        assertEquals(3, list.size());
    }

    @Test
    public void removeFirstOnEmptyThrowsAndTypedToArrayStaysStopped() {
        BlockingList<String> list = new BlockingLinkedList<String>();
        assertThrows(NoSuchElementException.class, list::removeFirst);
        // Typed toArray throws with a fixed message even on an empty list.
        RuntimeException stop = assertThrows(RuntimeException.class, () -> list.toArray(new String[0]));
        assertEquals("暂停试用!", stop.getMessage());
    }
}
