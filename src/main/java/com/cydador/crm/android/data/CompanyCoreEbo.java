/*
 * Holds one company row as public fields. workInfoList holds related work records. The creator and
 * the last updater each get an Account, a uid and a TenantMember beside their oid. toString prints
 * only companyOid, name, the two user oids and the timestamps, and leaves out the list, the map
 * and the user objects.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CompanyCoreEbo extends AmaEbo
{
    private static final Logger logger = LoggerFactory.getLogger(CompanyCoreEbo.class);

    public CompanyPk pk = null;

    public String tblName = "Company";

    public Integer companyOid = null;

    public String companyOidEnc = null;

    public String name = null;

    public Integer createUserOid = null;

    public Integer updateUserOid = null;

    public Date createTime = null;

    public Date updateTime = null;

    /**
     * Each instance gets its own empty map, so callers can put entries without a null check.
     */
    public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

    /**
     * Unlike fileInfoMap, this list has no initializer and stays null until it is assigned.
     */
    public List<WorkInfoEbo> workInfoList;

    public Account createUserEbo;
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;


    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        try
        {
            // The output looks like
            // "...CompanyEbo@1b6d3586[companyOid=5,name=Main,createUserOid=2,updateUserOid=null,createTime=...,updateTime=...]";
            // the last field has no trailing comma.
            sb.append(this.getClass().getName())
              .append('@')
              .append(Integer.toHexString(System.identityHashCode(this)))
              .append("[");
            sb.append("companyOid=").append(companyOid).append(",");
            sb.append("name=").append(name).append(",");
            sb.append("createUserOid=").append(createUserOid).append(",");
            sb.append("updateUserOid=").append(updateUserOid).append(",");
            sb.append("createTime=").append(createTime).append(",");
            sb.append("updateTime=").append(updateTime);
            sb.append("]");
        }
        catch (Exception e)
        {
            // A failure while appending is logged, and the text built so far is still returned.
            logger.warn("dbgstr failed", e);
        }
        return sb.toString();
    }
}
