/*
 * Serializable arguments for listing polls by a list of statuses. Like PollListByStatusesArgData,
 * but paging is held in one PageReq object instead of a separate page number and size.
 */
package com.cydador.bdp.android.data;

import com.ralvovo.ama.data.PageReq;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PollListPollByStatusesMtssArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Static, so the logger is not serialized with the arguments.
	 */
	private static final Logger logger = LoggerFactory.getLogger(PollListPollByStatusesMtssArgData.class);


	public List<PollStatusEnum> status = null;

	public PollFilterEnum filter = null;

	public String orderBy = null;

	public Boolean ascendant = null;

	/**
	 * Printed in toString through PageReq's own toString.
	 */
	public PageReq pageReq = null;

	public Integer[] batchKeyItems;

	

	/**
	 * Prints status, filter, orderBy, ascendant and pageReq, but not batchKeyItems. Errors are
	 * logged as warnings and the partial text is returned.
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
				sbuf.append("pageReq").append("=").append(this.pageReq);
			sbuf.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sbuf.toString();
	}
}
