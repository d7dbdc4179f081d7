/*
 * Bundles a tid, a single appCode and an enableApp flag into one serializable argument object with
 * a loggable toString.
 */
package com.cydador.acc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapEnableTenantAppArgData implements java.io.Serializable { 

	private static final long serialVersionUID = 1L;

	/**
	 * Static, so the logger is not written into the serialized form and does not need to be
	 * Serializable.
	 */
	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapEnableTenantAppArgData.class);

	// arg: tid <class:java.lang.String>
	public java.lang.String tid = null;

	// arg: appCode <class:java.lang.String>
	public java.lang.String appCode = null;

	// arg: enableApp <class:java.lang.Boolean>
	public java.lang.Boolean enableApp = null;

	// batchKeys <class:java.lang.Integer>
    public java.lang.Integer[] batchKeyItems;
    
	/**
	 * Prints tid, appCode and enableApp in that order and leaves out batchKeyItems; with enableApp
	 * false the text ends in enableApp=false].
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		try
		{
			sb.append(this.getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("tid=");
			sb.append(tid);
			sb.append(",");
			sb.append("appCode=");
			sb.append(appCode);
			sb.append(",");
			sb.append("enableApp=");
			sb.append(enableApp);
			sb.append("]");
		}
		catch(Exception e)
		{
			// Any exception while appending is logged and the partial text is returned, so
			// toString itself does not throw.
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
