/*
 * Holds one DomainUserLog record as public fields: the column values from logOid to
 * buddyCodeReqOid, a pk, and slots for the Account, TenantMember and uid of the create, approver
 * and remover users. Every column field starts null, tblName starts as "DomainUserLog" and
 * fileInfoMap starts as an empty map. toString reports only the column values, for logging.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract public class DomainUserLogCoreEbo extends AmaEbo {

  private static final Logger logger = LoggerFactory.getLogger(DomainUserLogCoreEbo.class);

  /**
   * Starts null and is not included in toString.
   */
  public DomainUserLogPk pk = null;
  
  /**
   * Account and TenantMember slots for the create, approver and remover users. None has an
   * initializer, so each starts null, and none appears in toString.
   */
  public Account createUserEbo;
  public Account approverUserEbo;
  public Account removerUserEbo;

  public TenantMember createUserMemberEbo;
  public TenantMember approverUserMemberEbo;
  public TenantMember removerUserMemberEbo;
  
  /**
   * Set to "DomainUserLog" for each instance. It is public and non-final, so callers can overwrite
   * it.
   */
  public String tblName = "DomainUserLog";
  public String createUserUid;
  public String approverUserUid;
  public String removerUserUid;
  
  public Integer logOid = null;
  public Date logTime = null;
  public BrandTypeEnum brandType = null;
  public String did = null;
  public String uid = null;
  public DomainUserOperationEnum operation = null;
  public EntryTypeEnum entryType = null;
  public LeaveTypeEnum leaveType = null;
  public String domainName = null;
  public String userDispName = null;
  public Email email = null;
  public Phone phoneNumber = null;
  public Integer createUserOid = null;
  public Integer approverUserOid = null;
  public Integer removerUserOid = null;
  public Integer domainReqOid = null;
  public DomainReqTypeEnum reqType = null;
  public Date domainReqCrTimeBak = null;
  public String inviterUid = null;
  public InvitedChannelEnum invitedChannel = null;
  public Integer inviteCodeReqOid = null;
  public Integer buddyCodeReqOid = null;

  /**
   * Starts as an empty HashMap, so callers can put into it without a null check. It is keyed by
   * String and left out of toString.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  /**
   * Writes ClassName@identityHashHex[logOid=...,...,buddyCodeReqOid=...] in declaration order.
   * Email and Phone values are appended through String.valueOf, and null fields appear as null.
   */
  @Override
  public String toString() {
    StringBuilder ret = new StringBuilder();
    try {
      ret.append(getClass().getName());
      ret.append('@');
      ret.append(Integer.toHexString(System.identityHashCode(this)));
      ret.append("[");
      ret.append("logOid=");
      ret.append(logOid);
      ret.append(",");
      ret.append("logTime=");
      ret.append(logTime);
      ret.append(",");
      ret.append("brandType=");
      ret.append(brandType);
      ret.append(",");
      ret.append("did=");
      ret.append(did);
      ret.append(",");
      ret.append("uid=");
      ret.append(uid);
      ret.append(",");
      ret.append("operation=");
      ret.append(operation);
      ret.append(",");
      ret.append("entryType=");
      ret.append(entryType);
      ret.append(",");
      ret.append("leaveType=");
      ret.append(leaveType);
      ret.append(",");
      ret.append("domainName=");
      ret.append(domainName);
      ret.append(",");
      ret.append("userDispName=");
      ret.append(userDispName);
      ret.append(",");
      ret.append("email=");
      ret.append(email);
      ret.append(",");
      ret.append("phoneNumber=");
      ret.append(phoneNumber);
      ret.append(",");
      ret.append("createUserOid=");
      ret.append(createUserOid);
      ret.append(",");
      ret.append("approverUserOid=");
      ret.append(approverUserOid);
      ret.append(",");
      ret.append("removerUserOid=");
      ret.append(removerUserOid);
      ret.append(",");
      ret.append("domainReqOid=");
      ret.append(domainReqOid);
      ret.append(",");
      ret.append("reqType=");
      ret.append(reqType);
      ret.append(",");
      ret.append("domainReqCrTimeBak=");
      ret.append(domainReqCrTimeBak);
      ret.append(",");
      ret.append("inviterUid=");
      ret.append(inviterUid);
      ret.append(",");
      ret.append("invitedChannel=");
      ret.append(invitedChannel);
      ret.append(",");
      ret.append("inviteCodeReqOid=");
      ret.append(inviteCodeReqOid);
      ret.append(",");
      ret.append("buddyCodeReqOid=");
      ret.append(buddyCodeReqOid);
      ret.append("]");
    } catch(Exception e) {
      // Any exception is logged at warn with the message "dbgstr failed", and the text built so
      // far is still returned.
      logger.warn("dbgstr failed", e);
    }
    return ret.toString();
  }
}
