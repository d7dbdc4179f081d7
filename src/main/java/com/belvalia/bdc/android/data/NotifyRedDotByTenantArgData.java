/*
 * Holds a tenant id, a user oid and a source-service string as one serializable argument, with a
 * toString for logs.
 */
package com.belvalia.bdc.android.data;

public class NotifyRedDotByTenantArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(NotifyRedDotByTenantArgData.class);
        public String fromSvc = null;
        public String tid = null;
        public Integer userOid = null;

        public NotifyRedDotByTenantArgData() {
        }

        public String toString() {
                StringBuilder szBuf_ = new StringBuilder();
                try {
                        // The class name and identity hash in hex lead the text, so two instances
                        // with equal fields still print apart.
                        szBuf_.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        szBuf_.append("fromSvc=");
                        // A null field prints as the text null, as StringBuilder.append does.
                        szBuf_.append(fromSvc);
                        szBuf_.append(",");
                        szBuf_.append("tid=");
                        szBuf_.append(tid);
                        szBuf_.append(",");
                        szBuf_.append("userOid=");
                        szBuf_.append(userOid);
                        szBuf_.append("]");
                } catch (Exception e) {
                        // A failure is logged at warn, and the text built so far is returned.
                        logger.warn("toString() failed", e);
                }
                return szBuf_.toString();
        }
}
