/*
 * Entity for one face device row: its key, state, identity, model and OS type, audit users and
 * times, attached files, and lists of related punch requests and state change logs. Fields are
 * public and set by callers. Only tblName and fileInfoMap start non-null, so readers need to
 * null-check the lists and user references. toString() prints the scalar columns for logging and
 * skips keys, user references, files and lists.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class FaceDeviceCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(FaceDeviceCoreEbo.class);
  
  public Account createUserEbo;
  public Account updateUserEbo;
  public TenantMember createUserMemberEbo;
  public TenantMember updateUserMemberEbo;
  public FaceDeviceCoreEbo() {
  }
  
  public FaceDevicePk pk = null;
  /**
   * Table name, preset to FaceDevice for every instance.
   */
  public String tblName = "FaceDevice";
  public Integer deviceOid = null;
  public String name = null;
  public FaceDevStateFsm status = null;
  public String deviceId = null;
  public String model = null;
  public ClientTypeEnum osType = null;
  public Integer createUserOid = null;
  public Integer updateUserOid = null;
  public Date createTime = null;
  public Date updateTime = null;
  public String createUserUid;
  public String updateUserUid;
  /**
   * Starts empty, so callers can add file entries without creating the map.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  public List<ClockPunchReqEbo> clockPunchReqList;
  public List<DevStateChgLogEbo> devStateChgLogList;
  @Override
  public String toString() {
  StringBuilder dbgstr = new StringBuilder();
  try {
    dbgstr.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)));
    dbgstr.append("[");
    dbgstr.append("deviceOid=").append(deviceOid).append(",");
    dbgstr.append("name=").append(name).append(",");
    // Appends the enum's plain name, not the localized label from toString(Context).
    dbgstr.append("status=").append(status).append(",");
    dbgstr.append("deviceId=").append(deviceId).append(",");
    dbgstr.append("model=").append(model).append(",");
    dbgstr.append("osType=").append(osType).append(",");
    dbgstr.append("createUserOid=").append(createUserOid).append(",");
    dbgstr.append("updateUserOid=").append(updateUserOid).append(",");
    dbgstr.append("createTime=").append(createTime).append(",");
    dbgstr.append("updateTime=").append(updateTime);
    dbgstr.append("]");
  } catch(Exception ex) { logger.warn("dbgstr failed", ex); }
    return dbgstr.toString();
  }
  
}
