/*
 * Holds a list of uid strings as the argument of one call; the public field keeps whatever list
 * reference a caller assigns.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Arguments Value-Object (args)</p>
 */
public class TenantListAllAccountTidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(TenantListAllAccountTidArgData.class);


	public List<String> uidList = null;


	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		try {
			builder.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			// The list's own toString supplies the text, e.g. uidList=[u1, u2]; a null list prints
			// null and an empty one [].
			builder.append("uidList=").append(uidList).append("]");
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}


	public Integer[] batchKeyItems;

 }
