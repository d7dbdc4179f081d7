/*
 * Carries a userOid and a taskId as two public strings, both starting null, for a single call. Its
 * toString prints ClassName@hexIdentityHash[userOid=...,taskId=...].
 */
package com.belvalia.bpm.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UnclaimTaskArgData implements Serializable {
    /**
     * Java serialization rejects a stream whose serialVersionUID differs, so this value must stay
     * put for stored instances to keep loading.
     */
    private static final long serialVersionUID = 1L;

    static final private Logger  logger           = LoggerFactory.getLogger( UnclaimTaskArgData.class );

    public String                userOid          = null;
    public String                taskId           = null;

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        try {
            result.append(getClass().getName());
            result.append('@');
            result.append(Integer.toHexString(System.identityHashCode(this)));
            result.append("[");
            result.append("userOid=");
            result.append(userOid);
            result.append(",");
            result.append("taskId=");
            result.append(taskId);
            result.append("]");
        }
        catch (Exception e) {
            // If building the text fails, the warning is logged with its stack trace and the
            // prefix built so far is returned.
            logger.warn("toString() failed", e);
        }

        return result.toString();
    }
}
