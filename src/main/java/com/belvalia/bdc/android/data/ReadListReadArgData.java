/*
 * Carries the same record keys and batch key items as ReadListCreatorArgData, plus a readUuid and
 * a pageSize, as one serializable argument with a toString for logs.
 */
package com.belvalia.bdc.android.data;

public class ReadListReadArgData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReadListReadArgData.class);
        public String tid = null;
        public String appCode = null;
        public String tblName = null;
        public String appRecordId = null;
        /**
         * Has no initializer, so it starts null. toString leaves it out.
         */
        public String[] batchKeyItems;
        public String readUuid = null;
        /**
         * Boxed, so it stays null until set. Unboxing it to int while it is null throws
         * NullPointerException.
         */
        public Integer pageSize = null;

        public ReadListReadArgData() {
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
                        szBuf_.append(",");
                        szBuf_.append("readUuid=");
                        szBuf_.append(readUuid);
                        szBuf_.append(",");
                        szBuf_.append("pageSize=");
                        szBuf_.append(pageSize);
                        szBuf_.append("]");
                } catch (Exception e) {
                        // A failure is logged at warn, and the text built so far is returned.
                        logger.warn("toString() failed", e);
                }
                return szBuf_.toString();
        }
}
