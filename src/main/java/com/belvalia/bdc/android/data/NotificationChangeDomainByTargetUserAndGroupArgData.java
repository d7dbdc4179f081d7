/*
 * Serializable argument record holding a targetUserOid, a tid, an oldDid and newDid pair, an
 * eventId and batchKeyItems. Its only behaviour is a toString for logs.
 */
package com.belvalia.bdc.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NotificationChangeDomainByTargetUserAndGroupArgData implements Serializable {
/**
 * Explicit stream version: it stays 1L across field changes unless it is edited here.
 */
private static final long serialVersionUID = 1L;
	/**
	 * Static, so it is not part of the serialized state. Only toString uses it.
	 */
	private static final Logger logger = LoggerFactory.getLogger(NotificationChangeDomainByTargetUserAndGroupArgData.class);

	public Integer targetUserOid = null;

	public String tid = null;

	public String oldDid = null;

	public String newDid = null;

	public Integer eventId = null;

	/**
	 * The one field toString does not print.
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
            sb.append("tid="); sb.append(this.tid); sb.append(",");
            sb.append("oldDid="); sb.append(this.oldDid); sb.append(",");
            sb.append("newDid="); sb.append(this.newDid); sb.append(",");
            // eventId is the last field printed, hence no trailing comma.
            sb.append("eventId="); sb.append(this.eventId);
            sb.append("]");
        } catch(Exception e) {
            // The failure is logged at warn, and the partial text is still returned.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
