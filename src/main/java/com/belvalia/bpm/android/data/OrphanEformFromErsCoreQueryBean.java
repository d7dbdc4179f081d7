/*
 * Abstract query filter for OrphanEformFromErs records. Each column offers a single value, a list
 * of values and a QueryOperEnum operator, and the three Date columns also carry From and To
 * bounds. Every filter field starts null, and the constructor sets an empty orderBy with
 * descending order on the inherited BaseQueryBean fields.
 */
package com.belvalia.bpm.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class OrphanEformFromErsCoreQueryBean extends BaseQueryBean {

    public Integer eformOid = null;
    public List<Integer> eformOidValues = null;
    public QueryOperEnum eformOidOper = null;

    public String did = null;
    public List<String> didValues = null;
    public QueryOperEnum didOper = null;

    public String tid = null;
    public List<String> tidValues = null;
    public QueryOperEnum tidOper = null;

    public String appRecordId = null;
    public List<String> appRecordIdValues = null;
    public QueryOperEnum appRecordIdOper = null;

    public String businessKey = null;
    public List<String> businessKeyValues = null;
    public QueryOperEnum businessKeyOper = null;

    public String procInstId = null;
    public List<String> procInstIdValues = null;
    public QueryOperEnum procInstIdOper = null;

    public String procState = null;
    public List<String> procStateValues = null;
    public QueryOperEnum procStateOper = null;

    public String flowAction = null;
    public List<String> flowActionValues = null;
    public QueryOperEnum flowActionOper = null;

    /**
     * Uses this package's EformStateFsm, while the entity's state field uses the enum from
     * com.solrotor.abs.android.data, so a state read from an entity cannot be assigned here
     * directly.
     */
    public EformStateFsm state = null;
    public List<EformStateFsm> stateValues = null;
    public QueryOperEnum stateOper = null;

    public Integer applyUserOid = null;
    public List<Integer> applyUserOidValues = null;
    public QueryOperEnum applyUserOidOper = null;

    /**
     * applyTimeFrom and applyTimeTo form a range pair next to the exact value and the value list;
     * createTime and updateTime follow the same shape.
     */
    public java.util.Date applyTime = null;
    public List<java.util.Date> applyTimeValues = null;
    public Date applyTimeFrom = null;
    public Date applyTimeTo = null;
    public QueryOperEnum applyTimeOper = null;

    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;

    public java.util.Date createTime = null;
    public List<java.util.Date> createTimeValues = null;
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    public java.util.Date updateTime = null;
    public List<java.util.Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    /**
     * Resolved user objects for applicant and creator, carried without the value list or operator
     * fields the columns have.
     */
    public Account applyUserEbo;
    public TenantMember applyUserMemberEbo;
    public String applyUserUid;
    public Account createUserEbo;
    public TenantMember createUserMemberEbo;
    public String createUserUid;

    protected OrphanEformFromErsCoreQueryBean()
    {
        super();

        this.orderBy = "";

        // Descending by default, the opposite of the upload log query bean.
        this.ascendant = false;
    }
}
