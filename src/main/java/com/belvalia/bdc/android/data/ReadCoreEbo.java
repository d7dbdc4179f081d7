/*
 * Holds one read record: tenant, app code, app code type, table and record keys, the creating user
 * and time, a read key, and a map of uploaded file info. The creating user is kept as an oid plus
 * a uid, an account and a tenant-member reference. toString leaves these out, along with pk and
 * fileInfoMap.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public abstract class ReadCoreEbo extends com.ralvovo.ama.data.AmaEbo {
        private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReadCoreEbo.class);
        public ReadPk pk = null;
        public String readUuid = null;
        public String tid = null;
        public String appCode = null;
        public AppCodeTypeEnum appCodeType = null;
        public String tblName = null;
        public String appRecordId = null;
        public Integer createUserOid = null;
        public Date createTime = null;
        public String readKey = null;
        /**
         * Starts as an empty HashMap rather than null, so entries can be added straight away.
         */
        public Map<String, UploadFileInfo> fileInfoMap = new HashMap<>();

        /**
         * These three have no initializer, so they start null like the fields above.
         */
        public String createUserUid;
        public com.ralvovo.ama.data.Account createUserEbo;
        public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

        public ReadCoreEbo() {
        }

        public String toString() {
                StringBuilder szBuf_ = new StringBuilder();
                try {
                        // The class name and identity hash in hex lead the text, so instances with
                        // equal fields still print apart.
                        szBuf_.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
                        szBuf_.append("readUuid=");
                        szBuf_.append(readUuid);
                        szBuf_.append(",");
                        szBuf_.append("tid=");
                        szBuf_.append(tid);
                        szBuf_.append(",");
                        szBuf_.append("appCode=");
                        szBuf_.append(appCode);
                        szBuf_.append(",");
                        szBuf_.append("appCodeType=");
                        szBuf_.append(appCodeType);
                        szBuf_.append(",");
                        szBuf_.append("tblName=");
                        szBuf_.append(tblName);
                        szBuf_.append(",");
                        szBuf_.append("appRecordId=");
                        szBuf_.append(appRecordId);
                        szBuf_.append(",");
                        szBuf_.append("createUserOid=");
                        szBuf_.append(createUserOid);
                        szBuf_.append(",");
                        szBuf_.append("createTime=");
                        // The Date prints through Date.toString, in the default time zone.
                        szBuf_.append(createTime);
                        szBuf_.append(",");
                        szBuf_.append("readKey=");
                        szBuf_.append(readKey);
                        szBuf_.append("]");
                } catch (Exception e) {
                        // A failure is logged at warn, and the text built so far is returned.
                        logger.warn("dbgstr failed", e);
                }
                return szBuf_.toString();
        }
}
