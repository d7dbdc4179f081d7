/*
 * Query criteria for company attachment files: each column has a single value, a list of values
 * and a QueryOperEnum operator, all null until set. companySqb can carry criteria on the owning
 * company. The constructor defaults to an empty orderBy in ascending order.
 */
package com.belvalia.hrs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class CompAttachFileCoreQueryBean extends BaseQueryBean {
    /**
     * oid of this table
     */
    public Integer attachOid = null;
    public List<Integer> attachOidValues = null;
    public QueryOperEnum attachOidOper = null;

    /**
     * associated company
     */
    public Integer companyOid = null;
    public List<Integer> companyOidValues = null;
    public QueryOperEnum companyOidOper = null;

    /**
     * file description
     */
    public String fileDesc = null;
    public List<String> fileDescValues = null;
    public QueryOperEnum fileDescOper = null;

    /**
     * file's name
     */
    public String fileName = null;
    public List<String> fileNameValues = null;
    public QueryOperEnum fileNameOper = null;

    /**
     * stored file
     */
    public T3File attachFile = null;
    public List<T3File> attachFileValues = null;
    public QueryOperEnum attachFileOper = null;

    /**
     * account id of creator
     */
    public Integer createAccountOid = null;
    public List<Integer> createAccountOidValues = null;
    public QueryOperEnum createAccountOidOper = null;

    public Date createTime = null;
    public List<Date> createTimeValues = null;
    /**
     * Only createTime also has From and To fields, giving range bounds besides the single value
     * and the list.
     */
    public Date createTimeFrom = null;
    public Date createTimeTo = null;
    public QueryOperEnum createTimeOper = null;

    /**
     * These three have no values list or operator, unlike the column criteria above.
     */
    public Account createAccountEbo;
    public TenantMember createAccountMemberEbo;
    public String createAccountUid;

    public CompanyQueryBean companySqb = null;

    protected CompAttachFileCoreQueryBean(){
        this.orderBy = "";
        this.ascendant = true;
    }
}
