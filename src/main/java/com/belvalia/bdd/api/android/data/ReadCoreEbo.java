/*
 * Holds one read entry: its key, readUuid, tid, appCode, tblName, record, creator oid and creation
 * time, as public fields that ReadEbo makes instantiable. Creator details can also be carried as a
 * uid, an Account and a TenantMember, and uploaded files are keyed by name in fileInfoMap.
 * toString prints the scalar columns for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

abstract public class ReadCoreEbo extends com.ralvovo.ama.data.AmaEbo {
  private static final org.slf4j.Logger logger = org.slf4j.LoggerFactory.getLogger(ReadCoreEbo.class);

  public ReadPk pk = null;

  public String readUuid = null;

  public String tid = null;

  public String appCode = null;

  public String tblName = null;

  public String record = null;

  public Integer createUserOid = null;

  public java.util.Date createTime = null;


  @java.lang.SuppressWarnings("unused")
  public String createUserUid;

  @java.lang.SuppressWarnings("unused")
  public Account createUserEbo;

  @java.lang.SuppressWarnings("unused")
  public TenantMember createUserMemberEbo;

  /**
   * Starts as an empty HashMap on every new object, so callers can put entries without a null
   * check.
   */
  public java.util.Map<String, UploadFileInfo> fileInfoMap = new java.util.HashMap<String, UploadFileInfo>();

  @Override
	public String toString() {
    StringBuilder s;

    s = new StringBuilder();

    try {
      s.append(this.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(this)));

      s.append("[");

      // Only the scalar columns are printed; pk, the creator uid and objects, and fileInfoMap are
      // left out.
      s.append("readUuid=").append(this.readUuid).append(",");
      s.append("tid=").append(this.tid).append(",");
      s.append("appCode=").append(this.appCode).append(",");
      s.append("tblName=").append(this.tblName).append(",");
      s.append("record=").append(this.record).append(",");
      s.append("createUserOid=").append(this.createUserOid).append(",");
      s.append("createTime=").append(this.createTime);

      s.append("]");

    }
    catch (Exception xx) {
      logger.warn("dbgstr failed", xx);
    }

    return s.toString();
  }
}
