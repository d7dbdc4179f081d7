/*
 * Carries one MemberReq record as public nullable column fields, along with slots for related
 * records and the app id string paired with each. Nothing here fills the slots: callers set the
 * fields directly, and MemberReqEbo is the concrete subclass that gets instantiated. toString
 * prints only the column values, from reqOid through postSignup. A failure while printing is
 * logged as dbgstr failed, and whatever text was built up to that point is returned.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.Account;
import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.TenantMember;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.data.Url;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class MemberReqCoreEbo extends AmaEbo {
	private static final Logger logger = LoggerFactory.getLogger(MemberReqCoreEbo.class);

	/**
	 * These user account, member and uid fields and memberReqList are not initialized here and are
	 * not printed by toString.
	 */
	public Account createUserEbo;
	public TenantMember createUserMemberEbo;
	public String createUserUid;
	public List<MemberReqEbo> memberReqList;
	public Account updateUserEbo;
	public TenantMember updateUserMemberEbo;
	public String updateUserUid;

	/**
	 * Left null by the constructor and omitted from toString, like tblName.
	 */
	public MemberReqPk pk = null;

	public String tblName = "MemberReq";

	public Integer reqOid = null;

	public String reqCode = null;

	public Integer tenantOid = null;

	public String did = null;

	public BrandTypeEnum brandType = null;

	public Integer inviterOid = null;

	public Integer inviterMapOid = null;

	public Integer inviteeOid = null;

	public String inviteeEmail = null;

	public String inviteeEmailText = null;

	public String mobileVerifyCode = null;

	public Boolean needNotification = null;

	public Integer inviteReqOid = null;

	public Integer tenantUserMapOid = null;

	public MemberReqTypeEnum reqType = null;

	public ChannelTypeEnum inviteChannel = null;

	public String deviceId = null;

	public String deviceToken = null;

	public String fcmToken = null;

	public String getuiToken = null;

	public String requestId = null;

	public String userName = null;

	public String userNickname = null;

	public MemberReqStateFsm reqState = null;

	public Boolean blocked = null;

	public Date createTime = null;

	public Date stateChgTime = null;

	public Integer createUserOid = null;

	public Integer updateUserOid = null;

	public Url inviteUrl = null;

	public String siteIdForNotify = null;

	public Integer remainTime = null;

	public LocaleEnum locale = null;

	public Boolean postSignup = null;

	/**
	 * Starts as an empty map rather than null, so entries can be put without a null check;
	 * toString leaves it out.
	 */
	public Map<String, UploadFileInfo> fileInfoMap = new HashMap<String, UploadFileInfo>();

	/**
	 * Each related record below is paired with a String app id field; all start null and none are
	 * printed by toString.
	 */
	public TenantUserMapEbo mapEbo = null;
	public String mapAppId = null;

	public UserEbo inviterEbo = null;
	public String inviterAppId = null;

	public TenantUserMapEbo inviterMapEbo = null;
	public String inviterMapAppId = null;

	public UserEbo inviteeEbo = null;
	public String inviteeAppId = null;

	public MemberReqEbo inviteReqEbo = null;
	public String inviteReqAppId = null;

	public TenantEbo tenantEbo = null;
	public String tenantAppId = null;


	/**
	 * Leaves every column null, apart from the initialized tblName and fileInfoMap.
	 */
	public MemberReqCoreEbo() {
	}

	/**
	 * Nested values such as brandType, reqState, createTime and inviteUrl print through their own
	 * toString, and null fields print as null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			// The identity hash rather than hashCode() makes the prefix name this instance even if
			// a subclass overrides hashCode().
			sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");

			sb.append("reqOid=");
			sb.append(reqOid).append(",");

			sb.append("reqCode=");
			sb.append(reqCode).append(",");

			sb.append("tenantOid=");
			sb.append(tenantOid).append(",");

			sb.append("did=");
			sb.append(did).append(",");

			sb.append("brandType=");
			sb.append(brandType).append(",");

			sb.append("inviterOid=");
			sb.append(inviterOid).append(",");

			sb.append("inviterMapOid=");
			sb.append(inviterMapOid).append(",");

			sb.append("inviteeOid=");
			sb.append(inviteeOid).append(",");

			sb.append("inviteeEmail=");
			sb.append(inviteeEmail).append(",");

			sb.append("inviteeEmailText=");
			sb.append(inviteeEmailText).append(",");

			sb.append("mobileVerifyCode=");
			sb.append(mobileVerifyCode).append(",");

			sb.append("needNotification=");
			sb.append(needNotification).append(",");

			sb.append("inviteReqOid=");
			sb.append(inviteReqOid).append(",");

			sb.append("tenantUserMapOid=");
			sb.append(tenantUserMapOid).append(",");

			sb.append("reqType=");
			sb.append(reqType).append(",");

			sb.append("inviteChannel=");
			sb.append(inviteChannel).append(",");

			sb.append("deviceId=");
			sb.append(deviceId).append(",");

			sb.append("deviceToken=");
			sb.append(deviceToken).append(",");

			sb.append("fcmToken=");
			sb.append(fcmToken).append(",");

			sb.append("getuiToken=");
			sb.append(getuiToken).append(",");

			sb.append("requestId=");
			sb.append(requestId).append(",");

			sb.append("userName=");
			sb.append(userName).append(",");

			sb.append("userNickname=");
			sb.append(userNickname).append(",");

			sb.append("reqState=");
			sb.append(reqState).append(",");

			sb.append("blocked=");
			sb.append(blocked).append(",");

			sb.append("createTime=");
			sb.append(createTime).append(",");

			sb.append("stateChgTime=");
			sb.append(stateChgTime).append(",");

			sb.append("createUserOid=");
			sb.append(createUserOid).append(",");

			sb.append("updateUserOid=");
			sb.append(updateUserOid).append(",");

			sb.append("inviteUrl=");
			sb.append(inviteUrl).append(",");

			sb.append("siteIdForNotify=");
			sb.append(siteIdForNotify).append(",");

			sb.append("remainTime=");
			sb.append(remainTime).append(",");

			sb.append("locale=");
			sb.append(locale).append(",");

			sb.append("postSignup=");
			// postSignup is appended without a trailing comma, so the output ends as
			// postSignup=value].
			sb.append(postSignup);

			sb.append("]");
		}
		catch (Exception ex) {
			logger.warn("dbgstr failed", ex);
		}
		return sb.toString();
	}
}
