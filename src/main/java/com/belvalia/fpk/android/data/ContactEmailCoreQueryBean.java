/*
 * Query criteria for contact emails, with one value, value list and QueryOperEnum per column, plus
 * From and To bounds for both timestamps; every criterion starts null. The protected constructor
 * sets the inherited orderBy to empty and ascendant to true.
 */
package com.belvalia.fpk.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ContactEmailCoreQueryBean extends BaseQueryBean {

  public Integer emailOid = null;
  public List<Integer> emailOidValues = null;
  public QueryOperEnum emailOidOper = null;

  public Integer contactOid = null;
  public List<Integer> contactOidValues = null;
  public QueryOperEnum contactOidOper = null;

  public EmailCategoryEnum emailType = null;
  public List<EmailCategoryEnum> emailTypeValues = null;
  public QueryOperEnum emailTypeOper = null;

  public Email email = null;
  public List<Email> emailValues = null;
  public QueryOperEnum emailOper = null;

  public Integer createUserOid = null;
  public List<Integer> createUserOidValues = null;
  public QueryOperEnum createUserOidOper = null;

  /**
   * The creator and updater uid, TenantMember and Account fields have no operator or value list.
   */
  public String createUserUid;

  public TenantMember createUserMemberEbo;

  public Account createUserEbo;

  public Integer updateUserOid = null;
  public List<Integer> updateUserOidValues = null;
  public QueryOperEnum updateUserOidOper = null;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  public Account updateUserEbo;

  public Date createTime = null;
  public List<Date> createTimeValues = null;
  public Date createTimeFrom = null;
  public Date createTimeTo = null;
  public QueryOperEnum createTimeOper = null;

  public Date updateTime = null;
  public List<Date> updateTimeValues = null;
  public Date updateTimeFrom = null;
  public Date updateTimeTo = null;
  public QueryOperEnum updateTimeOper = null;

  /**
   * Nested ContactQueryBean carried with the email criteria; it stays null unless a caller sets
   * it.
   */
  public ContactQueryBean contactSqb = null;

  protected ContactEmailCoreQueryBean() {
    this.orderBy = "";
    this.ascendant = true;
  }
}
