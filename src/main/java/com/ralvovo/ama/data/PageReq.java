package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * Paging request sent inside a query: which page to read and how many records a page holds.
 */
public class PageReq implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer pageNumber;
	private Integer pageSize;

	public PageReq() {
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	@Override
	public String toString() {
		return "PageReq [pageNumber=" + pageNumber + ", pageSize=" + pageSize + "]";
	}
}
