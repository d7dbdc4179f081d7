/*
 * Wraps a single tenant id as a serializable argument, with a toString that prints it after the
 * class name and identity hash.
 */
package com.belvalia.bdc.android.data;

public class RecalculateTenantMemberCountByTidArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(RecalculateTenantMemberCountByTidArgData.class);
        public String tid = null;

        public RecalculateTenantMemberCountByTidArgData() {
        }

        public String toString() {
                StringBuilder szBuf_ = new StringBuilder();
                try {
                        szBuf_.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        szBuf_.append("tid=");
                        // A null tid prints as the text null.
                        szBuf_.append(tid);
                        szBuf_.append("]");
                } catch (Exception e) {
                        // A failure is logged at warn, and the text built so far is returned.
                        logger.warn("toString() failed", e);
                }
                return szBuf_.toString();
        }
}
