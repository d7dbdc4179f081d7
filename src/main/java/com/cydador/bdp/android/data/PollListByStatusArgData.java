/*
 * Serializable arguments for listing polls by one status and a filter. Carries ordering, page
 * number and page size, plus batchKeyItems. toString renders the arguments for logs.
 */
package com.cydador.bdp.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PollListByStatusArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Static, so the logger is not part of the serialized form.
	 */
	private static final Logger logger = LoggerFactory.getLogger(PollListByStatusArgData.class);

	public PollStatusEnum status = null;

	public PollFilterEnum filter = null;

	public String orderBy = null;

	public Boolean ascendant = null;

	public Integer pageNum = null;

	public Integer pageSize = null;
	
	/**
	 * Has no initializer, so it starts null like the other fields; toString does not print it.
	 */
	public Integer[] batchKeyItems;

	

	/**
	 * Builds ClassName@hexIdentityHash[status=...,...,pageSize=...]. A failure is logged as a
	 * warning and the partial text is returned.
	 */
	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(this.getClass().getName());
			sbuf.append('@');
			sbuf.append(Integer.toHexString(System.identityHashCode(this)));
			sbuf.append("[");
				sbuf.append("status").append("=").append(this.status);
				sbuf.append(",");
				sbuf.append("filter").append("=").append(this.filter);
				sbuf.append(",");
				sbuf.append("orderBy").append("=").append(this.orderBy);
				sbuf.append(",");
				sbuf.append("ascendant").append("=").append(this.ascendant);
				sbuf.append(",");
				sbuf.append("pageNum").append("=").append(this.pageNum);
				sbuf.append(",");
				sbuf.append("pageSize").append("=").append(this.pageSize);
			sbuf.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sbuf.toString();
	}
}
