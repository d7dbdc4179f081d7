package com.ralvovo.ama.data;

import java.io.Serializable;

/**
 * Common part of every query bean: the sort column and direction, and the page to read. The
 * subclasses add one value, value list and operator per column and set their own default order
 * in their constructors.
 */
public abstract class BaseQueryBean implements Serializable {

	private static final long serialVersionUID = 1L;

	protected String orderBy = "";
	protected Boolean ascendant = true;

	/**
	 * Never null on a new bean, so callers can set the page number and size on it directly.
	 */
	private PageReq pageReq = new PageReq();

	protected BaseQueryBean() {
	}

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	public Boolean getAscendant() {
		return ascendant;
	}

	public void setAscendant(Boolean ascendant) {
		this.ascendant = ascendant;
	}

	public PageReq getPageReq() {
		return pageReq;
	}

	public void setPageReq(PageReq pageReq) {
		this.pageReq = pageReq;
	}

	/**
	 * Back to the first page, page 0.
	 */
	public void resetPageIndex() {
		if (pageReq == null) {
			pageReq = new PageReq();
		}
		pageReq.setPageNumber(0);
	}

	/**
	 * Moves to the next page; a page number not set yet counts as page 0.
	 */
	public void increasePageIndex() {
		if (pageReq == null) {
			pageReq = new PageReq();
		}
		Integer pageNumber = pageReq.getPageNumber();
		pageReq.setPageNumber(pageNumber == null ? 1 : pageNumber + 1);
	}
}
