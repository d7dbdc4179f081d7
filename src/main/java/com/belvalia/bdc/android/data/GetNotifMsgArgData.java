/*
 * Serializable argument holder carrying an app code, a text code, a LocaleEnum and a list of
 * string params, all null by default. toString prints all four as name=value pairs.
 */
package com.belvalia.bdc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetNotifMsgArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(GetNotifMsgArgData.class);

	public String appCode = null;
	public String textCode = null;
	public LocaleEnum locale = null;
	/**
	 * Printed through List.toString, for example params=[a, b], or params=null when it is unset.
	 */
	public java.util.List<String> params = null;

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("appCode=").append(appCode);
			sbuf.append(",");
			sbuf.append("textCode=").append(textCode);
			sbuf.append(",");
			sbuf.append("locale=").append(locale);
			sbuf.append(",");
			sbuf.append("params=").append(params);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return sbuf.toString();
	}
}
