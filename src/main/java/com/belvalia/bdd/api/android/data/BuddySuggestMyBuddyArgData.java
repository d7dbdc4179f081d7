/*
 * Serializable argument holder carrying one buddy request oid and an unprinted batchKeyItems
 * array, with a logging toString.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BuddySuggestMyBuddyArgData implements Serializable {

    private static final long serialVersionUID = 1L;

	private static final Logger logger = LoggerFactory.getLogger(BuddySuggestMyBuddyArgData.class);

	public Integer buddyReqOid = null;

	/**
	 * No initializer, so it is null until assigned; toString skips it.
	 */
	public Integer batchKeyItems[];
    
    @Override
    public String toString() {
        // Prints the class name, '@', the hex identity hash and buddyReqOid, e.g.
        // ...[buddyReqOid=42]; exceptions are logged and the partial text returned.
        StringBuilder strBuilder = new StringBuilder();

        try {
            strBuilder.append(this.getClass().getName());
            strBuilder.append('@');
            strBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            strBuilder.append("[");
            strBuilder.append("buddyReqOid");
            strBuilder.append("=");
            strBuilder.append(this.buddyReqOid);
            strBuilder.append("]");
        } catch (Exception ex) {
            logger.warn("toString() failed", ex);
        }
        
        return strBuilder.toString();
    }


}
