/*
 * Read access to the common flow and Eform data of a record: app code, flow id, state, applicant,
 * tid, approver, department, item, business key, content and two file sets. Setters exist only for
 * the save type, assign type, state machine, approver oid and content, so only those values change
 * through this contract.
 */
package com.belvalia.codegen.interfaces;

import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.solrotor.abs.android.data.EformAssignTypeEnum;
import com.solrotor.abs.android.data.EformSaveTypeEnum;
import com.solrotor.abs.android.data.EformStateFsm;

import java.util.Date;

public interface CommonInfoIntf {

    public String getAppCode();

    public String getFlowId();

    public L10NEnum getFlowState();

    public Integer getFlowApplyUserOid();

    public String getFlowApplyUserUid();

    public Date getFlowApplyTime();

    public String getTid();

    public EformSaveTypeEnum getEformSaveType();

    public void setEformSaveType(EformSaveTypeEnum val);

    public EformAssignTypeEnum getEformAssignType();

    public void setEformAssignType(EformAssignTypeEnum val);

    public EformStateFsm getEformStateFsm();

    public void setEformStateFsm(EformStateFsm val);

    public String getEformApproverUid();

    public Integer getEformApproverOid();

    public void setEformApproverOid(Integer val);

    public String getEformApproverName();

    public String getDepName();

    public String getItemId();

    public String getBusinessKey();

    public String getContent();

    public void setContent(String val);

    public T3FileSet getFiles();

    public T3FileSet getSvcPhotos();

}
