/*
 * Query criteria for Attendee rows. For each column there is a single value, a list of values and
 * a QueryOperEnum operator, and createTime also has From and To bounds. postSqb nests criteria for
 * the related post. Every criterion starts null.
 */
package com.cydador.nts.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class AttendeeCoreQueryBean
    extends BaseQueryBean
{

    public Integer dataOid = null;

    public List<Integer> dataOidValues = null;

    public QueryOperEnum dataOidOper = null;

    public Integer postOid = null;

    public List<Integer> postOidValues = null;

    public QueryOperEnum postOidOper = null;

    /**
     * Attendee.userOid
     */
    public Account userEbo;

    public TenantMember userMemberEbo;

    public String userUid;

    public Integer userOid = null;

    public List<Integer> userOidValues = null;

    public QueryOperEnum userOidOper = null;

    public String uid = null;

    public List<String> uidValues = null;

    public QueryOperEnum uidOper = null;

    /**
     * Attendee.createUserOid
     */
    public Account createUserEbo;

    public TenantMember createUserMemberEbo;

    public String createUserUid;

    public Integer createUserOid = null;

    public List<Integer> createUserOidValues = null;

    public QueryOperEnum createUserOidOper = null;

    public Date createTime = null;

    public List<Date> createTimeValues = null;

    public Date createTimeFrom = null;

    public Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public String userNickname = null;

    public List<String> userNicknameValues = null;

    public QueryOperEnum userNicknameOper = null;

    public PostQueryBean postSqb = null;

    /**
     * Protected, so it is only built through a subclass such as AttendeeQueryBean. It starts with
     * an empty orderBy and ascending order.
     */
    protected AttendeeCoreQueryBean() {
        super();
        this.orderBy = "";
        this.ascendant = true;
    }
}
