/*
 * Pairs a list of oids with one ClockInLocationEnum value as serializable request arguments that
 * can be printed for logs.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeUpdateCcnLocationArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger logger = LoggerFactory.getLogger(EmployeeUpdateCcnLocationArgData.class);
    public Integer[] batchKeyItems;
    /**
     * Starts out null. toString prints it through the list's own toString, for example [3, 7].
     */
    public List<Integer> oidlist = null;
    public ClockInLocationEnum location = null;

    public EmployeeUpdateCcnLocationArgData() {
        super();
    }

    /**
     * Gives the class name, '@', the hex identity hash, the oid list and the location.
     * batchKeyItems is left out, and a failure is logged and returns the partial text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("oidlist=");
            sb.append(oidlist);
            sb.append(",");

            sb.append("location=");
            sb.append(location);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
