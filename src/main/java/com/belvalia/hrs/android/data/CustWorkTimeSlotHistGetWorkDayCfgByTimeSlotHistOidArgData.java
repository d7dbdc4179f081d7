/*
 * Serializable argument holder for a call keyed by one integer, timeSlotHistOid, with an Integer
 * array batchKeyItems beside it; both start null. toString prints the class name, identity hash in
 * hex and timeSlotHistOid only.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class CustWorkTimeSlotHistGetWorkDayCfgByTimeSlotHistOidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(CustWorkTimeSlotHistGetWorkDayCfgByTimeSlotHistOidArgData.class);


	public java.lang.Integer timeSlotHistOid = null;

	public Integer[] batchKeyItems;


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("timeSlotHistOid=").append(timeSlotHistOid).append("]");
		}
		catch (Exception e) {
			// The warning is logged and the text built so far is returned, so toString never
			// throws.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
