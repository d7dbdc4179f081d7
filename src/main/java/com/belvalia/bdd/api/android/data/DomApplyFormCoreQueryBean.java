/*
 * Holds search criteria for application forms. Most columns get three slots: a single value, a
 * list of candidate values and a QueryOperEnum. The two timestamps also get From and To bounds.
 * The fields only carry criteria, and nothing in this class combines or checks them. The
 * constructor presets the sort so a bean used unchanged orders by formOid, descending.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;

import java.util.Date;
import java.util.List;

abstract public class DomApplyFormCoreQueryBean extends BaseQueryBean {

/**
 * 申请单 ID
 **/
  public Integer formOid = null;

  /**
   * An unset list stays null rather than empty. Nothing here ties it to formOid or to formOidOper.
   */
  public List<Integer> formOidValues = null;

  public QueryOperEnum formOidOper = null;

  public Integer reqOid = null;

  public List<Integer> reqOidValues = null;

  public QueryOperEnum reqOidOper = null;

/**
 * 域名
 **/
  public String domainName = null;

  public List<String> domainNameValues = null;

  public QueryOperEnum domainNameOper = null;

/**
 * 公司地址
 **/
  public String address = null;

  public List<String> addressValues = null;

  public QueryOperEnum addressOper = null;

  public DomainSizeEnum domainSize = null;

  public List<DomainSizeEnum> domainSizeValues = null;

  public QueryOperEnum domainSizeOper = null;

  public InfoSourceTypeEnum infoSource = null;

  public List<InfoSourceTypeEnum> infoSourceValues = null;

  public QueryOperEnum infoSourceOper = null;

/**
 * 姓名
 **/
  public String userName = null;

  public List<String> userNameValues = null;

  public QueryOperEnum userNameOper = null;

  public String job = null;

  public List<String> jobValues = null;

  public QueryOperEnum jobOper = null;

/**
 * 手机
 **/
  public com.ralvovo.ama.data.Phone phoneNumber = null;

  public List<com.ralvovo.ama.data.Phone> phoneNumberValues = null;

  public QueryOperEnum phoneNumberOper = null;

/**
 * 电子邮箱
 **/
  public com.ralvovo.ama.data.Email email = null;

  public List<com.ralvovo.ama.data.Email> emailValues = null;

  public QueryOperEnum emailOper = null;

/**
 * 备注
 **/
  public String remark = null;

  public List<String> remarkValues = null;

  public QueryOperEnum remarkOper = null;

/**
 * 申请人
 **/
  public Integer createUserOid = null;

  public List<Integer> createUserOidValues = null;

  public QueryOperEnum createUserOidOper = null;

/**
 * 最后更新人
 **/
  public Integer updateUserOid = null;

  public List<Integer> updateUserOidValues = null;

  public QueryOperEnum updateUserOidOper = null;

  public Date createTime = null;

  public List<Date> createTimeValues = null;

  /**
   * Only createTime and updateTime have From/To slots, the shape a range condition needs.
   */
  public Date createTimeFrom = null;

  public Date createTimeTo = null;

  public QueryOperEnum createTimeOper = null;

  public Date updateTime = null;

  public List<Date> updateTimeValues = null;

  public Date updateTimeFrom = null;

  public Date updateTimeTo = null;

  public QueryOperEnum updateTimeOper = null;

  /**
   * Nested criteria for the related domain requests. It stays null unless a caller sets one.
   */
  public DomainReqQueryBean domainReqSqb = null;


  /**
   * These user fields have no initializer, so they default to null like the explicitly nulled
   * ones.
   */
  public com.ralvovo.ama.data.Account createUserEbo  ;

  public com.ralvovo.ama.data.TenantMember createUserMemberEbo  ;

  public String createUserUid   ;

  public com.ralvovo.ama.data.Account updateUserEbo  ;

  public com.ralvovo.ama.data.TenantMember updateUserMemberEbo  ;

  public String updateUserUid   ;

  /**
   * The constructor is protected, so only subclasses build the bean. It writes the inherited
   * orderBy and ascendant fields: sorting is on formOid with ascendant false, so formOid 12 would
   * list before 7.
   */
  protected DomApplyFormCoreQueryBean() {
    orderBy = "formOid";
    ascendant = false;
  }

}
