/*
 * Holds a list of CompleteTaskData as one serializable object, and its toString() prints the class
 * name, the identity hash and the list.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BatchCompleteTaskArgData implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = LoggerFactory.getLogger(BatchCompleteTaskArgData.class);

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		try {
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			sb.append("completeTaskDataList=").append(completeTaskDataList);
			sb.append("]");
		} catch (Exception e) {
			// When building the text fails, a warning is logged and the partial text is still
			// returned.
			logger.warn("toString() failed", e);
		}

		return sb.toString();
	}

	public List<CompleteTaskData> completeTaskDataList = null;
}
