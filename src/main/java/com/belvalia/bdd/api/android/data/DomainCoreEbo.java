package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the domain entity. It holds the domain's settings and plan state, plus the "Changed"
 * flags for specific fields.
 */
abstract public class DomainCoreEbo extends AmaEbo {
    private static final Logger logger = LoggerFactory.getLogger(DomainCoreEbo.class);
    public DomainPk pk = null;

  public String tblName = "Domain";

/**
 * Domain Identifier.
 **/
  public String did = null;

/**
 * Domain name.
 **/
  public String domainName = null;

  public BrandTypeEnum brandType = null;

/**
 * Email domain of an organization.
 **/
  public String emailDomain = null;

  public Boolean deleted = null;

  public Date createTime = null;

  public Date updateTime = null;

/**
 * Lower value of AdminRank means higher privilege.
 * Only users with AdminRank less than or equal to this AdminRank can take admin role.
 * 
 * 数值越少,代表目前登入账号权限值越高.该登入账号会有相关操作跟相关管理员角色的权限
 **/
  public Integer adminRank = null;

/**
 * 欢迎讯息
 **/
  public String welcomeMessage = null;

  public Integer formOid = null;

  public DomainTypeEnum domainType = null;

/**
 * Allow upload media
 * 允许上传影音
 **/
  public Boolean allowUploadMedia = null;

/**
 * Allow upload photo
 * 允许上传照片
 **/
  public Boolean allowUploadPhoto = null;

  public DomainClassEnum domainClass = null;

/**
 * Parent's domain Id of current domain
 **/
  public String parentDid = null;

/**
 * 最后群组申请时间
 **/
  public Date lastReqTime = null;

  public NameDispRuleEnum nameDispRule = null;

/**
 * 允许创建公开群组
 **/
  public Boolean allowCrPublicGrp = null;

/**
 * 允许创建私密群组
 **/
  public Boolean allowCrPrivateGrp = null;

/**
 * Allow this organization to receive Email notification.
 **/
  public Boolean allowEmailNotif = null;

  public AddBuddyAuthorityEnum allowAddBuddy = null;

  public CountryEnum country = null;

  public CurrencyEnum currency = null;

  public String timeZone = null;

  public java.util.List<String> rosterSortAttrs = null;

  public Boolean alreadyPaid = null;

/**
 * times of a normal member to create a domain when the trial feature is enabled
 **/
  public Integer trialCount = null;

/**
 * the number of days remain for trial to remind.
 **/
  public Integer daysTrialRemindSent = null;

  public PlanTypeEnum planType = null;

  public PlanStateEnum planState = null;

  public Date planLockDate = null;

  public CalDate planDispLockDate = null;

  public Date planEndDate = null;

  public Boolean validCreditCard = null;

/**
 * true to suppress warning when delete default member role
 **/
  public Boolean suppressWarnMember = null;

  public String selfTid = null;

  public String accountTid = null;

  public com.ralvovo.ama.data.T3File domainPhoto = null;

  public String description = null;

  public String domainId = null;

  public Integer numOfMembers = null;

/**
 * Auto Join flag
 **/
  public Boolean autoJoin = null;

/**
 * Auto Accept flag
 **/
  public AutoAcceptTypeEnum autoAccept = null;

/**
 * Public tenant flag
 **/
  public Boolean publicTenant = null;

/**
 * Already Join flag
 **/
  public Boolean joined = null;

/**
 * Show member count
 **/
  public Boolean showMemberCnt = null;

/**
 * domain url
 **/
  public String domainUrl = null;

/**
 * domain url cn
 **/
  public String domainUrlCn = null;

/**
 * Sort rank
 **/
  public Integer rank = null;

/**
 * Join request item id
 **/
  public String joinReqItemId = null;

/**
 * Allow this organization to receive Normal notification.
 **/
  public Boolean allowNormalNotif = null;

/**
 * Allow this organization to receive Chat notification.
 **/
  public Boolean allowChatNotif = null;

