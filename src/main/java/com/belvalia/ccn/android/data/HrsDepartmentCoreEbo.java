/*
 * Holds one department record: its key, three scalar columns, lists of related employees, log and
 * request entities, and a map of upload file info. toString renders only the three scalar columns.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Business Department
 */
public abstract class HrsDepartmentCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(HrsDepartmentCoreEbo.class);

  public HrsDepartmentPk pk = null;
  /**
   * Table name is an instance field, so every object carries its own copy, always set to the same
   * value.
   */
  public String tblName = "HrsDepartment";

  public Integer depOid = null;

  public String depId = null;

  public String name = null;

  public List<HrsEmployeeEbo> hrsEmployeeList;

  public List<AdminLogEbo> adminLogList;

  public List<ClockPunchLogEbo> clockPunchLogList;

  public List<ClockPunchReqEbo> clockPunchReqList;

  /**
   * Only this map is created eagerly; the related lists start null, so callers must null-check the
   * lists but can put into this map directly.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(getClass().getName());
      sb.append('@');
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append("[");
            	sb.append("depOid=").append(this.depOid).append(",");
            	sb.append("depId=").append(this.depId).append(",");
            	sb.append("name=").append(this.name);
      sb.append("]");

    }
    catch (Exception e) {
      // The failure is logged and the partly built text is returned instead of rethrowing.
      logger.warn("dbgstr failed", e);
    }
    return sb.toString();
  }
} // public abstract class HrsDepartmentCoreEbo
