package com.belvalia.lvs.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Criteria for attachment queries; each field group pairs a single value, a value list, and an
 * operator, with date bounds for the time fields.
 */
@SuppressWarnings({"java:S103", "java:S101"})
public abstract class LeaveRequestAttCoreQueryBean extends BaseQueryBean {

  /**
   * Primary key (with pk class definition)
   */
  public Integer attOid = null;
  
  public List<Integer> attOidValues = null;
  public QueryOperEnum attOidOper = null;
  
  /**
   * The file name of attachment, preserve original file name according to user upload
   */
  public String attFileName = null;
  
  public List<String> attFileNameValues = null;
  public QueryOperEnum attFileNameOper = null;
  
  /**
   * The ID of Leave requests
   */
  public String leaveReqId = null;
  
  public List<String> leaveReqIdValues = null;
  public QueryOperEnum leaveReqIdOper = null;
  
  /**
   * The note of leave request
   */
  public String notes = null;
  
  public List<String> notesValues = null;
  public QueryOperEnum notesOper = null;
  
  /**
   * Creation date time
   */
  public java.util.Date createTime = null;
  
  public List<Date> createTimeValues = null;
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;
  
  /**
   * modify date time
   */
  public java.util.Date updateTime = null;
  
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;
  
  /**
   * Creator
   */
  public Integer createAccountOid = null;
  
  public List<Integer> createAccountOidValues = null;
  public QueryOperEnum createAccountOidOper = null;
  // Unlike the criteria fields, these navigation and uid fields carry no operator, and this class
  // gives them no null default in code.
  public Account createAccountEbo; //navigation property
  public String createAccountUid;
  public TenantMember createAccountMemberEbo;
  
  /**
   * Changed by
   */
  public Integer updateAccountOid = null;
  
  public List<Integer> updateAccountOidValues = null;
  public QueryOperEnum updateAccountOidOper = null;
  public Account updateAccountEbo; //navigation property
  public String updateAccountUid;
  public TenantMember updateAccountMemberEbo;
    
  /**
   * (Sqb Field) Field for query the leave ID
   */
  public LeaveRequestQueryBean leaveReqIdSqb = null;
  
  // Begins with an empty orderBy and ascending order, the same default as the other query beans
  // here.
  protected LeaveRequestAttCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }
}
