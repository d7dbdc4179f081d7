/*
 * Serializable argument holder for three string fields, all starting null, with a debug toString.
 */
package com.cydador.acc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AddMultiSiteMethodConfigArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(AddMultiSiteMethodConfigArgData.class);

	public String  methodStr   = null;
	public String  configName  = null;
	public String  matchPattern= null;
	
	@Override
	public String toString() {
		// Appends the class name, the identity hash in hex, then the three fields; a null field
		// prints as "null" through StringBuilder.append, and if anything throws, a warning is
		// logged and the partial text is returned.
		StringBuilder b = new StringBuilder();
		
		try {
			b.append(getClass().getName());
			b.append('@');
			b.append(Integer.toHexString(System.identityHashCode(this)));
			b.append("[");
			b.append("methodStr=");
			b.append(methodStr);
			b.append(",");
			b.append("configName=");
			b.append(configName);
			b.append(",");
			b.append("matchPattern=");
			b.append(matchPattern);
			b.append("]");
	    }
	    catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }
		
		return b.toString();
	}
}
