/*
 * Query criteria for contacts: most contact columns get a single value, a list of values and a
 * QueryOperEnum, and the two timestamps also get From and To bounds. Every criterion starts null.
 * The creator and updater uid, TenantMember and Account fields carry no operator or value list.
 */
package com.belvalia.fpk.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.PostalAddress;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

public abstract class ContactCoreQueryBean extends BaseQueryBean {

  public Integer contactOid = null;
  public List<Integer> contactOidValues = null;
  public QueryOperEnum contactOidOper = null;

  public T3File contactImage = null;
  public List<T3File> contactImageValues = null;
  public QueryOperEnum contactImageOper = null;

  public String contactName = null;
  public List<String> contactNameValues = null;
  public QueryOperEnum contactNameOper = null;

  public PostalAddress contactAddress = null;
  public List<PostalAddress> contactAddressValues = null;
  public QueryOperEnum contactAddressOper = null;

  public String contactCompany = null;
  public List<String> contactCompanyValues = null;
  public QueryOperEnum contactCompanyOper = null;

  public String remark = null;
  public List<String> remarkValues = null;
  public QueryOperEnum remarkOper = null;

  public Integer createUserOid = null;
  public List<Integer> createUserOidValues = null;
  public QueryOperEnum createUserOidOper = null;

  public String createUserUid;

  public TenantMember createUserMemberEbo;

  public Account createUserEbo;

  public Integer updateUserOid = null;
  public List<Integer> updateUserOidValues = null;
  public QueryOperEnum updateUserOidOper = null;

  public String updateUserUid;

  public TenantMember updateUserMemberEbo;

  public Account updateUserEbo;

  /**
   * Timestamp criteria add From and To bounds next to the single value and the value list, for
   * both createTime and updateTime.
   */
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

  public String fastContactInfo = null;
  public List<String> fastContactInfoValues = null;
  public QueryOperEnum fastContactInfoOper = null;

  public Boolean isImportSucesses = null;
  public List<Boolean> isImportSucessesValues = null;
  public QueryOperEnum isImportSucessesOper = null;

  /**
   * importErrorMsg, phoneStrList and emailStrList are plain Strings here, whereas ContactCoreEbo
   * holds them as lists.
   */
  public String importErrorMsg = null;
  public List<String> importErrorMsgValues = null;
  public QueryOperEnum importErrorMsgOper = null;

  public String phoneStrList = null;
  public List<String> phoneStrListValues = null;
  public QueryOperEnum phoneStrListOper = null;

  public String emailStrList = null;
  public List<String> emailStrListValues = null;
  public QueryOperEnum emailStrListOper = null;

  /**
   * Protected, so only subclasses such as ContactQueryBean create instances; the inherited orderBy
   * starts empty and ascendant true until a caller changes them.
   */
  protected ContactCoreQueryBean() {
    this.orderBy = "";
    this.ascendant = true;
  }
}
