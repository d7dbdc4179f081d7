/*
 * Holds one record of service configuration as public, nullable fields, grouped by area (common,
 * server only, payment, domain setup, background jobs, user cache, demo domain, idle-user
 * notification, event delay). The class is abstract and extends AmaEbo, so instances are built and
 * filled through subclasses or callers that assign the fields directly. Nearly every setting is a
 * boxed type or a list left at null, so null stands for "not set" and is distinct from false, zero
 * or an empty list. The only field that starts filled is the per-domain map of upload file info,
 * which starts as an empty HashMap. toString turns most of these fields into one debug string and
 * logs rather than throws if building it fails.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The "serial" suppression silences the Java warning about a serializable class with no
 * serialVersionUID; serializability comes from the superclass.
 */
@SuppressWarnings("serial")
public abstract class SvcCfgCoreEbo extends AmaEbo {
  /**
   * Used only by toString, to report a failure while building the debug string.
   */
  private final static Logger logger = LoggerFactory.getLogger(SvcCfgCoreEbo.class);
    /**
     * The key starts as null and is not set anywhere in this class, so code that reads pk must
     * expect null until a caller assigns it.
     */
    public SvcCfgPk pk = null;
  /**
   * This is a plain instance field, public and non-final, so each object carries its own copy of
   * the table name and a caller can overwrite it.
   */
  public String tblName = "SvcCfg";

  /*
   * Common Config
   */

  public String svcName = null;
  /**
   * Boxed Boolean and Integer let "unset" (null) be told apart from false or 0; unboxing one of
   * these while it is still null throws NullPointerException.
   */
  public Boolean simMode = null;
  /**
   * Units of the Integer settings are not fixed by this class; only the names hint at them (Min,
   * Time, Intvl, Days), so check the code that reads a value before changing it.
   */
  public Integer inviteCodeExpireMin = null;
  public Integer inviteLinkExpireMin = null;
  public ClientAppTypeEnum clientAppType = null;
  public String domain = null;
  public Integer chkExpireTimerTime = null;
  public Integer userStatTimerTime = null;
  public Integer userBrandStatTimerTime = null;
  public Integer imConnTimeout = null;
  public Integer imRespTimeout = null;
  public Integer imEchoTimeout = null;
  public Integer imHeartbeatInterval = null;
  public Integer imRetryMax = null;
  public Integer imRetryTimeout = null;
  public Integer imMaxDelay = null;
  public Integer iceConnTimeout = null;
  public Integer iceRespTimeout = null;
  public Integer iceRetryMax = null;
  public Integer iceRetryTimeout = null;
  public Integer markNotNewInterval = null;
  public Integer expireReqInterval = null;
  public Integer groupReqExpiryTime = null;
  public Integer buddyReqExpiryTime = null;
  public Integer domainReqSmsExpiryTime = null;
  public Integer domainReqSmsResendTime = null;
  public Integer domainReqEmailExpiryTime = null;
  public Integer mediaInfoExpiryTime = null;

  /*
   * Server Only Config
   */

  public Boolean validateEmailDomain = null;
  /**
   * Like the other list settings, this stays null rather than empty until assigned, so callers
   * must null-check before iterating.
   */
  public List<String> domainNameBlackList = null;
  public Boolean enablePortal = null;
  public Integer systemNotifPageSize = null;
  public Integer updLastReqTimerTime = null;
  public Integer updLastReqBatchSize = null;
  public Integer countEventStixTimerTime = null;
  public Boolean allowWeixin = null;
  public Integer checkAppVersIntvl = null;
  public Integer remindUpgradeIntvl = null;
  public Integer remindInviteIntvl = null;
  public Boolean newInviteLink = null;
  public Boolean enableClusterZone = null;
  public Integer minDomainMemberCntToShow = null;
  public Integer recountDashboardTime = null;
  public Integer maxStickerSize = null;
  public Integer maxBotCountPerDomain = null;
  public Boolean enableMergeNotification = null;
  public Boolean enableOneManDomainNotif = null;
  public Boolean enableLonelyUserNotif = null;
  public Integer oneManDomainNotifTime = null;
  public Integer lonelyUserNotifTime = null;

