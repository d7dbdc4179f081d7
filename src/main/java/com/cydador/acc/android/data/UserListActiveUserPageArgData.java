package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Arguments of the "listActiveUserPage" call of UserCoreRsc. No caller fills a field, so it is sent as an empty
 * object.
 */
public class UserListActiveUserPageArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(UserListActiveUserPageArgData.class);

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder();
		
		try {
			b.append(getClass().getName());
			b.append('@');
			b.append(Integer.toHexString(System.identityHashCode(this)));
			b.append("[");
			b.append("]");
	    }
	    catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
		
		return b.toString();
	}
}
