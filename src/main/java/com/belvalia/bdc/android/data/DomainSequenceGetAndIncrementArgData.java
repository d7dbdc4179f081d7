/*
 * Serializable argument holder carrying a did and a batchKeyItems array, with a toString that
 * shows only the did.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainSequenceGetAndIncrementArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(DomainSequenceGetAndIncrementArgData.class);

	public String did = null;


	/**
	 * Has no initializer, so it stays null until assigned, and toString leaves it out.
	 */
	public String[] batchKeyItems;

	@Override
	public String toString() {
		// On any exception the failure is logged as a warning and the partial text is returned
		// instead of throwing.
		StringBuilder ret = new StringBuilder();
		try {
			ret.append(getClass().getName());
			ret.append('@');
			ret.append(Integer.toHexString(System.identityHashCode(this)));
			ret.append("[");
			ret.append("did=");
			ret.append(did);
			ret.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e); //$NON-NLS-1$
		}
		return ret.toString();
	}

}