  /*
   * Payment Service Config
   */
  public Integer trialPeriod = null;
  public Integer extTrialPeriod = null;
  public Integer paidWarnPeriod = null;
  public Integer freeWarnPeriod = null;
  public Integer maxFreeMemberCount = null;
  public Integer maxTrialCount = null;
  public Integer paymentRemindIntvl = null;
  public Integer warnAllBeforeLockedDays = null;
  /**
   * The API lists are plain List references; whatever list is assigned is the one kept, with no
   * copy made here.
   */
  public List<String> lockedPlanApiBlackList = null;
  public List<String> freePlanApiBlackList = null;
  public List<String> freePlanApiLockByMbrList = null;
  public Integer freePlanApiLockByMbrCnt = null;
  public List<String> basicPlanApiBlackList = null;
  public List<String> basicAppCodeList = null;
  /**
   * Holds Integer elements, unlike the String lists above it.
   */
  public List<Integer> trialExpiredRemind = null;

  /*
   * Setup Domain Config
   */
  public Boolean allowDnsCheck = null;
  public List<String> dnsServerList = null;
  public Integer dnsInitTimeout = null;
  public Integer dnsRetryCnt = null;
  public Integer domainExpireTimerStart = null;
  public Integer domainExpireTimerPeriod = null;

  /*
   * Setup BK Config
   */
  public Integer adCmpgnDailyTime = null;
  public Integer adCmpgnWeeklyDow = null;
  public String bddmHostUrl = null;
  public Integer clientErrorStatsDailyTime = null;
  public Boolean enable81 = null;

  /*
   * User Cache Config
   */
  public Integer userCacheReloadIntvl = null;

  /*
   * Demo Domain Config
   */
  public Integer demoDomainOwnerUserOid = null;
  
  /**
   * These three fields have no initializer, but as object fields they still start as null like the
   * rest. None of them is included in toString; only demoDomainOwnerUserOid appears there.
   */
  public String demoDomainOwnerUserUid;
  public Account demoDomainOwnerUserEbo;
  public TenantMember demoDomainOwnerUserMemberEbo;
  
  public Integer demoDomainExpireTimerPeriod = null;
  public Integer demoDomainMemberExpireDays = null;
  
  /*
   * Idle user notification Config
   */
  public Integer idleUserNotifTime = null;
  /**
   * Each notification time in this group pairs with a list of check intervals; both sides start as
   * null and are set independently.
   */
  public List<Integer> idleUserCheckIntvl = null;
  public Integer noInviterNotifTime = null;
  public List<Integer> noInviterCheckIntvl = null;
  public Integer demoOnlyNotifTime = null;
  public List<Integer> demoOnlyCheckIntvl = null;
  
  /**
   * A single count setting sitting outside the grouped sections, still null until assigned.
   */
  public Integer numNonBuddyPubMoment = null;
  


  /**
   * An Integer size setting; like the others, null means unset and nothing here enforces a
   * positive value.
   */
  public Integer notifUsersChunkSize = null;

  /*
   * Event Delaying Config
   */
  public Integer eventDelayTime = null;

  /*
   * Domain specific Notification Trigger
   * key: domain name
   * value: UploadFileInfo object
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

  /**
   * The last field written by toString, so it is the one appended without a trailing comma.
   */
  public Integer domainCacheSyncIntvl = null;

