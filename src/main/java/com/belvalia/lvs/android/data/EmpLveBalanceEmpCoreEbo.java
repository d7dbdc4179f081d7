/*
 * Holds one EmpLveBalanceEmp row: employee, department and leave-type ids with display strings, a
 * request date and an employee state, plus optional linked department and leave-type objects.
 * Fields are public and set directly, and toString, the only method, renders the scalar columns
 * for logging.
 */
package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class EmpLveBalanceEmpCoreEbo extends AmaEbo {
  private static final Logger logger = LoggerFactory.getLogger(EmpLveBalanceEmpCoreEbo.class);

  public EmpLveBalanceEmpPk pk = null;
  public String tblName = "EmpLveBalanceEmp";
  public Integer empLveBlnOid = null;
  public String empLveBlnOidEnc = null;
  public Integer leaveTypeOid = null;
  public String leaveTypeOidEnc = null;
  public Integer empOid = null;
  public String empId = null;
  public String name = null;
  public Integer depOid = null;
  public String depOidEnc = null;
  public String depName = null;
  public Integer branchOid = null;
  public EmpStateFsm empState = null;
  public Date reqDate = null;
  public String trialBlnForUi = null;
  /**
   * Unlike the other reference fields, fileInfoMap starts as an empty HashMap, so callers can add
   * entries without a null check.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
  public HrsDepartmentEbo depEbo = null;
  public String depAppId = null;
  public LeaveTypeCodeEbo lveTypeEbo = null;
  public String lveTypeAppId = null;

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    try {
      sb.append(this.getClass().getName());
      sb.append('@').append(Integer.toHexString(System.identityHashCode(this)))
        .append("[");
      sb.append("empLveBlnOid=").append(this.empLveBlnOid).append(",");
      sb.append("leaveTypeOid=").append(this.leaveTypeOid).append(",");
      sb.append("empOid=").append(this.empOid).append(",");
      sb.append("empId=").append(this.empId).append(",");
      sb.append("name=").append(this.name).append(",");
      sb.append("depOid=").append(this.depOid).append(",");
      sb.append("depName=").append(this.depName).append(",");
      sb.append("branchOid=").append(this.branchOid).append(",");
      sb.append("empState=").append(this.empState).append(",");
      sb.append("reqDate=").append(this.reqDate).append(",");
      sb.append("trialBlnForUi=").append(this.trialBlnForUi);
      sb.append("]");
    } catch (Exception ex) {
      logger.warn("dbgstr failed", ex);
    }
    return sb.toString();
  }
}
