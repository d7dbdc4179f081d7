/*
 * Entity for one overtime request that adapts fields inherited from OvertimeReqCoreEbo to the
 * CommonInfoIntf contract. Each method reads or writes one inherited field directly, with no
 * conversion or checks. Several methods rename on the way: attFiles is served as files, images as
 * service photos, and eformDepName as the department name.
 */
package com.belvalia.ots.android.data;

import com.belvalia.codegen.interfaces.CommonInfoIntf;

public class OvertimeReqEbo extends OvertimeReqCoreEbo implements  CommonInfoIntf{

    public OvertimeReqEbo() {
    }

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

    @Override
    public com.ralvovo.ama.data.T3FileSet getFiles() {
        // Returns the same T3FileSet reference that attFiles holds, so changes made through the
        // result show up on this entity.
        return attFiles;
    }

    @Override
    public com.ralvovo.ama.data.T3FileSet getSvcPhotos() {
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

    /**
     * The eform enums in this signature are the solrotor abs types. The inherited fields must stay
     * assignable to and from them.
     */
    @Override
    public com.solrotor.abs.android.data.EformSaveTypeEnum getEformSaveType(){
        // Only the save type, assign type, approver oid, content and e-form state have setters;
        // approver uid and name, apply time and business key are read-only through these methods.
        return eformSaveType;
    }

    @Override
    public void setEformSaveType(com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType){
        this.eformSaveType = eformSaveType;
    }

    @Override
    public com.solrotor.abs.android.data.EformAssignTypeEnum getEformAssignType(){
        return eformAssignType;
    }

    @Override
    public void setEformAssignType(com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType){
        this.eformAssignType = eformAssignType;
    }

    @Override
    public Integer getEformApproverOid(){
        return eformApproverOid;
    }

    @Override
    public void setEformApproverOid(Integer eformApproverOid){
        this.eformApproverOid = eformApproverOid;
    }

    @Override
    public String getEformApproverUid(){
        return eformApproverUid;
    }

    @Override
    public String getEformApproverName(){
        return eformApproverName;
    }

    @Override
    public java.util.Date getFlowApplyTime(){
        return flowApplyTime;
    }

    @Override
    public com.solrotor.abs.android.data.EformStateFsm getEformStateFsm(){
        // Reads eformState, which is separate from the flowState that getFlowState returns.
        return this.eformState;
    }

    @Override
    public void setEformStateFsm(com.solrotor.abs.android.data.EformStateFsm eformState){
        this.eformState = eformState;
    }

    @Override
    public com.ralvovo.ama.data.L10NEnum getFlowState() {
        // The declared return type is L10NEnum, so the inherited flowState must have a type
        // assignable to L10NEnum for this to compile.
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
        return businessKey;
    }

    @Override
    public String getDepName(){
        return eformDepName;
    }

    @Override
    public String getAppCode(){
        // Returns the fixed code "ots" for every instance, independent of any field.
        return "ots";
    }
}