  /**
   * Lists the settings as name=value pairs in field order but leaves out pk, tblName, the demo
   * owner uid, account and member objects, and fileInfoMap.
   */
  @Override
  public String toString() {
    // Declared outside the try so that, if appending fails, the text built up to that point is
    // still returned.
    StringBuilder sb = new StringBuilder();

    try {
      // The prefix copies the shape of Object.toString: getClass() gives the concrete subclass
      // name (this class is abstract), then '@' and the identity hash in hex. For example, a hash
      // of 255 prints as "@ff[".
      sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
      
      // StringBuilder.append(Object) writes a null field as the text "null", so an unset setting
      // shows up as, for example, "svcName=null,".
      sb.append("svcName=").append(svcName).append(",");
      sb.append("simMode=").append(simMode).append(",");
      sb.append("inviteCodeExpireMin=").append(inviteCodeExpireMin).append(",");
      sb.append("inviteLinkExpireMin=").append(inviteLinkExpireMin).append(",");
      sb.append("clientAppType=").append(clientAppType).append(",");
      sb.append("domain=").append(domain).append(",");
      sb.append("chkExpireTimerTime=").append(chkExpireTimerTime).append(",");
      sb.append("userStatTimerTime=").append(userStatTimerTime).append(",");
      sb.append("userBrandStatTimerTime=").append(userBrandStatTimerTime).append(",");
      sb.append("imConnTimeout=").append(imConnTimeout).append(",");
      sb.append("imRespTimeout=").append(imRespTimeout).append(",");
      sb.append("imEchoTimeout=").append(imEchoTimeout).append(",");
      sb.append("imHeartbeatInterval=").append(imHeartbeatInterval).append(",");
      sb.append("imRetryMax=").append(imRetryMax).append(",");
      sb.append("imRetryTimeout=").append(imRetryTimeout).append(",");
      sb.append("imMaxDelay=").append(imMaxDelay).append(",");
      sb.append("iceConnTimeout=").append(iceConnTimeout).append(",");
      sb.append("iceRespTimeout=").append(iceRespTimeout).append(",");
      sb.append("iceRetryMax=").append(iceRetryMax).append(",");
      sb.append("iceRetryTimeout=").append(iceRetryTimeout).append(",");
      sb.append("markNotNewInterval=").append(markNotNewInterval).append(",");
      sb.append("expireReqInterval=").append(expireReqInterval).append(",");
      sb.append("groupReqExpiryTime=").append(groupReqExpiryTime).append(",");
      sb.append("buddyReqExpiryTime=").append(buddyReqExpiryTime).append(",");
      sb.append("domainReqSmsExpiryTime=").append(domainReqSmsExpiryTime).append(",");
      sb.append("domainReqSmsResendTime=").append(domainReqSmsResendTime).append(",");
      sb.append("domainReqEmailExpiryTime=").append(domainReqEmailExpiryTime).append(",");
      sb.append("mediaInfoExpiryTime=").append(mediaInfoExpiryTime).append(",");
      sb.append("validateEmailDomain=").append(validateEmailDomain).append(",");
      // A list is printed through its own toString, such as "[a, b]", or as "null" if it was never
      // assigned.
      sb.append("domainNameBlackList=").append(domainNameBlackList).append(",");
      sb.append("enablePortal=").append(enablePortal).append(",");
      sb.append("systemNotifPageSize=").append(systemNotifPageSize).append(",");
      sb.append("updLastReqTimerTime=").append(updLastReqTimerTime).append(",");
      sb.append("updLastReqBatchSize=").append(updLastReqBatchSize).append(",");
      sb.append("countEventStixTimerTime=").append(countEventStixTimerTime).append(",");
      sb.append("allowWeixin=").append(allowWeixin).append(",");
      sb.append("checkAppVersIntvl=").append(checkAppVersIntvl).append(",");
      sb.append("remindUpgradeIntvl=").append(remindUpgradeIntvl).append(",");
      sb.append("remindInviteIntvl=").append(remindInviteIntvl).append(",");
      sb.append("newInviteLink=").append(newInviteLink).append(",");
      sb.append("enableClusterZone=").append(enableClusterZone).append(",");
      sb.append("minDomainMemberCntToShow=").append(minDomainMemberCntToShow).append(",");
      sb.append("recountDashboardTime=").append(recountDashboardTime).append(",");
      sb.append("maxStickerSize=").append(maxStickerSize).append(",");
      sb.append("maxBotCountPerDomain=").append(maxBotCountPerDomain).append(",");
      sb.append("enableMergeNotification=").append(enableMergeNotification).append(",");
      sb.append("enableOneManDomainNotif=").append(enableOneManDomainNotif).append(",");
      sb.append("enableLonelyUserNotif=").append(enableLonelyUserNotif).append(",");
      sb.append("oneManDomainNotifTime=").append(oneManDomainNotifTime).append(",");
      sb.append("lonelyUserNotifTime=").append(lonelyUserNotifTime).append(",");
      sb.append("trialPeriod=").append(trialPeriod).append(",");
      sb.append("extTrialPeriod=").append(extTrialPeriod).append(",");
      sb.append("paidWarnPeriod=").append(paidWarnPeriod).append(",");
      sb.append("freeWarnPeriod=").append(freeWarnPeriod).append(",");
      sb.append("maxFreeMemberCount=").append(maxFreeMemberCount).append(",");
      sb.append("maxTrialCount=").append(maxTrialCount).append(",");
      sb.append("paymentRemindIntvl=").append(paymentRemindIntvl).append(",");
      sb.append("warnAllBeforeLockedDays=").append(warnAllBeforeLockedDays).append(",");
      sb.append("lockedPlanApiBlackList=").append(lockedPlanApiBlackList).append(",");
      sb.append("freePlanApiBlackList=").append(freePlanApiBlackList).append(",");
      sb.append("freePlanApiLockByMbrList=").append(freePlanApiLockByMbrList).append(",");
      sb.append("freePlanApiLockByMbrCnt=").append(freePlanApiLockByMbrCnt).append(",");
      sb.append("basicPlanApiBlackList=").append(basicPlanApiBlackList).append(",");
      sb.append("basicAppCodeList=").append(basicAppCodeList).append(",");
      sb.append("trialExpiredRemind=").append(trialExpiredRemind).append(",");
      sb.append("allowDnsCheck=").append(allowDnsCheck).append(",");
      sb.append("dnsServerList=").append(dnsServerList).append(",");
      sb.append("dnsInitTimeout=").append(dnsInitTimeout).append(",");
      sb.append("dnsRetryCnt=").append(dnsRetryCnt).append(",");
      sb.append("domainExpireTimerStart=").append(domainExpireTimerStart).append(",");
      sb.append("domainExpireTimerPeriod=").append(domainExpireTimerPeriod).append(",");
      sb.append("adCmpgnDailyTime=").append(adCmpgnDailyTime).append(",");
      sb.append("adCmpgnWeeklyDow=").append(adCmpgnWeeklyDow).append(",");
      sb.append("bddmHostUrl=").append(bddmHostUrl).append(",");
      sb.append("clientErrorStatsDailyTime=").append(clientErrorStatsDailyTime).append(",");
      sb.append("enable81=").append(enable81).append(",");
      sb.append("userCacheReloadIntvl=").append(userCacheReloadIntvl).append(",");
      // Only the numeric owner id is logged here; the related uid, account and member objects are
      // skipped.
      sb.append("demoDomainOwnerUserOid=").append(demoDomainOwnerUserOid).append(",");
      sb.append("demoDomainExpireTimerPeriod=").append(demoDomainExpireTimerPeriod).append(",");
      sb.append("demoDomainMemberExpireDays=").append(demoDomainMemberExpireDays).append(",");
      sb.append("idleUserNotifTime=").append(idleUserNotifTime).append(",");
      sb.append("idleUserCheckIntvl=").append(idleUserCheckIntvl).append(",");
      sb.append("noInviterNotifTime=").append(noInviterNotifTime).append(",");
      sb.append("noInviterCheckIntvl=").append(noInviterCheckIntvl).append(",");
      sb.append("demoOnlyNotifTime=").append(demoOnlyNotifTime).append(",");
      sb.append("demoOnlyCheckIntvl=").append(demoOnlyCheckIntvl).append(",");
      sb.append("numNonBuddyPubMoment=").append(numNonBuddyPubMoment).append(",");
      sb.append("notifUsersChunkSize=").append(notifUsersChunkSize).append(",");
      sb.append("eventDelayTime=").append(eventDelayTime).append(",");
      // No comma follows the last pair, so the output ends with "domainCacheSyncIntvl=...]".
      sb.append("domainCacheSyncIntvl=").append(domainCacheSyncIntvl);
      
      
      // If an exception is thrown before this line, the closing bracket is never appended and the
      // returned string stays unterminated.
      sb.append("]");
    }
    catch (Exception e) {
      // The failure is logged at warn level with its stack trace and then swallowed, so callers
      // never see an exception from toString.
      logger.warn("dbgstr failed", e);
    }

    // Returns the full text, or the partial text left after a logged failure.
    return sb.toString();
  }
}
