/*
 * Serializable like record for display. The identity fields describe what was liked, the
 * IMemberDisplayData and Searchable getters read through userInfo, and a display name and photo
 * URL are kept in separate settable fields.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.IMemberDisplayData;
import com.ralvovo.ama.data.Searchable;

import java.io.Serializable;
import java.util.Date;

public class LikeData implements Serializable, IMemberDisplayData, Searchable {

	public UserInfo userInfo;
	/** Like記錄本身的UUID */
	public String likeUuid;
	/** 所屬的TID */
	public String tid;
	/** Like是針對哪個AppCode */
	public String appCode;
	/** Like是針對哪個 Table(區分不同Table的記錄ID) */
	public String tblName;
	/** AppRecord的ID。*/
	public String recordId;
	/** 區分Like的目標 */
	public String likeKey;
	/** Like建立的時間 */
	public Date createTime;
	public String itemId;

	/**
	 * Each userInfo-based getter throws NullPointerException while userInfo is unset.
	 */
	public String getDisplayUid() {
		return userInfo.uid;
	}

	public Long getDisplayOid() {
		// Also throws when userOid is null, since longValue() is called on it.
		return userInfo.userOid.longValue();
	}

	public String getUserName() {
		return userInfo.userName;
	}

	public String getTeamName() {
		return userInfo.userTeamName;
	}

	/**
	 * Held apart from userInfo.userName; null until setDisplayUserName is called.
	 */
	private String memberDisplayName;

	public String getDisplayUserName() {
		return memberDisplayName;
	}

	public void setDisplayUserName(String userName) {
		this.memberDisplayName = userName;
	}

	public String getPhotoUrl() {
		return userInfo.userPhoto;
	}

	public String getKey() {
		// String.valueOf yields "null" for a null userOid instead of throwing.
		return String.valueOf(userInfo.userOid);
	}

	private String memberDisplayPhotoUrl;

	public String getDisplayPhotoUrl() {
		return memberDisplayPhotoUrl;
	}

	public void setDisplayPhotoUrl(String photoUrl) {
		this.memberDisplayPhotoUrl = photoUrl;
	}
}
