/*
 * Carries the arguments for fetching one reference table version's detail: the table id and the
 * version string. It is Serializable and has a guarded toString for logging.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefTableGetRefTableVersionDetailArgData implements Serializable
{
    /**
     * Fixed at 1, so serialized forms stay compatible only while the field layout does not change.
     */
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(RefTableGetRefTableVersionDetailArgData.class);

    public java.lang.Integer tblOid = null;

    public java.lang.String version = null;

    /**
     * Has no initializer, so it stays null until set, and toString does not print it.
     */
    public Integer[] batchKeyItems;

    public RefTableGetRefTableVersionDetailArgData() {
    }

    /**
     * Prints class name, identity hash in hex, tblOid and version; on an exception it logs a
     * warning and returns the text built so far.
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
            sb.append("version=");
            sb.append(version);
            sb.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
