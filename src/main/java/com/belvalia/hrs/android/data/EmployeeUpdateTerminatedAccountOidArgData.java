/*
 * Wraps a single account oid, plus the batchKeyItems array, as serializable request arguments.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeUpdateTerminatedAccountOidArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger logger = LoggerFactory.getLogger(EmployeeUpdateTerminatedAccountOidArgData.class);
    public Integer[] batchKeyItems;
    public Integer accountOid = null;

    public EmployeeUpdateTerminatedAccountOidArgData() {
        super();
    }

    /**
     * Gives the class name, '@', the hex identity hash and accountOid, for example
     * ...[accountOid=42]. batchKeyItems is left out, and on any exception a warning is logged and
     * the partial text is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("accountOid=");
            sb.append(accountOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
