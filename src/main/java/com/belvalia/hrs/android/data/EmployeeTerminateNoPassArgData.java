/*
 * Holds the arguments for one terminate request in public, nullable, serializable fields, and
 * turns them into text for logs. Callers set the fields directly after the no-argument
 * constructor.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeTerminateNoPassArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger logger = LoggerFactory.getLogger(EmployeeTerminateNoPassArgData.class);
    /**
     * The constructor never sets this field and toString never prints it, so it stays null until a
     * caller assigns it.
     */
    public Integer[] batchKeyItems;
    public CalDate terminateDate = null;
    public TerminateTypeEnum terminateType = null;
    public String terminateReason = null;

    public EmployeeTerminateNoPassArgData() {
        super();
    }

    /**
     * Writes the class name, '@' and the hex identity hash, then the three terminate fields in
     * brackets. If an exception is thrown, it is logged and the text built so far is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("terminateDate=");
            sb.append(terminateDate);
            sb.append(",");

            sb.append("terminateType=");
            sb.append(terminateType);
            sb.append(",");

            sb.append("terminateReason=");
            sb.append(terminateReason);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
