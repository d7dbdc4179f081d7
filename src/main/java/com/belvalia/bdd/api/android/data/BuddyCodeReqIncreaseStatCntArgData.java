/*
 * Carries the arguments identified by reqOid, attr, skipIncCnt and an optional batchKeyItems array
 * as public fields. It is Serializable, and toString prints the three scalar arguments for
 * logging, logging a warning through SLF4J if that fails.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddyCodeReqIncreaseStatCntArgData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The logger is static, so it is not part of the serialized form.
	 */
	private static final Logger logger = LoggerFactory.getLogger(BuddyCodeReqIncreaseStatCntArgData.class);

	public Integer reqOid = null;
    public String attr = null;
    public Boolean skipIncCnt = null;

    /**
     * batchKeyItems has no initializer, so it is null unless set, and toString does not print it.
     */
    public Integer[] batchKeyItems;

	@Override
	public String toString() {
		StringBuilder str = new StringBuilder();
		try{
			str.append(this.getClass().getName());
			str.append('@');
			str.append(Integer.toHexString(System.identityHashCode(this)));
			str.append("[");
			str.append("reqOid=");
			str.append(reqOid);
			str.append(",");
			str.append("attr=");
			str.append(attr);
			str.append(",");
			str.append("skipIncCnt=");
			str.append(skipIncCnt);
			str.append("]");
		}catch(Exception e){
			logger.warn("toString() failed", e);
		}
		return str.toString();
	}
}
