/*
 * Holds search criteria for attachment rows. Each column has a value, a list of values and a
 * QueryOperEnum operator, and the two timestamps also get From/To bounds. contactSqb nests
 * criteria for the linked contact. The user Account, uid and TenantMember fields have no
 * initializer, so they are null by default.
 */
package com.cydador.crm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class AttachmentCoreQueryBean extends BaseQueryBean
{
    public Integer attOid = null;
    public List<Integer> attOidValues = null;
    public QueryOperEnum attOidOper = null;

    public Integer ctcOid = null;
    public List<Integer> ctcOidValues = null;
    public QueryOperEnum ctcOidOper = null;

    public String attFileName = null;
    /**
     * The file can be matched only by attFileName; there are no criteria on the file object
     * itself.
     */
    public List<String> attFileNameValues = null;
    public QueryOperEnum attFileNameOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public ContactQueryBean contactSqb = null;

    public Account createUserEbo;
    public String createUserUid;
    public TenantMember createUserMemberEbo;

    public Account updateUserEbo;
    public String updateUserUid;
    public TenantMember updateUserMemberEbo;


    /**
     * The constructor is protected, so callers instantiate AttachmentQueryBean. It sets the
     * inherited orderBy and ascendant fields.
     */
    protected AttachmentCoreQueryBean()
    {
    	orderBy = "";
        ascendant = true;
    }
}
