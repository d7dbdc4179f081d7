/*
 * Carries the arguments for searching a reference table's versions by table id, version string and
 * a start and end date. It is Serializable, and its toString prints these four fields, logging
 * rather than throwing on failure.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.CalDate;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefTableSearchVersionEboArgData implements Serializable
{
    /**
     * Fixed at 1, so serialized forms stay compatible only while the fields do not change.
     */
    private static final long serialVersionUID = 1L;

    private final static Logger logger = LoggerFactory.getLogger(RefTableSearchVersionEboArgData.class);

    public java.lang.Integer tblOid = null;

    public java.lang.String version = null;

    /**
     * startDate and endDate start null, as do tblOid and version.
     */
    public CalDate startDate = null;

    public CalDate endDate = null;

    /**
     * Has no initializer and is left out of toString.
     */
    public Integer[] batchKeyItems;

    public RefTableSearchVersionEboArgData() {
    }

    /**
     * Prints class name, identity hash, tblOid, version and both dates; on an exception it logs
     * and returns what was built.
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
            sb.append(",");
            sb.append("startDate=");
            sb.append(startDate);
            sb.append(",");
            sb.append("endDate=");
            sb.append(endDate);
            sb.append("]");
        } catch(Exception e) {
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
