/*
 * Serializable argument holder carrying tid, did, svc, tbl and itemOid, plus a batchKeyItems
 * array. Its toString prints the five scalar fields in declaration order.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainSequenceSetSvcItemSeqForcedArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(DomainSequenceSetSvcItemSeqForcedArgData.class);

	public String tid = null;

	public String did = null;

	public String svc = null;

	public String tbl = null;

	public Integer itemOid = null;


	/**
	 * Has no initializer, so it stays null until assigned, and toString omits it.
	 */
	public String[] batchKeyItems;

	@Override
	public String toString() {
		// Writes tid, did, svc, tbl and itemOid comma-separated inside brackets, with null fields
		// printed as null. If building fails, a warning is logged and the text gathered so far is
		// returned.
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@');
			ret.append(Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("tid=");
			ret.append(tid);
			ret.append(",");
			ret.append("did=");
			ret.append(did);
			ret.append(",");
			ret.append("svc=");
			ret.append(svc);
			ret.append(",");
			ret.append("tbl=");
			ret.append(tbl);
			ret.append(",");
			ret.append("itemOid=");
			ret.append(itemOid);
			ret.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e); //$NON-NLS-1$
		}
		return ret.toString();
	}

}
