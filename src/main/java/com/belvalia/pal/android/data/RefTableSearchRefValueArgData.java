/*
 * Carries the arguments for looking up a value in one reference table. They are a date window, a
 * row and a column parameter as BigDecimal values, and a DefVarEnum for each axis. It is
 * Serializable and its toString prints every field except batchKeyItems, catching its own
 * failures.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefTableSearchRefValueArgData implements Serializable
{
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(RefTableSearchRefValueArgData.class);

    /**
     * Table to search, matching the id held by RefTablePk.
     */
    public java.lang.Integer tblOid = null;

    /**
     * With endDate, forms the date window; both start null.
     */
    public CalDate startDate = null;

    public CalDate endDate = null;

    /**
     * The row lookup value, paired with rowDefVar; columnParam and colDefVar form the same pair
     * for the column.
     */
    public java.math.BigDecimal rowParam = null;

    public java.math.BigDecimal columnParam = null;

    public DefVarEnum rowDefVar = null;

    public DefVarEnum colDefVar = null;

    /**
     * Not initialized, so it is null until set, and it is not printed.
     */
    public Integer[] batchKeyItems;

    public RefTableSearchRefValueArgData() {
    }

    /**
     * Prints class name, identity hash and seven fields; on an exception it logs a warning and
     * returns the partial text.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("tblOid=");
            sb.append(tblOid);
            sb.append(",");
            sb.append("startDate=");
            sb.append(startDate);
            sb.append(",");
            sb.append("endDate=");
            sb.append(endDate);
            sb.append(",");
            sb.append("rowParam=");
            sb.append(rowParam);
            sb.append(",");
            sb.append("columnParam=");
            sb.append(columnParam);
            sb.append(",");
            sb.append("rowDefVar=");
            sb.append(rowDefVar);
            sb.append(",");
            sb.append("colDefVar=");
            sb.append(colDefVar);
            sb.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
