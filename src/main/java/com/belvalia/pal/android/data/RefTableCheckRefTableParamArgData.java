/*
 * Serializable holder for a reference table id and a batchKeyItems array, with a toString for
 * logging.
 */
package com.belvalia.pal.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RefTableCheckRefTableParamArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private final static Logger _LOGGER = LoggerFactory.getLogger(RefTableCheckRefTableParamArgData.class);
    public         Integer[]                 batchKeyItems;

    /**
     * 参照テーブルのID
     */
    public         Integer                   tblOid                     = null;

    /**
     * A tblOid of 4 gives text ending in "[tblOid=4]", and batchKeyItems is left out. An exception
     * is caught and logged as a warning, and the partial text is returned.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append(getClass().getName());
            stringBuilder.append('@');
            stringBuilder.append(Integer.toHexString(System.identityHashCode(this)));
            stringBuilder.append("[");

            stringBuilder.append("tblOid=");
            stringBuilder.append(tblOid);

            stringBuilder.append("]");
        } catch (Exception e) {
            _LOGGER.warn("toString() failed", e);
        }

        return stringBuilder.toString();
    }
}
