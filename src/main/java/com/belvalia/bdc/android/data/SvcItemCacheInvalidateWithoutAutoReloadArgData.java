/*
 * Field for field the same as SvcItemCacheInvalidateArgData: tid, codeType, tblName, appRecordId
 * and a string batchKeyItems array, all public and starting null. Only the class name and its
 * logger differ, so the type itself is what separates the two requests. toString prints all fields
 * except the array.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SvcItemCacheInvalidateWithoutAutoReloadArgData implements Serializable {

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		try {
			buf.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
			buf.append("tid=").append(tid);
			buf.append(",");

			buf.append("codeType=").append(codeType);
			buf.append(",");

			buf.append("tblName=").append(tblName);
			buf.append(",");

			buf.append("appRecordId=").append(appRecordId);
			buf.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return buf.toString();
	}


	private static final Logger logger = LoggerFactory.getLogger(SvcItemCacheInvalidateWithoutAutoReloadArgData.class);

	
	/**
	 * Fixed at 1 so the serialized form keeps the same identifier across field changes.
	 */
	private static final long serialVersionUID = 1L;
	
	
	
	
	
	public java.lang.String tid;			
	
	public AppCodeTypeEnum codeType;			
	
	public java.lang.String tblName;			
	
	public java.lang.String appRecordId;			
	
	/**
	 * The batch array is left out of toString and serializes only because String is Serializable.
	 */
	public java.lang.String[] batchKeyItems;
	
	
}
