/*
 * Serializable argument holder carrying a SystemNoteTypeEnum, an app code, a TenantTypeEnum and a
 * LocaleEnum, all null until set. toString prints them in declaration order.
 */
package com.belvalia.bdc.android.data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetSystemNoteArgData implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(GetSystemNoteArgData.class);

	public SystemNoteTypeEnum noteType = null;
	public java.lang.String appCode = null;
	public TenantTypeEnum tenantType = null;
	/**
	 * Named localeValue here, while GetNotifMsgArgData calls its locale field locale; toString
	 * uses this name too.
	 */
	public LocaleEnum localeValue = null;

	@Override
	public String toString() {
		StringBuilder sbuf = new StringBuilder();
		try {
			sbuf.append(getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + "[");
			sbuf.append("noteType=").append(noteType);
			sbuf.append(",");
			sbuf.append("appCode=").append(appCode);
			sbuf.append(",");
			sbuf.append("tenantType=").append(tenantType);
			sbuf.append(",");
			sbuf.append("localeValue=").append(localeValue);
			sbuf.append("]"); 
		}
		catch(Exception e) {
			logger.warn("toString() failed", e);
		}
		return sbuf.toString();
	}
}
