/*
 * Query criteria for Shift records: each column has a single-value field, a Values list and a
 * QueryOperEnum operator, and the two time columns add From and To bounds. Every criterion starts
 * null, and shiftTypeSqb lets a ShiftType query bean be nested for the related shift type.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

public abstract class ShiftCoreQueryBean extends BaseQueryBean {

    /**
     * Sets the inherited ordering to an empty orderBy, ascending; the class is abstract, so
     * instances come from subclasses such as ShiftQueryBean.
     */
    protected ShiftCoreQueryBean() {
        orderBy = "";
        ascendant = true;
    }

    public Integer shiftOid = null;
    public List<Integer> shiftOidValues = null;
    public QueryOperEnum shiftOidOper = null;
    public Integer shiftTypeOid = null;
    public List<Integer> shiftTypeOidValues = null;
    public QueryOperEnum shiftTypeOidOper = null;
    public String shiftName = null;
    public List<String> shiftNameValues = null;
    public QueryOperEnum shiftNameOper = null;
    public String abbr = null;
    public List<String> abbrValues = null;
    public QueryOperEnum abbrOper = null;
    public com.ralvovo.ama.data.HhmmRg range = null;
    public List<com.ralvovo.ama.data.HhmmRg> rangeValues = null;
    public QueryOperEnum rangeOper = null;
    public com.ralvovo.ama.data.RgbColor color = null;
    public List<com.ralvovo.ama.data.RgbColor> colorValues = null;
    public QueryOperEnum colorOper = null;
    public Integer minMemberCnt = null;
    public List<Integer> minMemberCntValues = null;
    public QueryOperEnum minMemberCntOper = null;
    public Boolean deleted = null;
    public List<Boolean> deletedValues = null;
    public QueryOperEnum deletedOper = null;
    public Integer createUserOid = null;
    public List<Integer> createUserOidValues = null;
    public QueryOperEnum createUserOidOper = null;
    public Integer updateUserOid = null;
    public List<Integer> updateUserOidValues = null;
    public QueryOperEnum updateUserOidOper = null;
    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * createTimeFrom and createTimeTo give a range on createTime, separate from the exact value
     * and the Values list.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;
    public Date updateTime = null;
    public List<Date> updateTimeValues = null;
    public Date updateTimeFrom = null;
    public Date updateTimeTo = null;
    public QueryOperEnum updateTimeOper = null;

    public ShiftTypeQueryBean shiftTypeSqb = null;

    /**
     * The same user-related fields as ShiftCoreEbo, held here as criteria alongside createUserOid
     * and updateUserOid.
     */
    public com.ralvovo.ama.data.Account createUserEbo;

    public String createUserUid;

    public com.ralvovo.ama.data.TenantMember createUserMemberEbo;

    public com.ralvovo.ama.data.Account updateUserEbo;

    public String updateUserUid;

    public com.ralvovo.ama.data.TenantMember updateUserMemberEbo;

}
