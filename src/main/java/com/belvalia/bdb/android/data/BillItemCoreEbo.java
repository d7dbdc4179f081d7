/*
 * Holds one bill item as public mutable fields over AmaEbo: its parent bill, the collecting,
 * paying, creating and updating users, a subject, a subtotal and two statuses, plus attached file
 * info. All fields start null except tblName, fixed to "BillItem", and fileInfoMap, which starts
 * as an empty HashMap. toString renders a one-line summary of the scalar columns and logs and
 * swallows any failure.
 */
package com.belvalia.bdb.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Money;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BillItemCoreEbo extends AmaEbo {
     private static final Logger logger = LoggerFactory.getLogger(BillItemCoreEbo.class);


    public BillItemPk pk = null;
    public String tblName = "BillItem";
    public Integer itemOid = null;
    public String itemOidEnc = null;
    public Integer billOid = null;
    public String billOidEnc = null;
    public Integer collectUserOid = null;
    public String collectUserUid = null;
    public Account collectUserEbo = null;
    public TenantMember collectUserMemberEbo = null;
    public Integer payUserOid = null;
    public String payUserUid = null;
    public Account payUserEbo = null;
    public TenantMember payUserMemberEbo = null;
    public String subject = null;
    public Money subTotal = null;
    public ItemStatusEnum itemStatus = null;
    public ReceiveStatusEnum receiveStatus = null;
    public Integer createUserOid = null;
    public String createUserUid = null;
    public Account createUserEbo = null;
    public TenantMember createUserMemberEbo = null;
    public Integer updateUserOid = null;
    public String updateUserUid = null;
    public Account updateUserEbo = null;
    public TenantMember updateUserMemberEbo = null;
    public java.util.Date createTime = null;
    public java.util.Date updateTime = null;
    public String collectUserName = null;
    public String payUserName = null;
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
    /**
     * The parent can be held both as billOid and as a full BillEbo. Nothing in this class keeps
     * the two consistent.
     */
    public BillEbo billEbo = null;
    public String billAppId = null;

    @Override
    public String toString() {
        // Prints itemOid first, then billOid and the user oids, e.g.
        // BillItemEbo@4e25154f[itemOid=3,billOid=7,...]. collectUserName and payUserName are
        // included, but the uids, user objects, billEbo, billAppId and fileInfoMap are omitted.
        StringBuilder sb = new StringBuilder();
        try {
          sb.append(getClass().getName());
          sb.append('@').append(Integer.toHexString(System.identityHashCode(this)));
          sb.append("[");
          sb.append("itemOid=").append(itemOid);
          sb.append(",");
          sb.append("billOid=").append(billOid);
          sb.append(",");
          sb.append("collectUserOid=").append(collectUserOid);
          sb.append(",");
          sb.append("payUserOid=").append(payUserOid);
          sb.append(",");
          sb.append("subject=").append(subject);
          sb.append(",");
          sb.append("subTotal=").append(subTotal);
          sb.append(",");
          sb.append("itemStatus=").append(itemStatus);
          sb.append(",");
          sb.append("receiveStatus=").append(receiveStatus);
          sb.append(",");
          sb.append("createUserOid=").append(createUserOid);
          sb.append(",");
          sb.append("updateUserOid=").append(updateUserOid);
          sb.append(",");
          sb.append("createTime=").append(createTime);
          sb.append(",");
          sb.append("updateTime=").append(updateTime);
          sb.append(",");
          sb.append("collectUserName=").append(collectUserName);
          sb.append(",");
          sb.append("payUserName=").append(payUserName);
          sb.append("]");

        } catch (Exception e) {
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
