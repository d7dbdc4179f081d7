package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Query criteria for short URL rows. Most columns come as a trio: a single value, a ...Values list
 * for IN matching, and an ...Oper operator. All start null.
 */
abstract public class ShortenUrlCoreQueryBean extends BaseQueryBean {
  /** Account entity who create this entry. */
  public Account createUserEbo;

  /** Tenant Member who create this entry. */
  public TenantMember createUserMemberEbo;

  /** User uid who create this entry. */
  public String createUserUid;

  /** Short URL Oid. */
  public Integer shortUrlOid = null;

  /** Short URL Oid IN. */
  public List<Integer> shortUrlOidValues = null;

  /** Short URL Oid operator. */
  public QueryOperEnum shortUrlOidOper = null;

  /** URL type indicate what this URL is for. */
  public ShortUrlTypeEnum urlType = null;

  /** URL type indicate what this URL is for. IN. */
  public List<ShortUrlTypeEnum> urlTypeValues = null;

  /** URL type indicate what this URL is for. operator. */
  public QueryOperEnum urlTypeOper = null;

  /** Indicate the identity of the short URL entry. */
  public String identifier = null;

  /** Indicate the identity of the short URL entry. IN. */
  public List<String> identifierValues = null;

  /** Indicate the identity of the short URL entry. operator. */
  public QueryOperEnum identifierOper = null;

  /** Indicate the creation time of this short URL entry. */
  public Date createTime = null;

  /** Indicate the creation time of this short URL entry. IN. */
  public List<Date> createTimeValues = null;

  /** Indicate the creation time of this short URL entry from. */
  public Date createTimeFrom = null;

  /** Indicate the creation time of this short URL entry to. */
  public Date createTimeTo = null;

  /** Indicate the creation time of this short URL entry. operator. */
  public QueryOperEnum createTimeOper = null;

  /** Indicate which user created this short URL entry. */
  public Integer createUserOid = null;

  /** Indicate which user created this short URL entry. IN. */
  public List<Integer> createUserOidValues = null;

  /** Indicate which user created this short URL entry. operator. */
  public QueryOperEnum createUserOidOper = null;

  /** Indicate which brand created this short URL entry. */
  public BrandTypeEnum brandType = null;

  /** Indicate which brand created this short URL entry. IN. */
  public List<BrandTypeEnum> brandTypeValues = null;

  /** Indicate which brand created this short URL entry. operator. */
  public QueryOperEnum brandTypeOper = null;

  /**
   * No doc comment; the companion list and operator follow the same trio pattern.
   */
  public String uid = null;

  public List<String> uidValues = null;

  /** uid operator. */
  public QueryOperEnum uidOper = null;

  public String did = null;

  public List<String> didValues = null;

  /** did operator. */
  public QueryOperEnum didOper = null;

  /** Indicate the tenant id. */
  public String tid = null;

  /** Indicate the tenant id. IN. */
  public List<String> tidValues = null;

  /** tid operator. */
  public QueryOperEnum tidOper = null;

  /** Indicate the invite code. */
  public String inviteCode = null;

  /** Indicate the invite code. IN. */
  public List<String> inviteCodeValues = null;

  /** inviteCode operator. */
  public QueryOperEnum inviteCodeOper = null;

  /** The code type indicates what the invite code is for. */
  public InviteCodeTypeEnum codeType = null;

  /** The code type indicates what the invite code is for. IN. */
  public List<InviteCodeTypeEnum> codeTypeValues = null;

  /** codeType operator. */
  public QueryOperEnum codeTypeOper = null;

  /** Indicate the name of the brand whose invite code you are using.
  It may be a company name, a class name, etc. **/
  public String name = null;

  /** Indicate the name of the brand whose invite code you are using IN.
  It may be a company name, a class name, etc. **/
  public List<String> nameValues = null;

  /** name operator. */
  public QueryOperEnum nameOper = null;

  /** Indicate the photo of the brand whose invite code you are using. */
  public T3File photo = null;

  /** Indicate the photo of the brand whose invite code you are using. IN. */
  public List<T3File> photoValues = null;

  /** photo operator. */
  public QueryOperEnum photoOper = null;

  /** Indicate who created this invite code. */
  public Integer inviterOid = null;

  /** Indicate who created this invite code. IN. */
  public List<Integer> inviterOidValues = null;

  /** inviterOid operator. */
  public QueryOperEnum inviterOidOper = null;

  /** Indicate who created this invite code. */
  public String inviterUid = null;

  /** Indicate who created this invite code. IN. */
  public List<String> inviterUidValues = null;

  /** inviterUid operator. */
  public QueryOperEnum inviterUidOper = null;

  /** Indicate who created this invite code. */
  public String inviterDispName = null;

  /** Indicate who created this invite code. IN. */
  public List<String> inviterDispNameValues = null;

  /** inviterDispName operator. */
  public QueryOperEnum inviterDispNameOper = null;

  /** Indicate the email domain, notice the domain may not be a well formed
  domain. This field is usually used for email validation. **/
  public String emailDomain = null;

  /** Indicate the email domain, notice the domain may not be a well formed
  domain. This field is usually used for email validation. IN. **/
  public List<String> emailDomainValues = null;

  /** emailDomain operator. */
  public QueryOperEnum emailDomainOper = null;

  /** the email address of the invited user. */
  public String invitedEmail = null;

  /** the email address of the invited user. IN. */
  public List<String> invitedEmailValues = null;

  /** invitedEmail operator. */
  public QueryOperEnum invitedEmailOper = null;

  /** the phone number of the invited user. */
  public String invitedPhoneNumber = null;

  /** the phone number of the invited user. IN. */
  public List<String> invitedPhoneNumberValues = null;

  /** invitedPhoneNumber operator. */
  public QueryOperEnum invitedPhoneNumberOper = null;

  /**
   * Resets the inherited sort settings: an empty orderBy and ascending order. Protected, so only
   * subclasses such as ShortenUrlQueryBean construct it.
   */
  protected ShortenUrlCoreQueryBean() {
    orderBy = "";
    ascendant = true;
  }

}
