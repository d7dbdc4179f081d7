/*
 * Serializable argument that names one project by prjOid, plus batchKeyItems, for listing
 * employees.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProjectListAllEmpArgData implements Serializable {

	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(ProjectListAllEmpArgData.class);

	/**
	 * Not printed by toString, which shows only prjOid.
	 */
	public Integer[] batchKeyItems;

	public Integer prjOid = null;

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try
		{
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			// A null prjOid prints as the text null.
			sb.append("prjOid=").append(this.prjOid);

			sb.append("]");
		}
		catch (Exception ex)
		{
			logger.warn("toString() failed", ex);
		}

		return sb.toString();
	}
}
