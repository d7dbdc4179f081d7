/*
 * Holds the display state of one group for the mobile UI: identifiers, the user's role, owning
 * apps, notification and posting permissions, and flags such as starred or new. The copy
 * constructor lets a subclass start from another instance. dbgstr renders every field into one
 * string, and toString returns that string for logging.
 */
package com.cydador.acc.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;

public abstract class MobDispGroupCoreData extends AmaData implements Serializable{
	private static final long serialVersionUID = 1L;
	public Integer tableOid = null;
	public GroupTypeEnum groupType = null;
	/**
	 * With these defaults a fresh instance describes a new group that is not yet joined or
	 * starred, where the user is a plain member with posting and chat allowed and no limit. Fields
	 * initialised to null have no default.
	 */
	public TenantUserTypeEnum groupUserType = TenantUserTypeEnum.Member;
	public List<AppEbo> ownerApps = null;
	public List<String> ownerAppCodes = null;
	public Integer appCount = null;
	public TenantEbo groupInfos = null;
	public String groupName = null;
	public String groupId = null;
	public String inviterName = null;
	public Boolean allowNormalNotif = true;
	public Boolean allowChatNotif = true;
	public Boolean allowAddById = null;
	public Boolean alreadyJoined = false;
	public Boolean starred = false;
    public Boolean isNew = true;
	public PostAuthorityEnum canPost = PostAuthorityEnum.Allow;
	public ChatAuthorityEnum canChat = ChatAuthorityEnum.AllowAll;
	public CurrencyEnum currency = null;
	public GroupLimitEnum limit = GroupLimitEnum.None;

	public MobDispGroupCoreData() {}

	/**
	 * Copies field by field, so the lists and groupInfos become shared references, not duplicates:
	 * changing ownerApps through one object shows through the other. Null values are copied as
	 * they are.
	 */
	public MobDispGroupCoreData(MobDispGroupCoreData mobDispGroupData) throws Exception {
		tableOid = mobDispGroupData.tableOid;
		groupType = mobDispGroupData.groupType;
		groupUserType = mobDispGroupData.groupUserType;
		ownerApps = mobDispGroupData.ownerApps;
		ownerAppCodes = mobDispGroupData.ownerAppCodes;
		appCount = mobDispGroupData.appCount;
		groupInfos = mobDispGroupData.groupInfos;
		groupName = mobDispGroupData.groupName;
		groupId = mobDispGroupData.groupId;
		inviterName = mobDispGroupData.inviterName;
		allowNormalNotif = mobDispGroupData.allowNormalNotif;
		allowChatNotif = mobDispGroupData.allowChatNotif;
		allowAddById = mobDispGroupData.allowAddById;
		alreadyJoined = mobDispGroupData.alreadyJoined;
		starred = mobDispGroupData.starred;
        isNew = mobDispGroupData.isNew;
		canPost = mobDispGroupData.canPost;
		canChat = mobDispGroupData.canChat;
		currency = mobDispGroupData.currency;
		limit = mobDispGroupData.limit;
	}

	/**
	 * Produces the class name, '@', the hex identity hash and a bracketed list such as
	 * [tableOid=5,groupType=...,limit=None]. Each field is appended through its own toString.
	 */
	public String dbgstr(){
		StringBuilder sb = new StringBuilder();

		try{
			sb.append(this.getClass().getName())
				.append("@")
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[");
			sb.append("tableOid=")
				.append(tableOid)
				.append(",");
			sb.append("groupType=")
				.append(groupType)
				.append(",");
			sb.append("groupUserType=")
				.append(groupUserType)
				.append(",");
			sb.append("ownerApps=")
				.append(ownerApps)
				.append(",");
			sb.append("ownerAppCodes=")
				.append(ownerAppCodes)
				.append(",");
			sb.append("appCount=")
				.append(appCount)
				.append(",");
			sb.append("groupInfos=")
				.append(groupInfos)
				.append(",");
			sb.append("groupName=")
				.append(groupName)
				.append(",");
			sb.append("groupId=")
				.append(groupId)
				.append(",");
			sb.append("inviterName=")
				.append(inviterName)
				.append(",");
			sb.append("allowNormalNotif=")
				.append(allowNormalNotif)
				.append(",");
			sb.append("allowChatNotif=")
				.append(allowChatNotif)
				.append(",");
			sb.append("allowAddById=")
				.append(allowAddById)
				.append(",");
			sb.append("alreadyJoined=")
				.append(alreadyJoined)
				.append(",");
			sb.append("starred=")
				.append(starred)
				.append(",");
            sb.append("isNew=")
                    .append(isNew)
                    .append(",");
			sb.append("canPost=")
				.append(canPost)
				.append(",");
			sb.append("canChat=")
				.append(canChat)
				.append(",");
			sb.append("currency=")
				.append(currency)
				.append(",");
			sb.append("limit=")
				.append(limit)
				.append("]");
		} catch (Exception e){
			// If a field's toString throws, the failure is logged at debug level and whatever was
			// built so far is returned, so the caller gets a partial string instead of an
			// exception.
			Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
		}

		return sb.toString();
	}

	@Override
	public String toString(){
		return dbgstr();
	}
}
