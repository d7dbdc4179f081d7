/*
 * Holds one bill's columns, its creator and collector references, its item and change-log lists,
 * and attached file info, as public mutable fields on top of AmaEbo. Every field starts null
 * except two: tblName is fixed to "Bill", and fileInfoMap starts as an empty HashMap so callers
 * can put entries without a null check. toString builds a one-line debug summary that covers only
 * the scalar columns.
 */
package com.belvalia.bdb.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BillCoreEbo extends AmaEbo {
     private static final Logger logger = LoggerFactory.getLogger(BillCoreEbo.class);


    public BillPk pk = null;
    public String tblName = "Bill";
    public Integer billOid = null;
    public String billOidEnc = null;
    public String subject = null;
    public CurrencyEnum currency = null;
    public Boolean charged = null;
    public Money total = null;
    public BillStatusEnum billStatus = null;
    public Integer likeCnt = null;
    public Integer commentCnt = null;
    public Integer collectUserOid = null;
    public String collectUserUid = null;
    /**
     * The collector is carried four ways: oid, uid, Account and TenantMember. toString prints only
     * the oid.
     */
    public Account collectUserEbo = null;
    public TenantMember collectUserMemberEbo = null;
    public Integer createUserOid = null;
    public String createUserUid = null;
    public Account createUserEbo = null;
    public TenantMember createUserMemberEbo = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public Integer billCollectorOid = null;
    public Integer billOwnerOid = null;
    public Boolean isAdmin = null;
    public String collectUserName = null;
    public List<BillItemEbo> billItemList = null;
    public List<ItemChgLogEbo> itemChgLogList = null;
    /**
     * Keyed by String and created eagerly, so it is empty rather than null on a new instance.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    @Override
    public String toString() {
        // Output shape is class name, '@', identity hash in hex, then bracketed name=value pairs,
        // e.g. BillEbo@1b6d3586[billOid=7,subject=null,...]. Null fields print as "null". pk,
        // tblName, billOidEnc, the user objects and uids, both lists and fileInfoMap are left out.
        StringBuilder sb = new StringBuilder();
        try {
          sb.append(getClass().getName());
          sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
          sb.append("[");
          sb.append("billOid=").append(billOid);
          sb.append(",");
          sb.append("subject=").append(subject);
          sb.append(",");
          sb.append("currency=").append(currency);
          sb.append(",");
          sb.append("charged=").append(charged);
          sb.append(",");
          sb.append("total=").append(total);
          sb.append(",");
          sb.append("billStatus=").append(billStatus);
          sb.append(",");
          sb.append("likeCnt=").append(likeCnt);
          sb.append(",");
          sb.append("commentCnt=").append(commentCnt);
          sb.append(",");
          sb.append("collectUserOid=").append(collectUserOid);
          sb.append(",");
          sb.append("createUserOid=").append(createUserOid);
          sb.append(",");
          sb.append("createTime=").append(createTime);
          sb.append(",");
          sb.append("updateTime=").append(updateTime);
          sb.append(",");
          sb.append("billCollectorOid=").append(billCollectorOid);
          sb.append(",");
          sb.append("billOwnerOid=").append(billOwnerOid);
          sb.append(",");
          sb.append("isAdmin=").append(isAdmin);
          sb.append(",");
          sb.append("collectUserName=").append(collectUserName);
          sb.append("]");

        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
