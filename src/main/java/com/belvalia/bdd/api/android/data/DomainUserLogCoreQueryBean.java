/*
 * Holds query criteria for DomainUserLog records as public fields. Each column has a single value,
 * a list of values and a QueryOperEnum operator, and all column criteria start null. The Date
 * columns logTime and domainReqCrTimeBak also have From and To fields. The class also carries
 * slots for the Account, TenantMember and uid of the create, approver and remover users, and its
 * constructor presets the inherited ordering.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.BaseQueryBean;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.QueryOperEnum;
import com.ralvovo.ama.data.TenantMember;

import java.util.Date;
import java.util.List;

abstract public class DomainUserLogCoreQueryBean extends BaseQueryBean {

    /**
     * These Account, TenantMember and uid slots for the create, approver and remover users mirror
     * those on DomainUserLogCoreEbo. They have no initializer, so each starts null.
     */
    public Account createUserEbo;
    public Account approverUserEbo;
    public Account removerUserEbo;

    public TenantMember createUserMemberEbo;
    public TenantMember approverUserMemberEbo;
    public TenantMember removerUserMemberEbo;

    public String createUserUid;
    public String approverUserUid;
    public String removerUserUid;

  /**
   * Criteria for logOid, the column the constructor sets as orderBy.
   */
  public Integer logOid = null;
  public List<Integer> logOidValues = null;
  public QueryOperEnum logOidOper = null;
  /**
   * Date columns get logTimeFrom and logTimeTo in addition to the value, list and operator trio.
   */
  public Date logTime = null;
  public List<Date> logTimeValues = null;
  public Date logTimeFrom = null;
  public Date logTimeTo = null;
  public QueryOperEnum logTimeOper = null;
  public BrandTypeEnum brandType = null;
  public List<BrandTypeEnum> brandTypeValues = null;
  public QueryOperEnum brandTypeOper = null;
  public String did = null;
  public List<String> didValues = null;
  public QueryOperEnum didOper = null;
  public String uid = null;
  public List<String> uidValues = null;
  public QueryOperEnum uidOper = null;
  public DomainUserOperationEnum operation = null;
  public List<DomainUserOperationEnum> operationValues = null;
  public QueryOperEnum operationOper = null;
  public EntryTypeEnum entryType = null;
  public List<EntryTypeEnum> entryTypeValues = null;
  public QueryOperEnum entryTypeOper = null;
  public LeaveTypeEnum leaveType = null;
  public List<LeaveTypeEnum> leaveTypeValues = null;
  public QueryOperEnum leaveTypeOper = null;
  public String domainName = null;
  public List<String> domainNameValues = null;
  public QueryOperEnum domainNameOper = null;
  public String userDispName = null;
  public List<String> userDispNameValues = null;
  public QueryOperEnum userDispNameOper = null;
  /**
   * Email and Phone criteria follow the same value, list and operator pattern as the scalar
   * columns.
   */
  public Email email = null;
  public List<Email> emailValues = null;
  public QueryOperEnum emailOper = null;
  public Phone phoneNumber = null;
  public List<Phone> phoneNumberValues = null;
  public QueryOperEnum phoneNumberOper = null;
  public Integer createUserOid = null;
  public List<Integer> createUserOidValues = null;
  public QueryOperEnum createUserOidOper = null;
  public Integer approverUserOid = null;
  public List<Integer> approverUserOidValues = null;
  public QueryOperEnum approverUserOidOper = null;
  public Integer removerUserOid = null;
  public List<Integer> removerUserOidValues = null;
  public QueryOperEnum removerUserOidOper = null;
  public Integer domainReqOid = null;
  public List<Integer> domainReqOidValues = null;
  public QueryOperEnum domainReqOidOper = null;
  public DomainReqTypeEnum reqType = null;
  public List<DomainReqTypeEnum> reqTypeValues = null;
  public QueryOperEnum reqTypeOper = null;
  public Date domainReqCrTimeBak = null;
  public List<Date> domainReqCrTimeBakValues = null;
  public Date domainReqCrTimeBakFrom = null;
  public Date domainReqCrTimeBakTo = null;
  public QueryOperEnum domainReqCrTimeBakOper = null;
  public String inviterUid = null;
  public List<String> inviterUidValues = null;
  public QueryOperEnum inviterUidOper = null;
  public InvitedChannelEnum invitedChannel = null;
  public List<InvitedChannelEnum> invitedChannelValues = null;
  public QueryOperEnum invitedChannelOper = null;
  public Integer inviteCodeReqOid = null;
  public List<Integer> inviteCodeReqOidValues = null;
  public QueryOperEnum inviteCodeReqOidOper = null;
  public Integer buddyCodeReqOid = null;
  public List<Integer> buddyCodeReqOidValues = null;
  public QueryOperEnum buddyCodeReqOidOper = null;

  /**
   * Sets the inherited orderBy to "logOid" and ascendant to false, the opposite direction from
   * DomainTntDefLogoCoreQueryBean's default. Later assignments replace both.
   */
  protected DomainUserLogCoreQueryBean() {
    orderBy = "logOid";
    ascendant = false;
  }
}
