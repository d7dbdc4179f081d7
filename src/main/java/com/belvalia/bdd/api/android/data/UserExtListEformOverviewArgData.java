/*
 * Serializable argument holder for a listing query with an eformAppCode, a queryType and a
 * fromDate/toDate pair of CalDate values; toString prints these four through their own string
 * forms and omits batchKeyItems.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserExtListEformOverviewArgData implements Serializable {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(UserExtListEformOverviewArgData.class);

	public UserExtPk[] batchKeyItems;

	public EformSourceAppEnum eformAppCode = null;

	public ItemQueryTypeEnum queryType = null;

	/**
	 * Both date bounds default to null, and nothing here checks that fromDate comes before toDate.
	 */
	public CalDate fromDate = null;

	public CalDate toDate = null;

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		try {
			builder.append(this.getClass().getName());
			builder.append("@").append(Integer.toHexString(System.identityHashCode(this)));
			builder.append("[");
			builder.append("eformAppCode=");
			builder.append(eformAppCode);
			builder.append(",");
			builder.append("queryType=");
			builder.append(queryType);
			builder.append(",");
			builder.append("fromDate=");
			// CalDate is appended through its own toString, so the text shown depends on that
			// class.
			builder.append(fromDate);
			builder.append(",");
			builder.append("toDate=");
			builder.append(toDate);
			builder.append("]");
		} catch (Exception e) {
			logger.warn("toString() failed", e);
		}
		return builder.toString();
	}
}
