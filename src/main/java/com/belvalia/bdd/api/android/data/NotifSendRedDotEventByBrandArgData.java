/*
 * Argument object pairing a RedDotPlaceEnum and a BrandTypeEnum with a list of uid strings and an
 * Integer array of batch key items. Every field starts null except batchKeyItems, which has no
 * initializer.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotifSendRedDotEventByBrandArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory
			.getLogger(NotifSendRedDotEventByBrandArgData.class);

	public RedDotPlaceEnum redDotPlace = null;
	
	public BrandTypeEnum brandType = null;
	
	public List<String> uidList = null;
	
	public Integer[] batchKeyItems;
	

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// Produces ClassName@hexIdentityHash[redDotPlace=...,brandType=...,uidList=...], with
			// the list printed through List.toString. An exception is logged at warn level and the
			// partial text is returned.
			sb.append(this.getClass().getName()).append('@')
					.append(Integer.toHexString(System.identityHashCode(this)))
					.append("[");
			sb.append("redDotPlace=").append(redDotPlace).append(",");
			sb.append("brandType=").append(brandType).append(",");
			sb.append("uidList=").append(uidList).append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}

}
