/*
 * Holds a tid and a list of uid strings as the arguments of one call; the list field keeps
 * whatever reference a caller assigns.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListGroupMemberByTidUidsArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListGroupMemberByTidUidsArgData.class);


	public String tid = null;
	public List<String> uids = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			builder.append("tid=").append(tid).append(",");
			// The list prints through its own toString, e.g. tid=t1,uids=[a, b], and a null list
			// shows uids=null.
			builder.append("uids=").append(uids).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
