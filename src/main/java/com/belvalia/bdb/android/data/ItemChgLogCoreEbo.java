/*
 * Holds one record's data for the ItemChgLog table as public mutable fields: keys and bill
 * references, the paying and creating users as oids plus their resolved account and member
 * objects, subject, subtotal, two statuses, time and a map of attached files. The class is
 * abstract, so only subclasses are instantiated. toString renders a one-line debug text of the
 * scalar fields.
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

/**
 * Base object for the ItemChgLog entity.
 */
public abstract class ItemChgLogCoreEbo extends AmaEbo {
  /**
   * The unique identifier.
   */
  public ItemChgLogPk pk = null;
  /**
   * Table name.
   */
  public String tblName = "ItemChgLog";
  /**
   * The log identifier.
   */
  public Integer logOid = null;
  /**
   * The item oid.
   */
  public Integer itemOid = null;
  /**
   * The bill oid.
   */
  public Integer billOid = null;
  /**
   * The encrypted bill oid.
   */
  public String billOidEnc = null;
  /**
   * 买单人
   */
  public Integer payUserOid = null;
  /**
   * The subject.
   */
  public String subject = null;
  /**
   * The subtotal amount.
   */
  public Money subTotal = null;
  /**
   * The item status.
   */
  public ItemStatusEnum itemStatus = null;
  /**
   * The receive status.
   */
  public ReceiveStatusEnum receiveStatus = null;
  /**
   * The create user oid.
   */
  public Integer createUserOid = null;
  /**
   * The log time.
   */
  public Date logTime = null;
  /**
   * The file info.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  /**
   * Payer's account, member record and uid, kept beside payUserOid. Unlike the fields above, they
   * have no initializer, so they start null, and toString leaves them out.
   */
  public Account payUserEbo;
  public TenantMember payUserMemberEbo;
  public String payUserUid;
  /**
   * Same three values for the creating user, beside createUserOid.
   */
  public Account createUserEbo;
  public TenantMember createUserMemberEbo;
  public String createUserUid;

    /**
     * Bill object and app id kept beside billOid; neither appears in toString.
     */
    public BillEbo billEbo = null;

    public String billAppId = null;

  private static final Logger logger = LoggerFactory.getLogger(ItemChgLogCoreEbo.class);

  /**
   * Prints the runtime subclass name and identity hash, then ten fields in brackets with nulls
   * shown as null, e.g. "...@1f2a3b[logOid=5,itemOid=null,...]". It omits pk, tblName, billOidEnc,
   * fileInfoMap and the related objects.
   */
  public String toString() {
    StringBuilder retVal = new StringBuilder();
    try {
      // identityHashCode is used so no overridden hashCode is called here.
      retVal.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
      retVal.append("[");
      retVal.append("logOid=").append(this.logOid).append(",");
      retVal.append("itemOid=").append(this.itemOid).append(",");
      retVal.append("billOid=").append(this.billOid).append(",");
      retVal.append("payUserOid=").append(this.payUserOid).append(",");
      retVal.append("subject=").append(this.subject).append(",");
      retVal.append("subTotal=").append(this.subTotal).append(",");
      retVal.append("itemStatus=").append(this.itemStatus).append(",");
      retVal.append("receiveStatus=").append(this.receiveStatus).append(",");
      retVal.append("createUserOid=").append(this.createUserOid).append(",");
      retVal.append("logTime=").append(this.logTime);
      retVal.append("]");
    } catch (Exception ex) {
      // If a field's own toString throws, a warning is logged and the text built so far is
      // returned instead of the exception propagating.
      logger.warn("dbgstr failed", ex);
    }

    return retVal.toString();
  }
}
