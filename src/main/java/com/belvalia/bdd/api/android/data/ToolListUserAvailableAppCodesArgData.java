/*
 * Serializable argument object holding a did and an array of batch key strings, with a toString
 * for debug logs.
 */
package com.belvalia.bdd.api.android.data;

public class ToolListUserAvailableAppCodesArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ToolListUserAvailableAppCodesArgData.class);

    /**
     * Null until set, and not printed by toString.
     */
    public String[] batchKeyItems;

    public String did = null;

    public ToolListUserAvailableAppCodesArgData() {
        super();
    }

    /**
     * Prints only did; on any Exception the warning is logged and the text built so far is
     * returned.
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
            sb.append("]");
        } catch (Exception e) {
            logger.warn("toString() failed", e);
        }
        return sb.toString();
    }    
    
}
