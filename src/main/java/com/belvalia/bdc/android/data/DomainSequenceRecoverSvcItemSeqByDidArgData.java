/*
 * Serializable argument holder with a did and a batchKeyItems array; its toString reports only the
 * did.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DomainSequenceRecoverSvcItemSeqByDidArgData implements Serializable {
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(DomainSequenceRecoverSvcItemSeqByDidArgData.class);

	public String did = null;


	/**
	 * Defaults to null when never set and does not appear in toString output.
	 */
	public String[] batchKeyItems;

	@Override
	public String toString() {
		// Any exception while building the text is logged as a warning, and the partial string is
		// still returned.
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
