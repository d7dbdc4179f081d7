package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list so that it travels as a JSON object with a single "list" member.
 */
public class SkyListWrapper<E> implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<E> list = new ArrayList<E>();

	/**
	 * Whether the server has more records after these.
	 */
	public Boolean moreInfo;

	/**
	 * The number of records in all, when the server counts them.
	 */
	public Long totalCount;

	public SkyListWrapper() {
	}

	public List<E> getList() {
		return list;
	}

	public void setList(List<E> list) {
		this.list = list;
	}

	public Boolean getMoreInfo() {
		return moreInfo;
	}

	public Long getTotalCount() {
		return totalCount;
	}

	@Override
	public String toString() {
		return "SkyListWrapper [moreInfo=" + moreInfo + ", totalCount=" + totalCount + ", list=" + list + "]";
	}
}
