/*
 * Holds the one optional text value sent with a block request, with a debug string that shows it
 * next to the object's class and identity hash.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments of the "blockTenant" call of ACC731MRsc, filled from dialog page ApiDialog731M5:
 * remark is optional.
 */
public class MemberReqBlockTenantArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(MemberReqBlockTenantArgData.class);

	/**
	 * Stays null when no remark is given, and toString then prints remark=null.
	 */
	public String remark = null;

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		
		try {
			b.append(getClass().getName());
			b.append('@');
			b.append(Integer.toHexString(System.identityHashCode(this)));
			b.append("[");
			b.append("remark=");
			b.append(remark);
			b.append("]");
	    }
	    catch (Exception e) {
	        // A failure is only logged, so toString still returns whatever was appended before it.
	        logger.warn("toString() failed", e);
	    }
		
		return b.toString();
	}
}
