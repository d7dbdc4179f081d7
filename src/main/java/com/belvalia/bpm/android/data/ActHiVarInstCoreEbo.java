/*
 * Supplies a toString for historic variable rows. It prints the full class name, the identity hash
 * in hex and the id. If building the text throws, the exception is logged at warn level and the
 * text built so far is returned.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.AmaEbo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of ActHiVarInstEbo, a historic process variable row identified by id.
 */
public abstract class ActHiVarInstCoreEbo extends AmaEbo {

	private static final Logger logger = LoggerFactory.getLogger(ActHiVarInstCoreEbo.class);

	/**
	 * A public, mutable field with no default but null; toString prints it as the word null when
	 * unset.
	 */
	public String id = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("id=").append(id);
			sb.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return sb.toString();
	}
}
