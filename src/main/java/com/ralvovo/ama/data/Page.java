package com.ralvovo.ama.data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * One page of a query result as the server sends it: the records of the page plus the paging
 * figures. The HTTP headers of the reply are handed in through setHeaders and are not part of the
 * JSON body.
 */
public class Page<E> implements Serializable, HttpHeaderAware {

	private static final long serialVersionUID = 1L;

	private List<E> list;
	private Integer pageNo;
	private Integer pageSize;
	private Integer totalPages;
	private Integer totalRecs;
	private List<String> columnNames;

	/**
	 * Transient, so the JSON mapper neither writes nor expects it.
	 */
	private transient Map<String, String> headers;

	public Page() {
	}

	public List<E> getList() {
		return list;
	}

	public void setList(List<E> list) {
		this.list = list;
	}

	public Integer getPageNo() {
		return pageNo;
	}

	public void setPageNo(Integer pageNo) {
		this.pageNo = pageNo;
	}

	public Integer getPageSize() {
		return pageSize;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public Integer getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(Integer totalPages) {
		this.totalPages = totalPages;
	}

	public Integer getTotalRecs() {
		return totalRecs;
	}

	public void setTotalRecs(Integer totalRecs) {
		this.totalRecs = totalRecs;
	}

	public List<String> getColumnNames() {
		return columnNames;
	}

	/**
	 * Page numbers start at 1; before any page the next one is 1.
	 */
	public Integer getNextPageNo() {
		return pageNo == null ? 1 : pageNo + 1;
	}

	/**
	 * Whether a page follows this one.
	 */
	public boolean isShowNextPage() {
		return pageNo != null && totalPages != null && pageNo < totalPages;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public void setHeaders(Map<String, String> headers) {
		this.headers = headers;
	}

	@Override
	public String toString() {
		return "Page [pageNo=" + pageNo + ", pageSize=" + pageSize + ", totalPages=" + totalPages
				+ ", totalRecs=" + totalRecs + ", list=" + list + "]";
	}
}