  /**
   * The "Changed" and "Chg" flags mark which plan, payment and name-display fields differ. Like
   * every other field here, they are null until they are set.
   */
  public Boolean nameDispRuleChanged = null;

/**
 * Plan type changed
 **/
  public Boolean planTypeChanged = null;

/**
 * Plan state changed
 **/
  public Boolean planStateChanged = null;

/**
 * Plan endDate changed
 **/
  public Boolean planEndDateChanged = null;

/**
 * Plan lockDate changed
 **/
  public Boolean planLockDateChanged = null;

/**
 * Plan display lockDate changed
 **/
  public Boolean planDspLckDtChanged = null;

/**
 * Already paid changed
 **/
  public Boolean alreadyPaidChanged = null;

/**
 * Suppress warning member changed
 **/
  public Boolean suppressWarnMbrChg = null;

/**
 * Valid credit card changed
 **/
  public Boolean validCreditCardChg = null;

  /**
   * Starts as an empty map, never null. userExtList has no initializer and stays null until it is
   * assigned.
   */
  public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();
public BrandEbo brandEbo = null;

public String brandAppId = null;

  public java.util.List<UserExtEbo> userExtList;


  /**
   * Debug string covering the domain's own columns. brandEbo, brandAppId, userExtList and
   * fileInfoMap are left out, and so is pk.
   */
  public String toString(){StringBuilder builder = new StringBuilder();
    try {
      builder.append(this.getClass().getName());
      builder.append('@').append(Integer.toHexString(System.identityHashCode(this))).append("["
        +"did="+did+","+"domainName="+domainName+","+"brandType="+brandType+","+"emailDomain="+emailDomain+","+"deleted="+deleted+","+"createTime="+createTime+","+"updateTime="+updateTime+","+"adminRank="+adminRank+","+"welcomeMessage="+welcomeMessage+","+"formOid="+formOid+","+"domainType="+domainType+","+"allowUploadMedia="+allowUploadMedia+","+"allowUploadPhoto="+allowUploadPhoto+","+"domainClass="+domainClass+","+"parentDid="+parentDid+","+"lastReqTime="+lastReqTime+","+"nameDispRule="+nameDispRule+","+"allowCrPublicGrp="+allowCrPublicGrp+","+"allowCrPrivateGrp="+allowCrPrivateGrp+","+"allowEmailNotif="+allowEmailNotif+","+"allowAddBuddy="+allowAddBuddy+","+"country="+country+","+"currency="+currency+","+"timeZone="+timeZone+","+"rosterSortAttrs="+rosterSortAttrs+","+"alreadyPaid="+alreadyPaid+","+"trialCount="+trialCount+","+"daysTrialRemindSent="+daysTrialRemindSent+","+"planType="+planType+","+"planState="+planState+","+"planLockDate="+planLockDate+","+"planDispLockDate="+planDispLockDate+","+"planEndDate="+planEndDate+","+"validCreditCard="+validCreditCard+","+"suppressWarnMember="+suppressWarnMember+","+"selfTid="+selfTid+","+"accountTid="+accountTid+","+"domainPhoto="+domainPhoto+","+"description="+description+","+"domainId="+domainId+","+"numOfMembers="+numOfMembers+","+"autoJoin="+autoJoin+","+"autoAccept="+autoAccept+","+"publicTenant="+publicTenant+","+"joined="+joined+","+"showMemberCnt="+showMemberCnt+","+"domainUrl="+domainUrl+","+"domainUrlCn="+domainUrlCn+","+"rank="+rank+","+"joinReqItemId="+joinReqItemId+","+"allowNormalNotif="+allowNormalNotif+","+"allowChatNotif="+allowChatNotif+","+"nameDispRuleChanged="+nameDispRuleChanged+","+"planTypeChanged="+planTypeChanged+","+"planStateChanged="+planStateChanged+","+"planEndDateChanged="+planEndDateChanged+","+"planLockDateChanged="+planLockDateChanged+","+"planDspLckDtChanged="+planDspLckDtChanged+","+"alreadyPaidChanged="+alreadyPaidChanged+","+"suppressWarnMbrChg="+suppressWarnMbrChg+","+"validCreditCardChg="+validCreditCardChg+""+"]");
    } catch (Exception ex) {
        // A failure while formatting is logged, and the partial text built so far is returned
        // instead of an exception.
        logger.warn("dbgstr failed", ex);
    }
    return builder.toString();}
}
