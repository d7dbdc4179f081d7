/*
 * Serializable argument holder for an Integer record id and a CommentData payload, both null by
 * default. toString builds a debug line from the class name, the identity hash in hex and both
 * fields in brackets. For intRecordId 7 and no data, it gives name@hash[intRecordId=7,data=null].
 */
package com.belvalia.bdd.api.android.data;

import com.belvalia.bdc.android.data.CommentData;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainReqNotifyComment2AdminArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DomainReqNotifyComment2AdminArgData.class);
	/**
	 * toString leaves batchKeyItems out.
	 */
	public Integer[] batchKeyItems;
	public Integer intRecordId = null;
	public CommentData data = null;
	@Override
	public String toString() {
		StringBuilder dbgstr = new StringBuilder();
		try {
			dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			dbgstr.append("["); {
			dbgstr.append("intRecordId");
			dbgstr.append("=");
			dbgstr.append(this.intRecordId);
			dbgstr.append(",");
		}
		{
			dbgstr.append("data");
			dbgstr.append("=");
			// data is printed through its own toString; a null data prints as "null".
			dbgstr.append(this.data);
			dbgstr.append("");
		}
		dbgstr.append("]");
		} catch(Exception ex) {
			logger.warn("toString() failed", ex);
		}
		return dbgstr.toString();
	}
}
