/*
 * Presents a leave request through the CommonInfoIntf contract using fields inherited from
 * LeaveRequestCoreEbo, since this class declares none of its own. Each getter returns the stored
 * field as it is, with no copying, defaulting or null check. Each setter assigns straight to the
 * field, so a value set through the interface is what the core class holds afterwards. The app
 * code is the only value that is fixed rather than stored.
 */
package com.belvalia.lvs.android.data;

import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.solrotor.abs.android.data.EformAssignTypeEnum;
import com.solrotor.abs.android.data.EformSaveTypeEnum;
import com.solrotor.abs.android.data.EformStateFsm;

import java.util.Date;

public class LeaveRequestEbo extends LeaveRequestCoreEbo implements CommonInfoIntf {


    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getItemId() {
        return itemId;
    }

    @Override
    public String getFlowId() {
        return flowId;
    }

    /**
     * The interface's file set is backed by attFiles and its service photos by images; the names
     * differ, so this mapping is the only link between them.
     */
    @Override
    public T3FileSet getFiles() {
        return attFiles;
    }

    @Override
    public T3FileSet getSvcPhotos() {
        return images;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String s) {
        this.content = s;
    }

    @Override
    public EformSaveTypeEnum getEformSaveType() {
        return eformSaveType;

    }

    @Override
    public void setEformSaveType(EformSaveTypeEnum eformSaveType) {
        this.eformSaveType = eformSaveType;
    }

    @Override
    public EformAssignTypeEnum getEformAssignType() {
        return eformAssignType;
    }

    @Override
    public void setEformAssignType(EformAssignTypeEnum eformAssignType) {
        this.eformAssignType = eformAssignType;
    }

    @Override
    public Integer getEformApproverOid() {
        return eformApproverOid;
    }

    @Override
    public void setEformApproverOid(Integer eformApproverOid) {
        this.eformApproverOid = eformApproverOid;
    }

    @Override
    public String getEformApproverUid() {
        return eformApproverUid;
    }

    @Override
    public String getEformApproverName() {
        return eformApproverName;
    }

    @Override
    public Date getFlowApplyTime() {
        return flowApplyTime;
    }

    /**
     * The state machine is kept in eformState, so whatever setEformStateFsm stores is what
     * getEformStateFsm returns next.
     */
    @Override
    public EformStateFsm getEformStateFsm() {
        return eformState;
    }

    @Override
    public void setEformStateFsm(EformStateFsm eformState) {
        this.eformState = eformState;
    }

    @Override
    public L10NEnum getFlowState() {
        return flowState;
    }

    @Override
    public Integer getFlowApplyUserOid() {
        return flowApplyUserOid;
    }

    @Override
    public String getFlowApplyUserUid() {
        return flowApplyUserUid;
    }

    @Override
    public String getBusinessKey() {
        return businessKey;
    }

    /**
     * A constant, so every instance reports the same app code whatever its data.
     */
    @Override
    public String getAppCode() {
        return "lvs";
    }

    /**
     * The department name is read from eformDepName.
     */
    @Override
    public String getDepName() {
        return eformDepName;
    }

}
