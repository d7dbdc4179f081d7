/*
 * Adapts a check-in record to CommonInfoIntf: content maps to remark, files to attFiles and
 * service photos to images, and the app code is "ckn". Every other getter returns a fixed value of
 * "", -1 or null. Every setter except setContent ignores its argument, so the eform and flow
 * fields carry no state on this type.
 */
package com.belvalia.ckn.android.data;

import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.T3FileSet;
import com.solrotor.abs.android.data.EformAssignTypeEnum;
import com.solrotor.abs.android.data.EformSaveTypeEnum;
import com.solrotor.abs.android.data.EformStateFsm;

import java.util.Date;

public class CheckInEbo extends CheckInCoreEbo implements CommonInfoIntf {

    @Override
    public String getBusinessKey() {
        return "";
    }

    @Override
    public EformAssignTypeEnum getEformAssignType() {
        return null;
    }

    @Override
    public void setEformAssignType(EformAssignTypeEnum eformAssignType) {
    }

    @Override
    public String getEformApproverUid() {
        return "";
    }

    @Override
    public Integer getEformApproverOid() {
        // Returns -1 regardless of any field, as getFlowApplyUserOid also does.
        return -1;
    }

    @Override
    public EformSaveTypeEnum getEformSaveType() {
        return null;
    }

    @Override
    public void setContent(String value) {
        // Writes the inherited remark field, so getContent returns the same value and toString
        // shows it as remark.
        remark = value;
    }

    @Override
    public EformStateFsm getEformStateFsm() {
        return null;
    }

    @Override
    public void setEformSaveType(EformSaveTypeEnum eformSaveType) {
    }

    @Override
    public String getAppCode() {
        return "ckn";
    }

    @Override
    public void setEformApproverOid(Integer eformApproverOid) {
    }

    @Override
    public L10NEnum getFlowState() {
        return null;
    }

    @Override
    public String getFlowId() {
        return "";
    }

    @Override
    public T3FileSet getFiles() {
        // Returns the attFiles field itself, so changes made through the result affect this
        // record; getSvcPhotos does the same with images.
        return attFiles;
    }

    @Override
    public T3FileSet getSvcPhotos() {
        return images;
    }

    @Override
    public String getContent() {
        return remark;
    }

    @Override
    public String getTid() {
        return "";
    }

    @Override
    public String getFlowApplyUserUid() {
        return "";
    }

    @Override
    public Integer getFlowApplyUserOid() {
        return -1;
    }

    @Override
    public String getItemId() {
        return "";
    }

    @Override
    public String getEformApproverName() {
        return "";
    }

    @Override
    public void setEformStateFsm(EformStateFsm eformStateFsm) {
    }

    @Override
    public String getDepName() {
        return "";
    }

    @Override
    public Date getFlowApplyTime() {
        return null;
    }

}
