package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The base entity object for UserStat.
 */
public abstract class UserStatCoreEbo extends AmaEbo
{
	private static final Logger logger = LoggerFactory.getLogger(UserStatCoreEbo.class);

	/**
	 * Primary key (do not edit directly).
	 */
	public UserStatPk pk = null;
  /**
   * Table name (do not edit).
   */
  public String tblName = "UserStat";

  /**
	 * The user.
	 */
	public String uid = null;
	/**
	 * The brand type.
	 */
	public BrandTypeEnum brandType = null;
	/**
	 * The number of invitee.
	 */
	public Integer numOfInvitees = null;
	/**
	 * The total number of invitees.
	 */
	public Integer numOfTotalInvitees = null;
	/**
	 * The system create time, do not modify.
	 */
	public Date createTime = null;
	/**
	 * The inviter uid, do not modify.
	 */
	public String inviterUid = null;
	/**
	 * The referral link, do not modify.
	 */
	public String referralLink = null;
public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();



 public String toString()
 {
   StringBuilder sb = new StringBuilder();

   try
   {
   	sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this)))
   	.append("[");
   	sb.append("uid=").append(uid).append(",");
   	sb.append("brandType=").append(brandType).append(",");
   	sb.append("numOfInvitees=").append(numOfInvitees).append(",");
   	sb.append("numOfTotalInvitees=").append(numOfTotalInvitees).append(",");
   	sb.append("createTime=").append(createTime).append(",");
   	sb.append("inviterUid=").append(inviterUid).append(",");
   	sb.append("referralLink=").append(referralLink);
   	sb.append("]");
   }
   catch (Exception e)
   {
   	logger.warn("dbgstr failed", e);
   }

   return sb.toString();
 }

}
