/*
 * Entity for an employee type row in table HrsEmpType. It holds the key, the plain and encoded
 * object id, the type name, audit timestamps, and the creating and updating account ids, with
 * slots for their resolved account and tenant-member objects. Attached file details live in a
 * per-instance map keyed by string.
 */
package com.belvalia.ots.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class HrsEmpTypeCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(HrsEmpTypeCoreEbo.class);

  public HrsEmpTypePk pk = null;
  /**
   * Set per instance to the literal table name and not final, so any holder of the object can
   * change it.
   */
  public String tblName = "HrsEmpType";
  public Integer empTypeOid = null;
  public String empTypeOidEnc = null;
  public String typeName = null;
  public Date createTime = null;
  public Date updateTime = null;
  public Integer createAccountOid = null;
  public Integer updateAccountOid = null;
  public Account createAccountEbo;
  public Account updateAccountEbo;
  public String createAccountUid;
  public String updateAccountUid;
  public TenantMember updateAccountMemberEbo;
  public TenantMember createAccountMemberEbo;

  // file information
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @Override
  public String toString() {
    // Prints only the six column fields, leaving out pk, the encoded id, the account objects and
    // fileInfoMap. On failure it logs a warning and returns the partial text.
    StringBuilder buf = new StringBuilder();
    try {
      buf.append(getClass().getName());
      buf.append('@');
      buf.append(Integer.toHexString(System.identityHashCode(this)));
      buf.append("[");
      {
        buf.append("empTypeOid=");
        buf.append(empTypeOid);
        buf.append(",");
        buf.append("typeName=");
        buf.append(typeName);
        buf.append(",");
        buf.append("createTime=");
        buf.append(createTime);
        buf.append(",");
        buf.append("updateTime=");
        buf.append(updateTime);
        buf.append(",");
        buf.append("createAccountOid=");
        buf.append(createAccountOid);
        buf.append(",");
        buf.append("updateAccountOid=");
        buf.append(updateAccountOid);
      }
      buf.append("]");
    }
    catch (Exception e) {
      logger.warn("dbgstr failed", e);
    }
    return buf.toString();
  }
}
