/*
 * Adapts the overtime record to CommonInfoIntf by reading and writing the inherited public fields
 * directly, with no copying or conversion. Most accessors match a field of the same name, but
 * several map onto differently named fields, and getAppCode returns a fixed code.
 */
package com.belvalia.lvs.android.data;

import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;

public class OvertimeReqEbo extends OvertimeReqCoreEbo implements CommonInfoIntf {
  @Override
  public com.solrotor.abs.android.data.EformSaveTypeEnum getEformSaveType() {
    return this.eformSaveType;
  }

  @Override
  public void setEformSaveType(com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType) {
    this.eformSaveType = eformSaveType;
  }

  @Override
  public com.solrotor.abs.android.data.EformAssignTypeEnum getEformAssignType() {
    return this.eformAssignType;
  }

  @Override
  public void setEformAssignType(com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType) {
    this.eformAssignType = eformAssignType;
  }

  @Override
  public Integer getEformApproverOid() {
    return this.eformApproverOid;
  }

  @Override
  public void setEformApproverOid(Integer oid) {
    this.eformApproverOid = oid;
  }

  @Override
  public String getTid() {
    return this.tid;
  }

  @Override
  public String getEformApproverUid() {
    return this.eformApproverUid;
  }

  @Override
  public String getEformApproverName() {
    return this.eformApproverName;
  }

  @Override
  public String getItemId() {
    return this.itemId;
  }

  @Override
  public Date getFlowApplyTime() {
    return this.flowApplyTime;
  }

  @Override
  public String getFlowId() {
    return this.flowId;
  }

  /**
   * Returns the OtStateEnum field typed as L10NEnum, which compiles because OtStateEnum is a
   * subtype of L10NEnum.
   */
  @Override
  public L10NEnum getFlowState() {
    return this.flowState;
  }

  /**
   * The interface name differs from the field: this pair reads and writes eformState.
   */
  @Override
  public com.solrotor.abs.android.data.EformStateFsm getEformStateFsm() {
    return this.eformState;
  }

  @Override
  public void setEformStateFsm(com.solrotor.abs.android.data.EformStateFsm state) {
    this.eformState = state;
  }

  @Override
  public Integer getFlowApplyUserOid() {
    return this.flowApplyUserOid;
  }

  @Override
  public String getFlowApplyUserUid() {
    return this.flowApplyUserUid;
  }

  /**
   * Returns attFiles, not images; the image set comes from getSvcPhotos below.
   */
  @Override
  public T3FileSet getFiles() {
    return this.attFiles;
  }

  @Override
  public String getContent() {
    return this.content;
  }

  @Override
  public void setContent(String content) {
    this.content = content;
  }

  @Override
  public String getBusinessKey() {
    return this.businessKey;
  }

  /**
   * Returns eformDepName, not a name taken from depOid or depEbo.
   */
  @Override
  public String getDepName() {
    return this.eformDepName;
  }

  @Override
  public T3FileSet getSvcPhotos() {
    return this.images;
  }

  /**
   * Returns the constant "lvs", the same for every instance.
   */
  @Override
  public String getAppCode() {
    return "lvs";
  }
}
