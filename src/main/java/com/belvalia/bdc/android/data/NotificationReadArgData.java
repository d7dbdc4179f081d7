/*
 * Serializable argument record with a targetUserOid, a did, a notifUuid and batchKeyItems.
 * toString prints all but batchKeyItems.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationReadArgData implements Serializable {
private static final long serialVersionUID = 1L;
	/**
	 * Static, so it is not serialized. Only toString uses it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(NotificationReadArgData.class);

	public Integer targetUserOid = null;

	public String did = null;

	public String notifUuid = null;

	/**
	 * Left out of toString.
	 */
	public String[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());

            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));

            sb.append("[");
            sb.append("targetUserOid="); sb.append(this.targetUserOid); sb.append(",");
            sb.append("did="); sb.append(this.did); sb.append(",");
            // notifUuid is printed last, so no comma follows it.
            sb.append("notifUuid="); sb.append(this.notifUuid);
            sb.append("]");
        } catch(Exception e) {
            // Logged and swallowed, so the partial string is returned.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
