/*
 * Serializable argument holder with a display-name filter, page number and batch key array, plus a
 * debug toString.
 */
package com.belvalia.org.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgMemberListRoster2ArgData implements Serializable {

    /**
     * Fixed at 1 so serialized forms stay compatible while the field layout is unchanged.
     */
    private static final long serialVersionUID = 1L;

    private static final Logger logger = LoggerFactory.getLogger(OrgMemberListRoster2ArgData.class);

    public String userDispName = null;
    public Integer pageNumber = null;

    /**
     * Not included in toString output; null until assigned.
     */
    public Integer[] batchKeyItems;

    /**
     * Overrides Object.toString without the annotation; a thrown exception is logged and the
     * partial string is returned.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        try {
            builder.append(this.getClass().getName());

            builder.append('@');
            builder.append(Integer.toHexString(System.identityHashCode(this)));

            builder.append("[");

            builder.append("userDispName=");
            builder.append(userDispName);
            builder.append(",");

            builder.append("pageNumber=");
            builder.append(pageNumber);

            builder.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }

        return builder.toString();
    }
}
