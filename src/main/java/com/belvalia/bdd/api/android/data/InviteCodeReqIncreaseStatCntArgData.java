/*
 * Argument object holding a reqOid, an attr string, a skipIncCnt flag and an optional array of
 * batch keys. It is Serializable, and its toString prints the three scalar fields but not the
 * array.
 */
package com.belvalia.bdd.api.android.data;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InviteCodeReqIncreaseStatCntArgData implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final Logger logger = LoggerFactory.getLogger(InviteCodeReqIncreaseStatCntArgData.class);
    public java.lang.Integer reqOid = null;
    public java.lang.String attr = null;
    public Boolean skipIncCnt = null;
    /**
     * Has no initializer, stays null until assigned, and is excluded from toString.
     */
    public java.lang.Integer[] batchKeyItems;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));

            sb.append("[");
            sb.append("reqOid=");
            sb.append(reqOid);
            sb.append(",");
            sb.append("attr=");
            sb.append(attr);
            sb.append(",");
            sb.append("skipIncCnt=");
            sb.append(skipIncCnt);
            sb.append("]");
        } catch (Exception e) {
            // After logging, the partial string built so far is returned.
            logger.warn("toString() failed", e);
        }

        return sb.toString();
    }
}
