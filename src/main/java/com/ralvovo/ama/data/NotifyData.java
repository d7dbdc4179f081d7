/*
 * Carries a notification payload that is built from JSON through a shared JsonUtil and turned back
 * into JSON with toJson. parseNotifyData reads the payload from a Uri whose "json" query parameter
 * holds URL-safe Base64 of UTF-8 JSON, and fromJsonString takes the JSON directly. Most derived
 * getters read the string map notifParams, which holds tenant type, counts, photo URLs and ids;
 * each returns null or false when the map or key is missing. Sender details sit in the nested
 * Sender bean, and the sender getters here null-check it first. Several fields carry Gson's
 * @Expose annotation.
 */
package com.ralvovo.ama.data;

import android.net.Uri;
import android.util.Base64;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.Expose;
import com.ralvovo.ama.util.JsonUtil;
import com.ralvovo.ama.util.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotifyData implements Serializable {
	private static final long serialVersionUID = 2299630988339151480L;
	/**
	 * One static instance serves parseNotifyData, fromJsonString and toJson.
	 */
	private static final JsonUtil<NotifyData> jsonUtil = new JsonUtil<NotifyData>();

	/**
	 * Keys into notifParams; UUID and ITEM_ID drive getIdForNonImNotification.
	 */
	public interface ParamsKey {
		final static String UUID = "uuid";
		final static String NOTIF_JSON = "notifJson";
		final static String ITEM_ID = "itemId";
		final static String MSG_ID = "msgId";
	}

	/**
	 * A plain bean that callers usually reach through NotifyData's null-checking helpers such as
	 * getSenderType and getSenderUserOid.
	 */
	public static class Sender implements Serializable {
		private SenderTypeEnum senderType;
		private String dispName;
		private String dispPhotoUrl;
		private String tenantName;
		private Integer senderUserOid;
		@Expose
		private String senderUserJid;
		private String senderUid;

		public SenderTypeEnum getSenderType() {
			return senderType;
		}

		public void setSenderType(SenderTypeEnum senderType) {
			this.senderType = senderType;
		}

		public String getDispName() {
			return dispName;
		}

		public void setDispName(String dispName) {
			this.dispName = dispName;
		}

		public String getDispPhotoUrl() {
			return dispPhotoUrl;
		}

		public void setDispPhotoUrl(String dispPhotoUrl) {
			this.dispPhotoUrl = dispPhotoUrl;
		}

		public String getTenantName() {
			return tenantName;
		}

		public void setTenantName(String tenantName) {
			this.tenantName = tenantName;
		}

		public Integer getSenderUserOid() {
			return senderUserOid;
		}

		public void setSenderUserOid(Integer senderUserOid) {
			this.senderUserOid = senderUserOid;
		}

		public String getSenderUserJid() {
			return senderUserJid;
		}

		public void setSenderUserJid(String senderUserJid) {
			this.senderUserJid = senderUserJid;
		}

		public String getSenderUid() {
			return senderUid;
		}

		public void setSenderUid(String senderUid) {
			this.senderUid = senderUid;
		}

		@Override
		public String toString() {
			return MoreObjects.toStringHelper(this)
					.add("senderType", senderType)
					.add("dispName", dispName)
					.add("dispPhotoUrl", dispPhotoUrl)
					.add("tenantName", tenantName)
					.add("senderUserOid", senderUserOid)
					.add("senderUserJid", senderUserJid)
					.add("senderUid", senderUid)
					.toString();
		}
	}

	/**
	 * In these enums Unused_0 takes ordinal 0, so the remaining constants start at ordinal 1.
	 */
	public enum MobileAppTypeEnum {
		Unused_0, CoreSvc, Embedded, Native
	}

	public enum SenderTypeEnum {
		Unused_0, User, Tenant, TenantUser
	}

	public enum NotifTypeEnum {
		Unused_0, PlainText, Notification, GroupEvent, Event, ChatRoom, ReadReceipt, Url
	}

	/**
	 * isMute tests the mute constant of this enum through the notifType field.
	 */
	public enum XmppNormalNotifTypeEnum {
		on, off, mute;

		private XmppNormalNotifTypeEnum() {
		}
	}

	@Expose
	private NotifTypeEnum type;
	private MobileAppTypeEnum mobileAppType;
	private String appCode = "";
	private String pageId;
	private String destId;
	@Expose
	private String tid;
	private String recordId;
	@Expose
	private Map<String, String> notifParams;
	private ArrayList<String> textParams;
	private String msg;
	@Expose
	private Sender sender;
	private Date createTime;
	private String inviteCode;
	private String mobilePath;
	@Expose
	private String eventId = "-1"; // int
	private String seqNo;
	private String textCode;
	private boolean replaceName;
	private List<TextParamData> params;

	private boolean isCachedItem;
	private String id;
	@Expose
	public String did;
	private long from;
	private String userOid;
	private String utid;

	private boolean removeFirstUser;

	/**
	 * apnsTextCode and apnsParams mirror textCode and params through their own accessors.
	 */
	private boolean apnsTextCode;
	private List<TextParamData> apnsParams;
	private XmppNormalNotifTypeEnum notifType;

	public boolean isRemoveFirstUser() {
		return removeFirstUser;
	}

	public void setRemoveFirstUser(boolean removeFirstUser) {
		this.removeFirstUser = removeFirstUser;
	}

	public String getSenderUid() {
		// Reads the nested field directly and returns null when sender is missing.
		return sender != null && sender.senderUid != null ? sender.senderUid : null;
	}

	public NotifTypeEnum getType() {
		return type;
	}

	public void setType(NotifTypeEnum type) {
		this.type = type;
	}

	public MobileAppTypeEnum getMobileAppType() {
		return mobileAppType;
	}

	public void setMobileAppType(MobileAppTypeEnum mobileAppType) {
		this.mobileAppType = mobileAppType;
	}

	public String getAppCode() {
		return appCode;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public String getPageId() {
		return pageId;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public String getDestId() {
		return destId;
	}

	public void setDestId(String destId) {
		this.destId = destId;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public Map<String, String> getNotifParams() {
		return notifParams;
	}

	public void setNotifParams(Map<String, String> notifParams) {
		this.notifParams = notifParams;
	}

	/**
	 * Creates the map on first use; putting an existing key replaces its value.
	 */
	public void addNotifParam(String key, String value) {
		if (this.notifParams == null) {
			this.notifParams = new HashMap<String, String>();
		}

		this.notifParams.put(key, value);
	}

	public ArrayList<String> getTextParams() {
		return textParams;
	}

	public void setTextParams(ArrayList<String> textParams) {
		this.textParams = textParams;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Sender getSender() {
		return sender;
	}

	public void setSender(Sender sender) {
		this.sender = sender;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getInviteCode() {
		return inviteCode;
	}

	public void setInviteCode(String inviteCode) {
		this.inviteCode = inviteCode;
	}

	public String getMobilePath() {
		return mobilePath;
	}

	public void setMobilePath(String mobilePath) {
		this.mobilePath = mobilePath;
	}

	public Integer getEventId() {
		// Returns null if a parsed payload carries a missing or non-numeric eventId.
		// setEventId(null) stores "null", which also gives null here.
		try {
			return Integer.valueOf(eventId);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public void setEventId(Integer eventId) {
		// String.valueOf stores 5 as "5"; getEventId parses it back.
		this.eventId = String.valueOf(eventId);
	}

	public String getSeqNo() {
		return seqNo;
	}

	public void setSeqNo(String seqNo) {
		this.seqNo = seqNo;
	}

	public String getTextCode() {
		return textCode;
	}

	public void setTextCode(String textCode) {
		this.textCode = textCode;
	}

	public boolean isReplaceName() {
		return replaceName;
	}

	public void setReplaceName(boolean replaceName) {
		this.replaceName = replaceName;
	}

	public List<TextParamData> getParams() {
		return params;
	}

	public void setParams(List<TextParamData> params) {
		this.params = params;
	}

	/**
	 * These five checks need an exact, case-sensitive tenantType value, so "forbuddy" or a missing
	 * map gives false.
	 */
	public boolean isForBuddy() {
		return keyExist(this.notifParams, "tenantType", "ForBuddy");
	}

	public boolean isForAccount() {
		return keyExist(this.notifParams, "tenantType", "ForAccount");
	}

	public boolean isForBiz() {
		return keyExist(this.notifParams, "tenantType", "ForBiz");
	}

	public boolean isTempChat() {
		return keyExist(this.notifParams, "tenantType", "TempChat");
	}

	public boolean isForSelf() {
		return keyExist(this.notifParams, "tenantType", "ForSelf");
	}

	/**
	 * Tests that the key maps to expectedValue, not only that the key is present; Objects.equal
	 * treats a missing key as null, which is unequal to a non-null expectedValue.
	 */
	private boolean keyExist(Map<String, String> notifParams, String key, String expectedValue) {
		if (notifParams == null) {
			return false;
		}

		String value = notifParams.get(key);

		return Objects.equal(value, expectedValue);
	}

	public Long getCreatorUserOid() {
		String value = getNotifParamValue("creatorUserOid");
		// "42" gives 42L and an absent or empty value gives null; non-numeric text makes
		// Long.valueOf throw NumberFormatException.
		return StringUtil.isEmpty(value) ? null : Long.valueOf(value);
	}

	public String getItemId() {
		String value = getNotifParamValue("itemId");
		return StringUtil.isEmpty(value) ? null : value;
	}

	public String getSrcTidIfExist() {
		String value = getNotifParamValue("tid");
		// The map's "tid" wins over the field: with "t2" in the map and "t1" in the field, the
		// result is "t2"; the field is used only when the map entry is empty or missing.
		return StringUtil.isEmpty(value) ? getTid() : value;
	}

	public String getDid() {
		return did;
	}

	public boolean hasDomain() {
		// Checks presence only, so a key mapped to null or "" still counts.
		return this.notifParams != null && this.notifParams.containsKey("domainName");
	}

	public boolean hasBuddyUid() {
		return this.notifParams != null && this.notifParams.containsKey("buddyUid");
	}

	public String getNotifParamValue(String key) {
		if (this.notifParams == null) {
			return null;
		}

		return notifParams.get(key);
	}

	/**
	 * Falls back from uuid to itemId to the current time in milliseconds; only null triggers a
	 * fallback, so an empty uuid is returned as is, and without either key each call can return a
	 * different id.
	 */
	public String getIdForNonImNotification() {
		String id = getNotifParamValue(ParamsKey.UUID);

		if (id == null) {
			id = getNotifParamValue(ParamsKey.ITEM_ID);

			if (id == null) {
				id = String.valueOf(System.currentTimeMillis());
			}
		}

		return id;
	}

	public static NotifyData parseNotifyData(Uri intentUri) throws UnsupportedEncodingException {
		// getQueryParameter undoes percent-encoding; URL_SAFE decoding then expects '-' and '_' in
		// place of '+' and '/', and Base64.decode throws IllegalArgumentException on malformed
		// input.
		String encodeJsonData = intentUri.getQueryParameter("json");
		String jsonData = null;
		NotifyData notifData = null;

		if (encodeJsonData != null) {
			byte[] bytes = Base64.decode(encodeJsonData, Base64.URL_SAFE);
			// UTF-8 decoding here is the source of the declared UnsupportedEncodingException.
			jsonData = new String(bytes, "UTF-8");
			notifData = jsonUtil.parseJson(jsonData, NotifyData.class);
		}

		// Null when the Uri has no "json" parameter.
		return notifData;
	}

	public static NotifyData fromJsonString(String jsonString) {
		return jsonUtil.parseJson(jsonString, NotifyData.class);
	}

	public Integer getSenderUserOid() {
		return sender == null ? null : sender.getSenderUserOid();
	}

	public SenderTypeEnum getSenderType() {
		return sender == null ? null : sender.getSenderType();
	}

	public boolean isSenderUser() {
		// A missing sender makes getSenderType null, so this and the next two checks return false.
		return getSenderType() == SenderTypeEnum.User;
	}

	public boolean isSenderTenant() {
		return getSenderType() == SenderTypeEnum.Tenant;
	}

	public boolean isSenderTenantUser() {
		return getSenderType() == SenderTypeEnum.TenantUser;
	}

	/**
	 * These getters return raw map strings, so counts such as memberCount stay unparsed text and
	 * are null when absent.
	 */
	public String getTenantType() {
		return getNotifParamValue("tenantType");
	}

	public String getTenantName() {
		return getNotifParamValue("tenantName");
	}

	public String getTenantPhotoUrl() {
		return getNotifParamValue("tenantPhotoUrl");
	}

	public String getTenantPhotoLargeUrl() {
		return getNotifParamValue("tenantPhotoLargeUrl");
	}

	public String getTenantPhotoTinyUrl() {
		return getNotifParamValue("tenantPhotoTinyUrl");
	}

	public String getInviteLink() {
		return getNotifParamValue("inviteLink");
	}

	public String getSubType() {
		return getNotifParamValue("subType");
	}

	public String getMemberCacheInfo() {
		return getNotifParamValue("memberCacheInfo");
	}

	public String getMemberCount() {
		return getNotifParamValue("memberCount");
	}

	public String getPublicGroupCount() {
		// Reads the key "numOfPublicGrps", whose name differs from the method's.
		return getNotifParamValue("numOfPublicGrps");
	}

	public String getPendingCnt() {
		return getNotifParamValue("pendingCnt");
	}

	public String getInGroup() {
		return getNotifParamValue("inGroup");
	}

	public String getBuddyUserDispName() {
		return getNotifParamValue("buddyUserDispName");
	}

	public String toJson() {
		return jsonUtil.writeJson(this);
	}

	public boolean getApnsTextCode() {
		return apnsTextCode;
	}

	public void setApnsTextCode(boolean apnsTextCode) {
		this.apnsTextCode = apnsTextCode;
	}

	public List<TextParamData> getApnsParams() {
		return apnsParams;
	}

	public void setApnsParams(List<TextParamData> apnsParams) {
		this.apnsParams = apnsParams;
	}

	public boolean isMoment() {
		// Same test as isForAccount: tenantType must be "ForAccount".
		return this.isForAccount();
	}

	public boolean isMute() {
		// Only the mute constant returns true; a null notifType returns false.
		return this.notifType != null && notifType == XmppNormalNotifTypeEnum.mute;
	}

	public boolean isCachedItem() {
		return isCachedItem;
	}

	public void setCachedItem(boolean isCachedItem) {
		this.isCachedItem = isCachedItem;
	}

	public String getId() {
		return id;
	}

	/**
	 * Primitive long, so it reads 0 when the payload omits it.
	 */
	public long getFrom() {
		return from;
	}

	public String getUserOid() {
		return userOid;
	}

	public String getUtid() {
		return utid;
	}
}
