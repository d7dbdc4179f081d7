/*
 * Abstract query criteria mirroring UserDomainCoreEbo's column fields. Each column has a single
 * value, a list of values and a QueryOperEnum operator, all null until set. The two Date columns
 * also carry From and To bounds. The Account, TenantMember and userUid fields correspond to the
 * ebo's linked objects.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class UserDomainCoreQueryBean extends BaseQueryBean {

    /**
     * Runs after BaseQueryBean's constructor and this class's field initializers, so these values
     * replace any the base constructor set for orderBy and ascendant.
     */
    protected UserDomainCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    /**
     * These three fields have no initializer, so like the criteria below they start as null.
     */
    public Account userEbo;

    public TenantMember userMemberEbo;

    public java.lang.String userUid;

    public java.lang.Integer userOid = null;

    public List<java.lang.Integer> userOidValues = null;

    public QueryOperEnum userOidOper = null;

    public java.lang.String uid = null;

    public List<java.lang.String> uidValues = null;

    public QueryOperEnum uidOper = null;

    public com.belvalia.bdd.api.android.data.UserStateFsm userState = null;

    public List<com.belvalia.bdd.api.android.data.UserStateFsm> userStateValues = null;

    public QueryOperEnum userStateOper = null;

    public java.lang.String userId = null;

    public List<java.lang.String> userIdValues = null;

    public QueryOperEnum userIdOper = null;

    public java.lang.String userDispName = null;

    public List<java.lang.String> userDispNameValues = null;

    public QueryOperEnum userDispNameOper = null;

    public java.lang.Boolean userPhotoExists = null;

    public List<java.lang.Boolean> userPhotoExistsValues = null;

    public QueryOperEnum userPhotoExistsOper = null;

    public java.lang.String did = null;

    public List<java.lang.String> didValues = null;

    public QueryOperEnum didOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    /**
     * createTime and updateTime add a From and To pair on top of the value, list and operator trio
     * shared by the other columns.
     */
    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public Date updateTime = null;

    public List<Date> updateTimeValues = null;

    public Date updateTimeFrom = null;

    public Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    public java.lang.String userName = null;

    public List<java.lang.String> userNameValues = null;

    public QueryOperEnum userNameOper = null;
}
