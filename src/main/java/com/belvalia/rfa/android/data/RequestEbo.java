/*
 * Makes a Request record usable through CommonInfoIntf by mapping each interface method onto a
 * field of RequestCoreEbo. Most accessors read or write the field of the same name, but some map
 * to differently named fields, and getAppCode returns a constant. Only content, eformSaveType,
 * eformAssignType, eformApproverOid and eformState get setters; the other fields are assigned
 * directly. Getters return the stored reference itself, so a returned T3FileSet is the very object
 * the record holds.
 */
package com.belvalia.rfa.android.data;

import com.belvalia.codegen.interfaces.CommonInfoIntf;
import com.ralvovo.ama.data.L10NEnum;
import com.ralvovo.ama.data.T3FileSet;

import java.util.Date;

public class RequestEbo extends RequestCoreEbo implements CommonInfoIntf
{
    @Override
    public String getTid()
    {
        return tid;
    }

    @Override
    public String getItemId()
    {
        return itemId;
    }

    @Override
    public String getFlowId()
    {
        return flowId;
    }

    /**
     * The interface's files come from attFiles, not from images.
     */
    @Override
    public T3FileSet getFiles()
    {
        return attFiles;
    }

    @Override
    public T3FileSet getSvcPhotos()
    {
        // The interface's service photos come from images.
        return images;
    }

    @Override
    public String getContent()
    {
        return content;
    }

    @Override
    public void setContent(String content)
    {
        this.content = content;
    }

    @Override
    public com.solrotor.abs.android.data.EformSaveTypeEnum getEformSaveType()
    {
        return eformSaveType;
    }

    @Override
    public void setEformSaveType(com.solrotor.abs.android.data.EformSaveTypeEnum eformSaveType)
    {
        this.eformSaveType = eformSaveType;
    }

    @Override
    public com.solrotor.abs.android.data.EformAssignTypeEnum getEformAssignType()
    {
        return eformAssignType;
    }

    @Override
    public void setEformAssignType(com.solrotor.abs.android.data.EformAssignTypeEnum eformAssignType)
    {
        this.eformAssignType = eformAssignType;
    }

    @Override
    public Integer getEformApproverOid()
    {
        return eformApproverOid;
    }

    @Override
    public void setEformApproverOid(Integer eformApproverOid)
    {
        this.eformApproverOid = eformApproverOid;
    }

    @Override
    public String getEformApproverUid()
    {
        return eformApproverUid;
    }

    @Override
    public String getEformApproverName()
    {
        return eformApproverName;
    }

    @Override
    public Date getFlowApplyTime()
    {
        return flowApplyTime;
    }

    /**
     * This accessor pair reads and writes the field eformState; only the interface-side name
     * differs.
     */
    @Override
    public com.solrotor.abs.android.data.EformStateFsm getEformStateFsm()
    {
        return eformState;
    }

    @Override
    public void setEformStateFsm(com.solrotor.abs.android.data.EformStateFsm eformStateFsm)
    {
        this.eformState = eformStateFsm;
    }

    /**
     * Returns flowState widened to L10NEnum; a null flowState comes back as null.
     */
    @Override
    public L10NEnum getFlowState()
    {
        return flowState;
    }

    @Override
    public Integer getFlowApplyUserOid()
    {
        return flowApplyUserOid;
    }

    @Override
    public String getFlowApplyUserUid()
    {
        return flowApplyUserUid;
    }

    @Override
    public String getBusinessKey()
    {
        return businessKey;
    }

    /**
     * The department name comes from eformDepName, not from departmentEbo or depOid.
     */
    @Override
    public String getDepName()
    {
        return eformDepName;
    }

    /**
     * Every instance returns "rfa", whatever its fields hold.
     */
    @Override
    public String getAppCode()
    {
        return "rfa";
    }
}
