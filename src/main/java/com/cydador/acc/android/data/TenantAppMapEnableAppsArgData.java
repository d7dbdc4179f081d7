/*
 * Bundles the arguments of an enable-apps request into one serializable object with a loggable
 * toString: a tid, a list of app codes and an enableApp flag.
 */
package com.cydador.acc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TenantAppMapEnableAppsArgData implements java.io.Serializable { 

	/**
	 * A fixed id keeps the serialized class identity stable, instead of letting the JVM derive it
	 * from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(TenantAppMapEnableAppsArgData.class);

	// arg: tid <class:java.lang.String>
	public java.lang.String tid = null;

	// arg: appCodeList
	public java.util.List<java.lang.String> appCodeList = null;

	// arg: enableApp <class:java.lang.Boolean>
	public java.lang.Boolean enableApp = null;

	// batchKeys <class:java.lang.Integer>
    public java.lang.Integer[] batchKeyItems;
    
	/**
	 * batchKeyItems is not printed. appCodeList prints through the list's own toString, and a null
	 * list prints as null.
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
			sb.append("appCodeList=");
			sb.append(appCodeList);
			sb.append(",");
			sb.append("enableApp=");
			sb.append(enableApp);
			sb.append("]");
		}
		catch(Exception e)
		{
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
