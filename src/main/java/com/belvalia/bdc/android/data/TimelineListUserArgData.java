/*
 * Serializable argument holder carrying uid, did, an account-group flag, an activity key, a page
 * size and an optional array of TimelinePk keys. toString prints the scalar fields but not
 * batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimelineListUserArgData implements Serializable
{
	/**
	 * Fixed at 1, so Java serialization treats every layout of this class as the same version.
	 */
	private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(TimelineListUserArgData.class);

	public String    	uidArg             	= null;

	public String    	didArg             	= null;

	/**
	 * Boxed, so it can stay null as well as hold true or false, and toString then prints null.
	 */
	public Boolean   	forAccountGrp      	= null;

	public String    	activityKey        	= null;

	public Integer	  	pageSize           	= null;

	/**
	 * Serializing a non-null array requires TimelinePk to be Serializable. The static logger is
	 * not part of the serialized form.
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
	        str.append(",");
	        str.append("activityKey=");
	        str.append(this.activityKey);
	        str.append(",");
	        str.append("pageSize=");
	        str.append(this.pageSize);
	        str.append("]");
	    } catch (Exception e) {
	        logger.warn("toString() failed", e);
	    }

	    return str.toString();
	}

}
