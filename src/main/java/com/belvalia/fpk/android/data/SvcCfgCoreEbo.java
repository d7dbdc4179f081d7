/*
 * Base service-configuration entity holding a key object, a service name, a simulation flag and a
 * map of upload file details keyed by string. Its text form shows class, identity hash, svcName
 * and simMode for logging.
 */
package com.belvalia.fpk.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SvcCfgCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);

  public SvcCfgPk pk = null;

  public String tblName = "SvcCfg";

  public String svcName = null;

  public Boolean simMode = null;

  /**
   * Starts as an empty map, so callers can add entries without a null check.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      // If building the text fails, the exception is logged at warn level and whatever was
      // appended so far is returned.
      sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      sb.append("svcName=").append(this.svcName).append(",");
      sb.append("simMode=").append(this.simMode).append("]");
    } catch (Exception e) {
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
}
