/*
 * Punch request entity that exposes fields inherited from ClockPunchReqCoreEbo through the
 * CommonInfoIntf interface. Each getter returns its field directly with no default, so an unset
 * field comes back null, and each setter writes straight to its field. Only content, eform save
 * type, assign type, approver oid and state have setters; the other values are read-only through
 * the interface. getAppCode is the one member not backed by a field.
 */
package com.belvalia.ccn.android.data;

import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;

public class ClockPunchReqEbo
    extends ClockPunchReqCoreEbo
    implements CommonInfoIntf
{
    @Override
    public String getTid() {
        return this.tid;
    }

    @Override
    public String getItemId() {
        return this.itemId;
    }

    @Override
    public String getFlowId() {
        return this.flowId;
    }

    /**
     * From here on, some interface names differ from field names: getFiles reads attFiles,
     * getSvcPhotos reads images, getEformStateFsm reads eformState and getDepName reads
     * eformDepName.
     */
    @Override
    public T3FileSet getFiles() {
        return this.attFiles;
    }

    @Override
    public T3FileSet getSvcPhotos() {
        return this.images;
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
    public void setEformApproverOid(Integer eformApproverOid) {
        this.eformApproverOid = eformApproverOid;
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
    public Date getFlowApplyTime() {
        return this.flowApplyTime;
    }

    @Override
    public com.solrotor.abs.android.data.EformStateFsm getEformStateFsm() {
        return this.eformState;
    }

    /**
     * Writes eformState directly with no check on the transition, so any EformStateFsm value,
     * including null, is accepted.
     */
    @Override
    public void setEformStateFsm(com.solrotor.abs.android.data.EformStateFsm eformState) {
        this.eformState = eformState;
    }

    @Override
    public L10NEnum getFlowState() {
        return this.flowState;
    }

    @Override
    public Integer getFlowApplyUserOid() {
        return this.flowApplyUserOid;
    }

    @Override
    public String getFlowApplyUserUid() {
        return this.flowApplyUserUid;
    }

    @Override
    public String getBusinessKey() {
        return this.businessKey;
    }

    @Override
    public String getDepName() {
        return this.eformDepName;
    }

    /**
     * Returns a constant rather than a field, so every instance reports the same application code,
     * ccn.
     */
    @Override
    public String getAppCode() {
        return "ccn";
    }

}
