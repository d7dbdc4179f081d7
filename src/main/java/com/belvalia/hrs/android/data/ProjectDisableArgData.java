/*
 * Serializable argument for disabling projects, which carries the keys to act on in batchKeyItems.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjectDisableArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(ProjectDisableArgData.class);

	/**
	 * Keys of the rows to disable; toString does not print them.
	 */
	public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try
		{
			// Prints only the class name and identity hash, because the body adds no fields.
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("]");
		}
		catch (Exception ex)
		{
			logger.warn("toString() failed", ex);
		}

		return sb.toString();
	}
}
