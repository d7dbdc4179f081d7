/*
 * Query criteria for read records, covering most fields of ReadCoreEbo. Most criteria come as a
 * single value, a list of values and a QueryOperEnum operator, and createTime also has From and To
 * bounds. Every criterion starts null.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ReadCoreQueryBean extends com.ralvovo.ama.data.BaseQueryBean {
        public String readUuid = null;
        public List<String> readUuidValues = null;
        public QueryOperEnum readUuidOper = null;
        public String tid = null;
        public List<String> tidValues = null;
        public QueryOperEnum tidOper = null;
        public String appCode = null;
        public List<String> appCodeValues = null;
        public QueryOperEnum appCodeOper = null;
        public AppCodeTypeEnum appCodeType = null;
        public List<AppCodeTypeEnum> appCodeTypeValues = null;
        public QueryOperEnum appCodeTypeOper = null;
        public String tblName = null;
        public List<String> tblNameValues = null;
        public QueryOperEnum tblNameOper = null;
        public String appRecordId = null;
        public List<String> appRecordIdValues = null;
        public QueryOperEnum appRecordIdOper = null;
        public Integer createUserOid = null;
        public List<Integer> createUserOidValues = null;
        public QueryOperEnum createUserOidOper = null;
        public Date createTime = null;
        public List<Date> createTimeValues = null;
        /**
         * These bounds give a range on createTime, alongside its single value and its value list.
         */
        public Date createTimeFrom = null;
        public Date createTimeTo = null;
        public QueryOperEnum createTimeOper = null;
        public String readKey = null;
        public List<String> readKeyValues = null;
        public QueryOperEnum readKeyOper = null;

        /**
         * Creator details, which have no operator or value list, unlike the criteria above.
         */
        public String createUserUid;
        public com.ralvovo.ama.data.Account createUserEbo;
        public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

        /**
         * The constructor is protected, so only subclasses such as ReadQueryBean create instances.
         * It sets the inherited orderBy to an empty string and ascendant to true.
         */
        protected ReadCoreQueryBean() {
                orderBy = "";
                ascendant = true;
        }
}
