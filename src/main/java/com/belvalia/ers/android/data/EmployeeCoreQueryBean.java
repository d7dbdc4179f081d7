/*
 * Describes a search over employees. Each column has a list of candidate values paired with a
 * QueryOperEnum, plus single-value fields for the same columns and the account links. Every field
 * starts null, so an unset column carries no filter value.
 */
package com.belvalia.ers.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.List;

public abstract class EmployeeCoreQueryBean extends BaseQueryBean
{
  public List<Integer> empOidValues = null;

  public QueryOperEnum empOidOper = null;

  public List<String> empIdValues = null;

  public QueryOperEnum empIdOper = null;

  public List<String> nameValues = null;

  public QueryOperEnum nameOper = null;

  public List<Boolean> designatedApproverValues = null;

  public QueryOperEnum designatedApproverOper = null;

  public List<EmpStateFsm> stateValues = null;

  public QueryOperEnum stateOper = null;

  public List<Integer> depOidValues = null;

  public QueryOperEnum depOidOper = null;

  public List<Integer> accountOidValues = null;

  public QueryOperEnum accountOidOper = null;

  public List<Integer> companyOidValues = null;

  public QueryOperEnum companyOidOper = null;

public  Integer empOid = null;
public  String empId = null;
public  String name = null;
public  Boolean designatedApprover = null;
public  EmpStateFsm state = null;
public  Integer depOid = null;
public  Integer accountOid = null;
public  Integer companyOid = null;

public Account accountEbo;
public String accountUid;
public TenantMember accountMemberEbo;

/**
 * Sets the inherited sort defaults, an empty orderBy and ascending order, which subclasses such as
 * EmployeeQueryBean get through this protected constructor.
 */
protected EmployeeCoreQueryBean() {
orderBy = "";
ascendant = true;
}
}
