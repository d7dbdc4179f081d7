/*
 * Serializable argument holder carrying only a tenantId string, null until set; unlike the batch
 * arguments it has no batchKeyItems. toString prints the class name, identity hash and tenantId,
 * logging a warning and returning the partial text if that fails.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings("unused")
public class DeleteAwsRekoCollectionByTidArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(DeleteAwsRekoCollectionByTidArgData.class);


	public java.lang.String tenantId = null;


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
		sb.append("tenantId=").append(tenantId).append("]");
		}
		catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
