/*
 * Serializable holder for two nullable public fields, year and month, that a caller fills in
 * before passing the object on. toString lists both fields after the class name and the identity
 * hash. An unset field prints as null because StringBuilder.append(Object) writes "null".
 */
package com.belvalia.ccn.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Argument class for HrsEmployeeService.getMyMonthlyPunch
 */
public class HrsEmployeeGetMyMonthlyPunchArgData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(HrsEmployeeGetMyMonthlyPunchArgData.class);

    /**
     * A null default means the caller must set it; nothing in this class checks or fills it.
     */
    public Integer year = null;
    /**
     * 1 to 12.
     */
    public Integer month = null;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            // Example: year null and month 3 give "...@<hex>[year=null,month=3]".
            sb.append("year=");
            sb.append(year);
            sb.append(",");
            sb.append("month=");
            sb.append(month);
            sb.append("]");
        }
        catch (Exception e) {
            // The catch keeps toString from throwing; the caller gets the text built up to the
            // failing append.
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }

}
