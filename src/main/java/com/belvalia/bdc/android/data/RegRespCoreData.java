/*
 * Holds a token, url code, device oid and name, tenant id, domain name, recheck interval and
 * timeout, and an AWS session token, access key and secret key with an expiration. A copy
 * constructor and dbgstr each cover all twelve fields. toString goes through dbgstr.
 */
package com.belvalia.bdc.android.data;

public abstract class RegRespCoreData extends com.ralvovo.ama.data.AmaData implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
        public String token = null;
        public String urlCode = null;
        public Integer deviceOid = null;
        public String deviceName = null;
        public String tid = null;
        public String domainName = null;
        /**
         * Boxed integers that stay null until set. dbgstr prints them unchanged.
         */
        public Integer recheckIntvl = null;
        public Integer recheckTimeout = null;
        public String awsSessionToken = null;
        public String awsAccessKey = null;
        public String awsSecretKey = null;
        public Long awsExpiration = null;

        public RegRespCoreData() {
        }

    /**
     * Every field is a String, Integer or Long, so the copy shares only immutable values. A null
     * obj throws NullPointerException.
     */
    public RegRespCoreData(RegRespCoreData obj) throws Exception {
    		token = obj.token;
    		urlCode = obj.urlCode;
    		deviceOid = obj.deviceOid;
    		deviceName = obj.deviceName;
    		tid = obj.tid;
    		domainName = obj.domainName;
    		recheckIntvl = obj.recheckIntvl;
    		recheckTimeout = obj.recheckTimeout;
    		awsSessionToken = obj.awsSessionToken;
    		awsAccessKey = obj.awsAccessKey;
    		awsSecretKey = obj.awsSecretKey;
    		awsExpiration = obj.awsExpiration;
    }

    public String dbgstr() {
        StringBuilder szBuf_ = new StringBuilder();
        try {
            szBuf_.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                // secrets are masked so the debug string can be logged safely
                szBuf_.append("token=");
                // A non-null value prints as three asterisks, and null prints as the text null, so
                // the text shows whether a token was present without its content.
                szBuf_.append(token == null ? null : "***");
                szBuf_.append(",");
                szBuf_.append("urlCode=");
                szBuf_.append(urlCode);
                szBuf_.append(",");
                szBuf_.append("deviceOid=");
                szBuf_.append(deviceOid);
                szBuf_.append(",");
                szBuf_.append("deviceName=");
                szBuf_.append(deviceName);
                szBuf_.append(",");
                szBuf_.append("tid=");
                szBuf_.append(tid);
                szBuf_.append(",");
                szBuf_.append("domainName=");
                szBuf_.append(domainName);
                szBuf_.append(",");
                szBuf_.append("recheckIntvl=");
                szBuf_.append(recheckIntvl);
                szBuf_.append(",");
                szBuf_.append("recheckTimeout=");
                szBuf_.append(recheckTimeout);
                szBuf_.append(",");
                szBuf_.append("awsSessionToken=");
                // Masked the same way as token.
                szBuf_.append(awsSessionToken == null ? null : "***");
                szBuf_.append(",");
                szBuf_.append("awsAccessKey=");
                szBuf_.append(awsAccessKey);
                szBuf_.append(",");
                szBuf_.append("awsSecretKey=");
                szBuf_.append(awsSecretKey == null ? null : "***");
                szBuf_.append(",");
                szBuf_.append("awsExpiration=");
                // Printed as the raw Long, with no conversion to a date.
                szBuf_.append(awsExpiration);
            szBuf_.append("]");
        } catch (Exception e) {
            // A failure is logged at debug level, and the text built so far is returned.
            android.util.Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return szBuf_.toString();
    }
    /**
     * Delegates to dbgstr, so string concatenation and logging of this object get the masked form.
     */
    public String toString() {
        return dbgstr();
    }

}
