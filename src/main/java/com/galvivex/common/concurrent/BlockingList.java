/*
 * Adds insertion and removal at either end to the List contract.
 */
package com.galvivex.common.concurrent;

import java.util.List;

public interface BlockingList<E> extends List<E> {

	void addFirst(E e);

	void addLast(E e);

	E removeFirst();

	E removeLast();

}
