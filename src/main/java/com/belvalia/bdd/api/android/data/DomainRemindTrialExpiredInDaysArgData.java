/*
 * Serializable holder for two public arguments, an Integer days count and a String array of batch
 * keys, with a toString for logs.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
  * 
  * domainRemindTrialExpiredInDays request argumetn data
  */
public class DomainRemindTrialExpiredInDaysArgData implements Serializable  {

	private static final long serialVersionUID = 1L;
	/**
	 * Static, so the logger is not part of the serialized state.
	 */
	private static final Logger logger = LoggerFactory.getLogger(DomainRemindTrialExpiredInDaysArgData.class);

	public Integer days =  null;
	public String[] batchKeyItems;
	

	/**
	 * Prints the class name, the identity hash in hex and days only, e.g. "...@1b6d3586[days=7]";
	 * batchKeyItems is not printed.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("days=").append(days);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
