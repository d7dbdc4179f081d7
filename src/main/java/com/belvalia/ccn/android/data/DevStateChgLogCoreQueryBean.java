/*
 * Query filter for device state-change logs. Each column has a value, a values list and a
 * QueryOperEnum operator, and logTime also has From/To bounds. The device can also be described by
 * a nested FaceDeviceQueryBean next to its oid fields.
 */
package com.belvalia.ccn.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class DevStateChgLogCoreQueryBean extends BaseQueryBean
{   
    /**
     * Creating-user criteria given as objects and a uid; they sit beside the createUserOid value,
     * list and operator declared further down.
     */
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

    public Integer logOid = null;
    public List<Integer> logOidValues = null;
    public QueryOperEnum logOidOper = null;

    public Date logTime = null;
    public List<Date> logTimeValues = null;
    public Date logTimeFrom = null;
    public Date logTimeTo = null;
    public QueryOperEnum logTimeOper = null;

    public Integer deviceOid = null;
    
    public FaceDeviceQueryBean faceDeviceSqb = null;
    
    public List<Integer> deviceOidValues = null;
    public QueryOperEnum deviceOidOper = null;

    public FaceDevStateFsm fromState = null;
    public List<FaceDevStateFsm> fromStateValues = null;
    public QueryOperEnum fromStateOper = null;
    
    public FaceDevStateFsm toState = null;
    public List<FaceDevStateFsm> toStateValues = null;
    public QueryOperEnum toStateOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    
    /**
     * Protected constructor that sets the inherited orderBy to "" and ascendant to true; all
     * filter fields stay null.
     */
    protected DevStateChgLogCoreQueryBean()
    {        
        this.orderBy = "";
        this.ascendant = true;
    
    }
    
}
