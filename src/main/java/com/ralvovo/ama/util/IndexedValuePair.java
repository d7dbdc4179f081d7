/*
 * sortByValue sorts values indirectly: it pairs each value with its position, sorts the pairs, and
 * returns the positions in value order. Example: [30, 10, 20] gives [1, 2, 0]; Collections.sort is
 * stable, so equal values keep input order. Pairs come from a static linked free list capped at 50
 * and guarded by one lock, so repeated sorts reuse objects.
 */
package com.ralvovo.ama.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * sortByValue: Convert a List of values to a List of IndexedValuePair, then sort it by its value.
 * 
 *
 */
public class IndexedValuePair<V extends Comparable<V>> implements Comparable<IndexedValuePair<V>> {

	private static IndexedValuePair sPool;
	private static int sPoolSize;
	private static final int MAX_POOL_SIZE = 50;
	private static final Object lock = new Object();

	private IndexedValuePair next;
	private Integer index;
	private V value;

	private IndexedValuePair() {
	}

	/**
	 * Pops the head of the free list under the lock. When the list is empty, a new pair is made
	 * outside the lock.
	 */
	private static IndexedValuePair obtain() {
		synchronized (lock) {
			if (sPool != null) {
				IndexedValuePair m = sPool;
				sPool = m.next;
				m.next = null;
				sPoolSize--;
				return m;
			}
		}
		return new IndexedValuePair();
	}

	/**
	 * Pushes this pair onto the list only while it holds fewer than 50. Beyond that, the pair is
	 * left for garbage collection.
	 */
	private void recycle() {
		synchronized (lock) {
			if (sPoolSize < MAX_POOL_SIZE) {
				next = sPool;
				sPool = this;
				sPoolSize++;
			}
		}
	}

	private static <V extends Comparable<V>> List<IndexedValuePair<V>> toPairList(List<V> values) {
		List<IndexedValuePair<V>> pairList = new ArrayList<IndexedValuePair<V>>(values.size());
		for (int i = 0, n = values.size(); i < n; ++i) {
			V value = values.get(i);
			IndexedValuePair<V> ivp = IndexedValuePair.obtain();
			ivp.index = i;
			ivp.value = value;
			pairList.add(ivp);
		}
		return pairList;
	}

	public static <V extends Comparable<V>> List<Integer> sortByValue(List<V> values) {
		List<IndexedValuePair<V>> pairList = toPairList(values);
		Collections.sort(pairList);

		List<Integer> indexList = new ArrayList<Integer>();
		for (IndexedValuePair<V> pair : pairList) {
			indexList.add(pair.index);
			// pairs go back to the pool only once they are no longer in use
			pair.recycle();
		}
		return indexList;
	}

	@Override
	public int compareTo(IndexedValuePair<V> another) {
		System.out.println("compare (" + value + " , " + another.value + ")");
		return this.value.compareTo(another.value);
	}

	@Override
	public String toString() {
		return "{index=" + index + "," + value + "}";
	}

}
