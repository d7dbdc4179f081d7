/*
 * Abstract AmaEbo subclass that carries the public fields of a MyBuddyListCache record: a key
 * object, a table name, three nullable strings, a creation time and a map of UploadFileInfo by
 * string. Its toString prints only uid, did, value and createTime.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.AmaEbo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MyBuddyListCacheCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(
                  MyBuddyListCacheCoreEbo.class);
  public MyBuddyListCachePk pk = null;
  /**
   * Defaults to "MyBuddyListCache"; it is a plain public field, so any code can overwrite it.
   */
  public String tblName = "MyBuddyListCache";
  public java.lang.String uid = null;
  public java.lang.String did = null;
  public java.lang.String value = null;
  public Date createTime = null;
  /**
   * Starts as an empty HashMap, so a new instance never has a null map and callers can put into it
   * without a check.
   */
  public Map<String, com.ralvovo.ama.data.UploadFileInfo> fileInfoMap = new HashMap<String, com.ralvovo.ama.data.UploadFileInfo>();
  @Override
  public String toString() {
    StringBuilder dbgsb = new StringBuilder();
    try {
      dbgsb.append(getClass().getName()).append('@').append(
                      Integer.toHexString(System.identityHashCode(this)));
      dbgsb.append("[");
      dbgsb.append("uid=").append(uid).append(",");
      dbgsb.append("did=").append(did).append(",");
      dbgsb.append("value=").append(value).append(",");
      dbgsb.append("createTime=").append(createTime);
      dbgsb.append("]");
    }
    catch (Exception ex) {
      logger.warn("dbgstr failed", ex);
    }
    return dbgsb.toString();
  }
}
