/*
 * Holds a user's field values, a set of utility values and lists of related entity objects, all as
 * public fields that callers read and write directly. Nearly every field starts null; fileInfoMap
 * starts as an empty map and tblName as "User". The only behaviour is toString, which prints the
 * scalar and utility values but leaves out the key, table name, file map, linked site and tenant
 * objects and all relationship lists. The class is abstract, so instances come through subclasses
 * such as UserEbo.
 */
package com.cydador.acc.android.data;

import com.ralvovo.ama.data.AmaEbo;
import com.ralvovo.ama.data.CalDate;
import com.ralvovo.ama.data.Email;
import com.ralvovo.ama.data.Phone;
import com.ralvovo.ama.data.T3File;
import com.ralvovo.ama.data.UploadFileInfo;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class UserCoreEbo extends AmaEbo {
	/**
	 * Used only by toString, to log a warning when building the debug string throws.
	 */
	private static final Logger logger = LoggerFactory.getLogger(UserCoreEbo.class);

	/**
	 * Key object kept apart from userOid; nothing in this class copies one into the other.
	 */
	public UserPk pk = null;

	/**
	 * Preset to "User" on every instance; it is public and not final, so code can reassign it.
	 */
	public String tblName = "User";

	public Integer userOid = null;

	public String siteId = null;

	public String uid = null;

	public UserStateFsm userState = null;

	public Integer defaultTenantOid = null;

	public String userName = null;

	public String firstName = null;

	public String lastName = null;

	public String userNickname = null;

	public String statusText = null;

	/**
	 * Boxed Boolean, like the other flags here: null is a third state besides true and false, and
	 * toString prints it as null.
	 */
	public Boolean testUser = null;

	public Integer maxOwnedTenants = null;

	public TenantUserTypeEnum userType = null;

	/**
	 * A CalDate, not a Date like the time stamps from lockedTime on; birthdayInfo and
	 * birthdayDispType are kept beside it as separate fields.
	 */
	public CalDate birthday = null;

	public String birthdayInfo = null;

	public BirthdayDispTypeEnum birthdayDispType = null;

	public GenderEnum gender = null;

	public String currentLoginId = null;

	public Boolean ldapLogin = null;

	public Phone phoneNumber = null;

	public Email email = null;

	public Boolean mobileUser = null;

	public String info = null;

	public CountryEnum country = null;

	public LocaleEnum locale = null;

	public CurrencyEnum currency = null;

	public String timeZone = null;

	public T3File userPhoto = null;

	/**
	 * The time stamps from here through stateChgTime are java.util.Date values, which toString
	 * prints through Date.toString.
	 */
	public Date lockedTime = null;

	public Date createTime = null;

	public Date updateTime = null;

	public Date lastLoginTime = null;

	public Date lastResetPwdTime = null;

	public Date stateChgTime = null;

	public ClientTypeEnum clientType = null;

	public ClientDetailTypeEnum signupClientType = null;

	public LoginTypeEnum signupLoginType = null;

	public Boolean robotUser = null;

	public String inviterUid = null;

	public InvitedChannelEnum invitedChannel = null;

	public Date inviterUpdateTime = null;

	public String userId = null;

	public Boolean publicEmail = null;

	public Boolean publicPhone = null;

	public Boolean allowMatch = null;

	public Boolean allowExplore = null;

	public Boolean userIdSearchable = null;

	public Boolean allowAutoAdd = null;

	public Boolean allowNormalNotif = null;

	public Boolean allowChatNotif = null;

	public Boolean allowEmailNotif = null;

	public ReminderTypeEnum defEvtReminderType = null;

	//Utility fields
	public List<String> managedAppList = null;

	/**
	 * These utility lists, like managedAppList above, start null rather than empty, so readers
	 * must check for null before iterating.
	 */
	public List<String> svcList = null;

	public List<String> awebList = null;

	public List<String> uwebList = null;

	public List<String> mwebList = null;

	public List<String> dwebList = null;

	public List<String> awebRoleCodeList = null;

	public List<String> mwebRoleCodeList = null;

	public List<String> funcCodeList = null;

	/**
	 * Kept separately from userNickname and userPhoto; nothing in this class fills
	 * dispUserNickname or photoUrl from them.
	 */
	public String dispUserNickname = null;

	public String photoUrl = null;

	public UserMapStatusEnum mapStatus = null;

	/**
	 * Three change flags, one each for userNickname, userPhoto and statusText; the class itself
	 * never sets them.
	 */
	public Boolean userNicknameChanged = null;

	public Boolean userPhotoChanged = null;

	public Boolean statusTextChanged = null;

	/**
	 * The only collection created when the object is built, so puts need no null check; keyed by
	 * String and not included in toString.
	 */
	public Map<String,UploadFileInfo> fileInfoMap = new HashMap<String,UploadFileInfo>();

	/**
	 * Site and default tenant objects with their app ids sit beside siteId and defaultTenantOid;
	 * toString prints none of these four.
	 */
	public SiteEbo siteEbo = null;

	public String siteAppId = null;

	public TenantEbo defTenantEbo = null;

	public String defTenantAppId = null;

	//Relationship Map
	public List<AppLogEbo> appLogList = null;

	/**
	 * Relationship lists, like appLogList above, start null and are left out of toString, so
	 * printing a user never walks related entities.
	 */
	public List<LoginSessionEbo> loginSessionList = null;

	/**
	 * Both lists hold MemberReqEbo; only the field name tells which relation each one carries, so
	 * fill them with care.
	 */
	public List<MemberReqEbo> memberReq4InviteeList = null;

	public List<MemberReqEbo> memberReq4InviterList = null;

	public List<PasswordLogEbo> passwordLogList = null;

	public List<SessionLogEbo> sessionLogList = null;

	public List<TenantAppLogEbo> tenantAppLogList = null;

	public List<TenantBlockListEbo> tenantBlockListList = null;

	public List<TenantEbo> tenantList = null;

	public List<TenantLogEbo> tenantLogList = null;

	public List<TenantUserLogEbo> tenantUserLogList = null;

	public List<TenantUserMapEbo> tenantUserMapList = null;

	public List<TenantUserRoleEbo> tenantUserRoleList = null;

	public List<UserBlockListEbo> userBlockListList = null;

	/**
	 * The same holds for UserLogEbo: two lists of one type, told apart only by name.
	 */
	public List<UserLogEbo> userLog4CreateUserList = null;

	public List<UserLogEbo> userLog4UserFKList = null;

	public List<UserLoginEbo> userLoginList = null;

	public List<UserTenantEbo> userTenantList = null;

	/**
	 * Debug string listing the scalar fields.
	 */
	@Override
	public String toString() {
	    // Created outside the try, so whatever was appended before a failure can still be
	    // returned.
	    StringBuilder sb = new StringBuilder();
		try {
			// Starts with the runtime class name and the identity hash in hex, as Object.toString
			// does, e.g. com.cydador.acc.android.data.UserEbo@1b6d3586 for a UserEbo, then
			// name=value pairs in brackets.
			sb.append(getClass().getName());
			sb.append('@');
			sb.append(Integer.toHexString(System.identityHashCode(this)));
			sb.append("[");
			// Each value goes through StringBuilder.append(Object), which writes null as the text
			// null, so an unset field prints as userOid=null.
			sb.append("userOid=");
			sb.append(userOid);
			sb.append(",");
			sb.append("siteId=");
			sb.append(siteId);
			sb.append(",");
			sb.append("uid=");
			sb.append(uid);
			sb.append(",");
			sb.append("userState=");
			sb.append(userState);
			sb.append(",");
			sb.append("defaultTenantOid=");
			sb.append(defaultTenantOid);
			sb.append(",");
			sb.append("userName=");
			sb.append(userName);
			sb.append(",");
			sb.append("firstName=");
			sb.append(firstName);
			sb.append(",");
			sb.append("lastName=");
			sb.append(lastName);
			sb.append(",");
			sb.append("userNickname=");
			sb.append(userNickname);
			sb.append(",");
			sb.append("statusText=");
			sb.append(statusText);
			sb.append(",");
			sb.append("testUser=");
			sb.append(testUser);
			sb.append(",");
			sb.append("maxOwnedTenants=");
			sb.append(maxOwnedTenants);
			sb.append(",");
			sb.append("userType=");
			sb.append(userType);
			sb.append(",");
			sb.append("birthday=");
			sb.append(birthday);
			sb.append(",");
			sb.append("birthdayInfo=");
			sb.append(birthdayInfo);
			sb.append(",");
			sb.append("birthdayDispType=");
			sb.append(birthdayDispType);
			sb.append(",");
			sb.append("gender=");
			sb.append(gender);
			sb.append(",");
			sb.append("currentLoginId=");
			sb.append(currentLoginId);
			sb.append(",");
			sb.append("ldapLogin=");
			sb.append(ldapLogin);
			sb.append(",");
			sb.append("phoneNumber=");
			sb.append(phoneNumber);
			sb.append(",");
			sb.append("email=");
			sb.append(email);
			sb.append(",");
			sb.append("mobileUser=");
			sb.append(mobileUser);
			sb.append(",");
			sb.append("info=");
			sb.append(info);
			sb.append(",");
			sb.append("country=");
			sb.append(country);
			sb.append(",");
			sb.append("locale=");
			sb.append(locale);
			sb.append(",");
			sb.append("currency=");
			sb.append(currency);
			sb.append(",");
			sb.append("timeZone=");
			sb.append(timeZone);
			sb.append(",");
			sb.append("userPhoto=");
			sb.append(userPhoto);
			sb.append(",");
			sb.append("lockedTime=");
			sb.append(lockedTime);
			sb.append(",");
			sb.append("createTime=");
			sb.append(createTime);
			sb.append(",");
			sb.append("updateTime=");
			sb.append(updateTime);
			sb.append(",");
			sb.append("lastLoginTime=");
			sb.append(lastLoginTime);
			sb.append(",");
			sb.append("lastResetPwdTime=");
			sb.append(lastResetPwdTime);
			sb.append(",");
			sb.append("stateChgTime=");
			sb.append(stateChgTime);
			sb.append(",");
			sb.append("clientType=");
			sb.append(clientType);
			sb.append(",");
			sb.append("signupClientType=");
			sb.append(signupClientType);
			sb.append(",");
			sb.append("signupLoginType=");
			sb.append(signupLoginType);
			sb.append(",");
			sb.append("robotUser=");
			sb.append(robotUser);
			sb.append(",");
			sb.append("inviterUid=");
			sb.append(inviterUid);
			sb.append(",");
			sb.append("invitedChannel=");
			sb.append(invitedChannel);
			sb.append(",");
			sb.append("inviterUpdateTime=");
			sb.append(inviterUpdateTime);
			sb.append(",");
			sb.append("userId=");
			sb.append(userId);
			sb.append(",");
			sb.append("publicEmail=");
			sb.append(publicEmail);
			sb.append(",");
			sb.append("publicPhone=");
			sb.append(publicPhone);
			sb.append(",");
			sb.append("allowMatch=");
			sb.append(allowMatch);
			sb.append(",");
			sb.append("allowExplore=");
			sb.append(allowExplore);
			sb.append(",");
			sb.append("userIdSearchable=");
			sb.append(userIdSearchable);
			sb.append(",");
			sb.append("allowAutoAdd=");
			sb.append(allowAutoAdd);
			sb.append(",");
			sb.append("allowNormalNotif=");
			sb.append(allowNormalNotif);
			sb.append(",");
			sb.append("allowChatNotif=");
			sb.append(allowChatNotif);
			sb.append(",");
			sb.append("allowEmailNotif=");
			sb.append(allowEmailNotif);
			sb.append(",");
			sb.append("defEvtReminderType=");
			sb.append(defEvtReminderType);
			sb.append(",");
			// Utility lists print through List.toString, for example managedAppList=[a, b], or
			// managedAppList=null when unset.
			sb.append("managedAppList=");
			sb.append(managedAppList);
			sb.append(",");
			sb.append("svcList=");
			sb.append(svcList);
			sb.append(",");
			sb.append("awebList=");
			sb.append(awebList);
			sb.append(",");
			sb.append("uwebList=");
			sb.append(uwebList);
			sb.append(",");
			sb.append("mwebList=");
			sb.append(mwebList);
			sb.append(",");
			sb.append("dwebList=");
			sb.append(dwebList);
			sb.append(",");
			sb.append("awebRoleCodeList=");
			sb.append(awebRoleCodeList);
			sb.append(",");
			sb.append("mwebRoleCodeList=");
			sb.append(mwebRoleCodeList);
			sb.append(",");
			sb.append("funcCodeList=");
			sb.append(funcCodeList);
			sb.append(",");
			sb.append("dispUserNickname=");
			sb.append(dispUserNickname);
			sb.append(",");
			sb.append("photoUrl=");
			sb.append(photoUrl);
			sb.append(",");
			sb.append("mapStatus=");
			sb.append(mapStatus);
			sb.append(",");
			sb.append("userNicknameChanged=");
			sb.append(userNicknameChanged);
			sb.append(",");
			sb.append("userPhotoChanged=");
			sb.append(userPhotoChanged);
			sb.append(",");
			sb.append("statusTextChanged=");
			sb.append(statusTextChanged);
			sb.append("]");
		} catch (Exception e) {
			// The exception is logged at warn and swallowed rather than passed to the caller; the
			// returned text then stops at the failing field and lacks the closing bracket.
			logger.warn("dbgstr failed", e);
		}
		return sb.toString();
	}
}
