/*
 * Holds two employee oids, a department oid and a manager oid for one request. They are public,
 * nullable, serializable fields with a text form for logs.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeTestBatchUpdateEmpGivenApproverArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger logger = LoggerFactory.getLogger(EmployeeTestBatchUpdateEmpGivenApproverArgData.class);
    /**
     * toString leaves this out and the constructor never sets it, so it is null until assigned.
     */
    public Integer[] batchKeyItems;
    public Integer empOid1 = null;
    public Integer empOid2 = null;
    public Integer depOid = null;
    public Integer mgrOid = null;

    public EmployeeTestBatchUpdateEmpGivenApproverArgData() {
        super();
    }

    /**
     * Prints the class name, '@' and the hex identity hash, then empOid1, empOid2, depOid and
     * mgrOid in that order. A null field prints as "null". If an exception is thrown, a warning is
     * logged and whatever was appended before it is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("empOid1=");
            sb.append(empOid1);
            sb.append(",");

            sb.append("empOid2=");
            sb.append(empOid2);
            sb.append(",");

            sb.append("depOid=");
            sb.append(depOid);
            sb.append(",");

            sb.append("mgrOid=");
            sb.append(mgrOid);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
