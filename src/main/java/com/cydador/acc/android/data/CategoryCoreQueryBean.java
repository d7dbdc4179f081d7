/*
 * Holds the search criteria for Category rows. Each column has a single value, a list of values
 * and a QueryOperEnum operator. It also holds a From/To pair for createTime and the creating and
 * updating users by account, tenant member or uid. Every criterion starts null. Being abstract, it
 * is created through subclasses such as CategoryQueryBean.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

//CategoryCoreQueryBean.java
/**
 *
 * QueryBean for [Category]<br>
 * 主类别(表)<br>
 */
@SuppressWarnings("all")
public abstract class CategoryCoreQueryBean extends BaseQueryBean {

	//----------------------------------------------------------
	//  Fields
	//----------------------------------------------------------
	public Integer   	catOid    = null;
    public List<Integer> catOidValues = null;
	public QueryOperEnum catOidOper = null;
	public String    	catCode    = null;
    public List<String> catCodeValues = null;
	public QueryOperEnum catCodeOper = null;
	public String    	name    = null;
    public List<String> nameValues = null;
	public QueryOperEnum nameOper = null;
	public String    	info    = null;
    public List<String> infoValues = null;
	public QueryOperEnum infoOper = null;
	public Date    	    createTime    = null;
    public List<Date> createTimeValues = null;
    /**
     * Only createTime has a range pair; the other columns offer just a value, a value list and an
     * operator.
     */
    public Date             createTimeFrom = null;
    public Date             createTimeTo = null;
	public QueryOperEnum createTimeOper = null;
	public Integer   	createUserOid    = null;
    public List<Integer> createUserOidValues = null;
	public QueryOperEnum createUserOidOper = null;
	public Integer   	updateUserOid    = null;
    public List<Integer> updateUserOidValues = null;
	public QueryOperEnum updateUserOidOper = null;

	//----------------------------------------------------------
	//  Associations
	//----------------------------------------------------------
    public Account createUserEbo = null;
    public TenantMember createUserMemberEbo = null;
    public String createUserUid = null;
    public Account updateUserEbo = null;
    public TenantMember updateUserMemberEbo = null;
    public String updateUserUid = null;

	//----------------------------------------------------------
	//  default constructor
	//----------------------------------------------------------
    protected CategoryCoreQueryBean() {
        super();
        // Runs after super(), so the empty orderBy and ascending order win over anything the
        // BaseQueryBean constructor set.
        orderBy="";
        ascendant=true;
    }

}
