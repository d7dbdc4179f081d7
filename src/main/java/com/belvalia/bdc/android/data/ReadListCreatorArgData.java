/*
 * Names a record by tenant, app code, table name and record id, plus batch key items, as one
 * serializable argument with a toString for logs.
 */
package com.belvalia.bdc.android.data;

public class ReadListCreatorArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReadListCreatorArgData.class);
        public String tid = null;
        public String appCode = null;
        public String tblName = null;
        public String appRecordId = null;
        /**
         * Has no initializer, so it starts null. toString leaves it out, so batch keys never show
         * in the log text.
         */
        public String[] batchKeyItems;

        public ReadListCreatorArgData() {
        }

        public String toString() {
                StringBuilder szBuf_ = new StringBuilder();
                try {
                        // The class name and identity hash in hex lead the text, so instances with
                        // equal fields still print apart.
                        szBuf_.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        szBuf_.append("tid=");
                        szBuf_.append(tid);
                        szBuf_.append(",");
                        szBuf_.append("appCode=");
                        szBuf_.append(appCode);
                        szBuf_.append(",");
                        szBuf_.append("tblName=");
                        szBuf_.append(tblName);
                        szBuf_.append(",");
                        szBuf_.append("appRecordId=");
                        szBuf_.append(appRecordId);
                        szBuf_.append("]");
                } catch (Exception e) {
                        // A failure is logged at warn, and the text built so far is returned.
                        logger.warn("toString() failed", e);
                }
                return szBuf_.toString();
        }
}
