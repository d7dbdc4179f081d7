package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

/**
 * Query filter for group requests. Each property comes as a single value, a list of values and an
 * operator, and every one starts as null. The constructor only fixes the default sort.
 */
public abstract class GroupReqCoreQueryBean extends BaseQueryBean {

  /** Property:reqOid */
  public Integer  reqOid  = null;

  /** Property:reqOid integer list */
  public List<Integer> reqOidValues = null;

  /** Property:reqOid operation */
  public QueryOperEnum reqOidOper = null;

  /** Property:tenantOid */
  public Integer  tenantOid  = null;

  /** Property:tenantOid integer list */
  public List<Integer> tenantOidValues = null;

  /** Property:tenantOid operation */
  public QueryOperEnum tenantOidOper = null;

  /** Property:tid */
  public String   tid  = null;

  /** Property:tid string list */
  public List<String> tidValues = null;

  /** Property:tid operation */
  public QueryOperEnum tidOper = null;

  /** Property:did */
  public String   did  = null;

  /** Property:did string list */
  public List<String> didValues = null;

  /** Property:did operation */
  public QueryOperEnum didOper = null;

  /** Property:brandType */
  public BrandTypeEnum brandType  = null;

  /** Property:brandType brand-type list */
  public List<BrandTypeEnum> brandTypeValues = null;

  /** Property:brandType operation */
  public QueryOperEnum brandTypeOper = null; 
 
  /** Property:joinUserOid */
  public Integer  joinUserOid  = null;

  /** Property:joinUserOid integer list */
  public List<Integer> joinUserOidValues = null;

  /** Property:joinUserOid operation */
  public QueryOperEnum joinUserOidOper = null;

  /**
   * Property:joinUserUid
   */
  public String joinUserUid;

  /**
   * Property:joinUserEbo-type:Account
   */
  public Account joinUserEbo;

  /**
   * Property:joinUserMemberEbo-type:TenantMember
   */
  public TenantMember joinUserMemberEbo;

  /** Property:inviterUserOid */
  public Integer  inviterUserOid  = null;

  /** Property:inviterUserOid integer list */
  public List<Integer> inviterUserOidValues = null;

  /** Property:inviterUserOid operation */
  public QueryOperEnum inviterUserOidOper = null;

  /**
   * Property:inviterUserUid
   */
  public String inviterUserUid;

  /**
   * Property:inviterUserEbo-type:Account
   */
  public Account inviterUserEbo;

  /**
   * Property:inviterUserMemberEbo-type:TenantMember
   */
  public TenantMember inviterUserMemberEbo;

  /** Property:inviteeUserOid */
  public Integer  inviteeUserOid  = null;

  /** Property:inviteeUserOid integer list */
  public List<Integer> inviteeUserOidValues = null;

  /** Property:inviteeUserOid operation */
  public QueryOperEnum inviteeUserOidOper = null;

  /**
   * Property:inviteeUserUid
   */
  public String inviteeUserUid;

  /**
   * Property:inviteeUserEbo-type:Account
   */
  public Account inviteeUserEbo;

  /**
   * Property:inviteeUserMemberEbo-type:TenantMember
   */
  public TenantMember inviteeUserMemberEbo;

  /** Property:reqType */
  public GroupReqTypeEnum reqType  = null;

  /** Property:reqType grouprequest-type list */
  public List<GroupReqTypeEnum> reqTypeValues = null;

  /** Property:reqType operation */
  public QueryOperEnum reqTypeOper = null; 
 
  /** Property:reqState */
  public MemberReqStateFsm reqState  = null;

  /** Property:reqState member requeststate-fsm list */
  public List<MemberReqStateFsm> reqStateValues = null;

  /** Property:reqState operation */
  public QueryOperEnum reqStateOper = null; 
 
  /** Property:blocked */
  public Boolean  blocked  = null;

  /** Property:blocked boolean list */
  public List<Boolean> blockedValues = null;

  /** Property:blocked operation */
  public QueryOperEnum blockedOper = null;
  /** Property:createTime */
  public Date    createTime  = null;
  /** Property:createTime list */
  public List<Date> createTimeValues = null;

  /** Property:createTime FROM */
  public Date    createTimeFrom  = null;
  
  /** Property:createTime TO */
  public Date    createTimeTo  = null;
  /** Property:createTime operation */
  public QueryOperEnum createTimeOper = null; 
 
  /** Property:stateChgTime */
  public Date    stateChgTime  = null;
  /** Property:stateChgTime list */
  public List<Date> stateChgTimeValues = null;

  /** Property:stateChgTime FROM */
  public Date    stateChgTimeFrom  = null;
  
  /** Property:stateChgTime TO */
  public Date    stateChgTimeTo  = null;
  /** Property:stateChgTime operation */
  public QueryOperEnum stateChgTimeOper = null; 
 
  /** Property:createUserOid */
  public Integer  createUserOid  = null;

  /** Property:createUserOid integer list */
  public List<Integer> createUserOidValues = null;

  /** Property:createUserOid operation */
  public QueryOperEnum createUserOidOper = null;

  /**
   * Property:createUserUid
   */
  public String createUserUid;

  /**
   * Property:createUserEbo-type:Account
   */
  public Account createUserEbo;

  /**
   * Property:createUserMemberEbo-type:TenantMember
   */
  public TenantMember createUserMemberEbo;

  /** Property:updateUserOid */
  public Integer  updateUserOid  = null;

  /** Property:updateUserOid integer list */
  public List<Integer> updateUserOidValues = null;

  /** Property:updateUserOid operation */
  public QueryOperEnum updateUserOidOper = null;

  /**
   * Property:updateUserUid
   */
  public String updateUserUid;

  /**
   * Property:updateUserEbo-type:Account
   */
  public Account updateUserEbo;

  /**
   * Property:updateUserMemberEbo-type:TenantMember
   */
  public TenantMember updateUserMemberEbo;

  /**
   * Property:inviterUid
   */
  public String inviterUid  = null;

  /**
   * Property:inviterUid string list
   */
  public List<String> inviterUidValues = null;
  /**
   * Property:inviterUid operation
   */
  public QueryOperEnum inviterUidOper = null;
  /**
   * Property:invitedChannel - Property-type:InvitedChannelEnum
   */
  public InvitedChannelEnum invitedChannel  = null;

  /** Property:invitedChannel invitedchannel-type list */
  public List<InvitedChannelEnum> invitedChannelValues = null;

  /** Property:invitedChannel operation */
  public QueryOperEnum invitedChannelOper = null; 
 
  /** Property:inviteCodeReqOid */
  public Integer  inviteCodeReqOid  = null;

  /** Property:inviteCodeReqOid integer list */
  public List<Integer> inviteCodeReqOidValues = null;

  /** Property:inviteCodeReqOid operation */
  public QueryOperEnum inviteCodeReqOidOper = null;

  /** Property:buddyCodeReqOid */
  public Integer  buddyCodeReqOid  = null;

  /** Property:buddyCodeReqOid integer list */
  public List<Integer> buddyCodeReqOidValues = null;

  /** Property:buddyCodeReqOid operation */
  public QueryOperEnum buddyCodeReqOidOper = null;

  /**
   * Protected so that only subclasses such as GroupReqQueryBean can be created. The default sort
   * runs on reqOid, newest first.
   */
  protected GroupReqCoreQueryBean() {
    // The order key names the property as a string, so renaming the reqOid field does not update
    // it.
    orderBy = "reqOid"; // default order by
    // A false value means descending, which puts the highest reqOid first.
    ascendant = false;  // default order by descendant
  }
}
