/*
 * Serializable pair of arrays, batch key items and string enc key items; the accessors return and
 * store the array references themselves.
 */
package com.ralvovo.ama.data;

import java.io.Serializable;

public class BatchArgData<E> implements Serializable {

	private static final long serialVersionUID = 1L;

	private E[] batchKeyItems;

	private String[] encKeyItems;

	public E[] getBatchKeyItems() {
		return batchKeyItems;
	}

	public void setBatchKeyItems(E[] batchKeyItems) {
		this.batchKeyItems = batchKeyItems;
	}

	public String[] getEncKeyItems() {
		return encKeyItems;
	}

	public void setEncKeyItems(String[] encKeyItems) {
		this.encKeyItems = encKeyItems;
	}

}
