/*
 * Serializable argument holder with uid, did, a boxed account-group flag and an optional array of
 * TimelinePk keys. toString prints the three scalar fields and leaves batchKeyItems out.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimelineResetUserArgData implements Serializable
{
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TimelineResetUserArgData.class);

	public String    	uidArg             	= null;

	public String    	didArg             	= null;

	public Boolean   	forAccountGrp      	= null;

	/**
	 * Has no initializer, so it is null until set. When it is non-null, serialization requires
	 * TimelinePk to be Serializable.
	 */
	public com.belvalia.bdc.android.data.TimelinePk[] batchKeyItems;

	@Override
	public String toString() {
	    StringBuilder str;
	    str = new StringBuilder();
	    try {
	        str.append(getClass().getName());
	        str.append('@');
	        str.append(Integer.toHexString(System.identityHashCode(this)));
	        str.append("[");
	        str.append("uidArg=");
	        str.append(this.uidArg);
	        str.append(",");
	        str.append("didArg=");
	        str.append(this.didArg);
	        str.append(",");
	        str.append("forAccountGrp=");
	        str.append(this.forAccountGrp);
	        str.append("]");
	    } catch (Exception e) {
	        // A logged failure still returns whatever text was appended before it.
	        logger.warn("toString() failed", e);
	    }

	    return str.toString();
	}
}
