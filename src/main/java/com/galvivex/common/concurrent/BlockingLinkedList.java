/*
 * Wraps a LinkedList so the List calls and the four end operations from BlockingList share one
 * read-write lock. The locking methods each take the lock, delegate to the inner list and release
 * the lock in a finally block, so an exception from the list, such as a bad index, still unlocks.
 * The lock is released between calls, so a check followed by an action, like isEmpty then
 * removeFirst, is not atomic unless the caller synchronizes.
 */
package com.galvivex.common.concurrent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A List whose mutating calls hold a write lock and whose lookups hold a read lock, so one writer
 * excludes all readers. Iterators and sub-lists are read-only copies taken under the read lock.
 */
public class BlockingLinkedList<E> implements BlockingList<E> {

	/**
	 * Backing list; it is read or changed only while LOCK is held, which is why views of it are
	 * copied before being returned.
	 */
	private LinkedList<E> list = new LinkedList<E>();

	/**
	 * Many readers may hold the read side at once, while a writer waits for all readers to leave
	 * and then excludes them.
	 */
	private ReadWriteLock LOCK = new ReentrantReadWriteLock();

	public int size() {
		LOCK.readLock().lock();
		try {
			return list.size();
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public boolean isEmpty() {
		LOCK.readLock().lock();
		try {
			return list.isEmpty();
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public boolean contains(Object o) {
		LOCK.readLock().lock();
		try {
			return list.contains(o);
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public Iterator<E> iterator() {
		LOCK.readLock().lock();
		try {
			// The copy is taken under the read lock, so the iterator walks a snapshot: later
			// writes don't show, no ConcurrentModificationException arises, and remove() on it
			// throws UnsupportedOperationException.
			return Collections.unmodifiableList(new ArrayList<E>(list)).iterator();
		} finally {
			LOCK.readLock().unlock();
		}
	}

	/**
	 * LinkedList.toArray returns a new array, so the caller keeps a snapshot after the lock is
	 * released.
	 */
	public Object[] toArray() {
		LOCK.readLock().lock();
		try {
			return list.toArray();
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public <T> T[] toArray(T[] a) {
		throw new RuntimeException("暂停试用!");
	}

	public boolean add(E e) {
		LOCK.writeLock().lock();
		try {
			return list.add(e);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public boolean remove(Object o) {
		LOCK.writeLock().lock();
		try {
			return list.remove(o);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public boolean containsAll(Collection<?> c) {
		LOCK.readLock().lock();
		try {
			return list.containsAll(c);
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public boolean addAll(Collection<? extends E> c) {
		LOCK.writeLock().lock();
		try {
			return list.addAll(c);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	/**
	 * The index must lie in 0..size(), or LinkedList throws IndexOutOfBoundsException, and the
	 * finally block still releases the write lock.
	 */
	public boolean addAll(int index, Collection<? extends E> c) {
		LOCK.writeLock().lock();
		try {
			return list.addAll(index, c);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public boolean removeAll(Collection<?> c) {
		LOCK.writeLock().lock();
		try {
			return list.removeAll(c);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public boolean retainAll(Collection<?> c) {
		LOCK.writeLock().lock();
		try {
			return list.retainAll(c);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public void clear() {
		LOCK.writeLock().lock();
		try {
			list.clear();
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public E get(int index) {
		LOCK.readLock().lock();
		try {
			return list.get(index);
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public E set(int index, E element) {
		LOCK.writeLock().lock();
		try {
			return list.set(index, element);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public void add(int index, E element) {
		LOCK.writeLock().lock();
		try {
			list.add(index, element);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public E remove(int index) {
		LOCK.writeLock().lock();
		try {
			return list.remove(index);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public int indexOf(Object o) {
		LOCK.readLock().lock();
		try {
			return list.indexOf(o);
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public int lastIndexOf(Object o) {
		LOCK.readLock().lock();
		try {
			return list.lastIndexOf(o);
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public ListIterator<E> listIterator() {
		LOCK.readLock().lock();
		try {
			return Collections.unmodifiableList(new ArrayList<E>(list)).listIterator();
		} finally {
			LOCK.readLock().unlock();
		}
	}

	/**
	 * The index is checked against the copy, so it must lie in 0..size() as of the moment of
	 * copying.
	 */
	public ListIterator<E> listIterator(int index) {
		LOCK.readLock().lock();
		try {
			return Collections.unmodifiableList(new ArrayList<E>(list)).listIterator(index);
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public List<E> subList(int fromIndex, int toIndex) {
		LOCK.readLock().lock();
		try {
			// LinkedList.subList returns a view, so it is copied before unlocking; returning the
			// view itself would let callers read the list without the lock.
			return Collections.unmodifiableList(new ArrayList<E>(list.subList(fromIndex, toIndex)));
		} finally {
			LOCK.readLock().unlock();
		}
	}

	public void addFirst(E e) {
		LOCK.writeLock().lock();
		try {
			list.addFirst(e);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public void addLast(E e) {
		LOCK.writeLock().lock();
		try {
			list.addLast(e);
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	/**
	 * Throws NoSuchElementException on an empty list, as LinkedList does.
	 */
	public E removeFirst() {
		LOCK.writeLock().lock();
		try {
			return list.removeFirst();
		} finally {
			LOCK.writeLock().unlock();
		}
	}

	public E removeLast() {
		LOCK.writeLock().lock();
		try {
			return list.removeLast();
		} finally {
			LOCK.writeLock().unlock();
		}
	}

}
