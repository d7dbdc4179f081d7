/*
 * Serializable argument holder carrying one uid and an unprinted batchKeyItems array, with a
 * logging toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddySuggestDeleteSuggestArgData implements Serializable {

    private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(BuddySuggestDeleteSuggestArgData.class);

	public String uid = null;

	/**
	 * Null until assigned and excluded from toString.
	 */
	public Integer batchKeyItems[];
    
    @Override
    public String toString() {
        // Prints the class name, '@', the hex identity hash and uid, e.g. ...[uid=null]; an
        // exception is logged and the partial text returned.
        StringBuilder strBuilder = new StringBuilder();

        try {
            strBuilder.append(this.getClass().getName());
            strBuilder.append('@');
            strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
            strBuilder.append("uid");
            strBuilder.append("=");
            strBuilder.append(this.uid);
            strBuilder.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strBuilder.toString();
    }


}
