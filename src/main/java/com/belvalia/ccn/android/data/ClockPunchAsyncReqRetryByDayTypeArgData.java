/*
 * Serializable argument holder with public fields: a list of tid strings, a checkDay, an asyncType
 * and an array of batch key items, each starting null. toString renders the first three for
 * logging.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClockPunchAsyncReqRetryByDayTypeArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The logger is static, so it is not part of the serialized state.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ClockPunchAsyncReqRetryByDayTypeArgData.class);

	public ClockPunchAsyncReqRetryByDayTypeArgData() {}

	public List<String> tidList = null;

	public CalDate checkDay = null;

	public AsyncTypeEnum asyncType = null;

	/**
	 * Arg to hold inforamtion of batch key items.
	 */
	public Integer[] batchKeyItems;

	/**
	 * Builds ClassName@hexIdentityHash[tidList=...,checkDay=...,asyncType=...]. If any append
	 * throws, the warning is logged and the text built so far is returned instead of propagating
	 * the exception.
	 */
	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			buf.append("[");
			buf.append("tidList").append('=').append(tidList).append(",");
			buf.append("checkDay").append('=').append(checkDay).append(",");
			buf.append("asyncType").append('=').append(asyncType).append("");
			buf.append("]");
		} catch(Exception e){
			logger.warn("toString() failed", e);
		}
		return buf.toString();
	}
}
