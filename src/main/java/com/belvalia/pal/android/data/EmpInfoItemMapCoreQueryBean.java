/*
 * Holds search criteria for employee info-item map records. For each column it has a single value,
 * a list of values and a QueryOperEnum, and the two timestamps also get From and To bounds. Nested
 * EmployeeQueryBean and InfoItemQueryBean fields hold criteria for the related employee and info
 * item. The update-user fields hold that user's Account, uid and TenantMember. Every field starts
 * null.
 */
package com.belvalia.pal.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

public abstract class EmpInfoItemMapCoreQueryBean extends BaseQueryBean
{
    /**
     * The same pattern repeats for every column below: the plain field holds one value, the Values
     * list holds several, and the Oper field holds a QueryOperEnum for that column.
     */
    public Integer mapOid = null;

    public java.util.List<Integer> mapOidValues = null;

    public QueryOperEnum mapOidOper = null;

    public Integer empOid = null;

    public java.util.List<Integer> empOidValues = null;

    public QueryOperEnum empOidOper = null;

    public Integer infoItemOid = null;

    public java.util.List<Integer> infoItemOidValues = null;

    public QueryOperEnum infoItemOidOper = null;

    /**
     * value is a BigDecimal, so both its single and its list criteria are BigDecimal rather than
     * Integer like the oid columns.
     */
    public java.math.BigDecimal value = null;

    public java.util.List<java.math.BigDecimal> valueValues = null;

    public QueryOperEnum valueOper = null;

    public Integer updateUserOid = null;

    public java.util.List<Integer> updateUserOidValues = null;

    public QueryOperEnum updateUserOidOper = null;

    public java.util.Date createTime = null;

    public java.util.List<java.util.Date> createTimeValues = null;

    /**
     * Only createTime and updateTime have From and To fields, so the oid and value columns take no
     * range bounds.
     */
    public java.util.Date createTimeFrom = null;

    public java.util.Date createTimeTo = null;

    public QueryOperEnum createTimeOper = null;

    public java.util.Date updateTime = null;

    public java.util.List<java.util.Date> updateTimeValues = null;

    public java.util.Date updateTimeFrom = null;

    public java.util.Date updateTimeTo = null;

    public QueryOperEnum updateTimeOper = null;

    public EmployeeQueryBean employeeSqb = null;

    public Account updateUserEbo;

    public String updateUserUid;

    public TenantMember updateUserMemberEbo;

    public InfoItemQueryBean infoItemSqb = null;

    /**
     * The class is abstract and this constructor is protected, so it runs only through subclasses
     * such as EmpInfoItemMapQueryBean. It overwrites the inherited sort fields with an empty
     * orderBy and ascendant set to true.
     */
    protected EmpInfoItemMapCoreQueryBean()
    {
        this.orderBy = "";
        this.ascendant = true;
    }
}
