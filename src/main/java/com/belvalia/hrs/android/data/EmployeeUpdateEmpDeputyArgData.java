/*
 * Holds an employee oid and an EmployeeEbo object as serializable request arguments, with a text
 * form for logs.
 */
package com.belvalia.hrs.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmployeeUpdateEmpDeputyArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger logger = LoggerFactory.getLogger(EmployeeUpdateEmpDeputyArgData.class);
    public Integer[] batchKeyItems;
    public Integer empOid = null;
    /**
     * toString embeds this object's own toString output, so the printed text grows with whatever
     * that class prints.
     */
    public com.belvalia.hrs.android.data.EmployeeEbo emp = null;

    public EmployeeUpdateEmpDeputyArgData() {
        super();
    }

    /**
     * Appends the class name, '@', the hex identity hash, empOid and emp. An exception is caught
     * and logged as a warning, and the text built so far is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");

            sb.append("empOid=");
            sb.append(empOid);
            sb.append(",");

            sb.append("emp=");
            sb.append(emp);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }
}
