package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments of the "accept" call of ACC731MRsc, filled from dialog page ApiDialog731M4:
 * userNickName is the nickname the user takes in the group.
 */
public class MemberReqAcceptArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(MemberReqAcceptArgData.class);

	public String userNickName = null;

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		
		try {
			b.append(getClass().getName());
			b.append('@');
			b.append(Integer.toHexString(System.identityHashCode(this)));
			b.append("[");
			b.append("userNickName=");
			b.append(userNickName);
			b.append("]");
	    }
	    catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
		
		return b.toString();
	}
}
