/*
 * Adapts the expense record to CommonInfoIntf by exposing fields inherited from ExpenseCoreEbo
 * through the interface's accessors. Each getter returns one field directly, and each setter
 * assigns one, with no checks or conversion, so null passes through in both directions. Several
 * accessor names differ from the fields they read, which matters when tracing where a value comes
 * from.
 */
package com.belvalia.ers.android.data;

import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.T3FileSet;

public class ExpenseEbo extends ExpenseCoreEbo implements CommonInfoIntf{
    @Override
    public String getTid(){
        return tid;
    }
    @Override
    public String getItemId(){
        return itemId;
    }
    @Override
    public String getFlowId() {
        return flowId;
    }
    @Override
    public T3FileSet getFiles(){
        return attFiles;
    }
    @Override
    public T3FileSet getSvcPhotos(){
        return images;
    }
    @Override
    public String getContent(){
        return content;
    }
    @Override
    public void setContent(String content){
        this.content = content;
    }
    @Override
    public com.solrotor.abs.android.data.EformSaveTypeEnum getEformSaveType(){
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
        return eformState;
    }
    @Override
    public void setEformStateFsm(com.solrotor.abs.android.data.EformStateFsm eformState){
        this.eformState = eformState;
    }
    @Override
    public L10NEnum getFlowState(){
        return flowState;
    }
    @Override
    public Integer getFlowApplyUserOid(){
        return flowApplyUserOid;
    }
    @Override
    public String getFlowApplyUserUid(){
        return flowApplyUserUid;
    }
    @Override
    public String getBusinessKey(){
        return businessKey;
    }
    @Override
    public String getDepName(){
        return eformDepName;
    }
    @Override
    public String getAppCode(){
        return "ers";
    }
}
