/*
 * Serializable argument object with a did, tid, app code, uid and item key, plus an Integer array
 * of batch keys, and a toString for debug logs.
 */
package com.belvalia.bdd.api.android.data;

public class UserAlertChgReqRecoverArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(UserAlertChgReqRecoverArgData.class);

    /**
     * Boxed Integer elements, so entries may be null; the array is not printed by toString.
     */
    public Integer[] batchKeyItems;

    public String did = null;

    public String tid = null;

    public String appCode = null;

    public String uid = null;

    public String itemKey = null;

    public UserAlertChgReqRecoverArgData() {
        super();
    }

    /**
     * Prints the five string fields in declaration order, with nulls shown as null. An Exception
     * is logged as a warning, and the partial text is returned.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("did=");
            sb.append(did);
            sb.append(",");
            sb.append("tid=");
            sb.append(tid);
            sb.append(",");
            sb.append("appCode=");
            sb.append(appCode);
            sb.append(",");
            sb.append("uid=");
            sb.append(uid);
            sb.append(",");
            sb.append("itemKey=");
            sb.append(itemKey);
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }    
    
}
