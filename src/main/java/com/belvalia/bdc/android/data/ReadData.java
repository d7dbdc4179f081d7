/*
 * Pairs a read record with the reading user's info and exposes it through IMemberDisplayData. Most
 * getters read userInfo, so it must be set first, or they throw NullPointerException. The display
 * name and photo URL are stored here and come only from their setters.
 */
package com.belvalia.bdc.android.data;

import com.ralvovo.ama.data.IMemberDisplayData;

import java.io.Serializable;
import java.util.Date;

public class ReadData implements Serializable, IMemberDisplayData, com.ralvovo.ama.data.Searchable {
    public String readUuid;
    public String tid;
    public String appCode;
    public String itemId;
    public String tblName;
    public String recordId;
    public Date createTime;
    public String readKey;
    public UserInfo userInfo;

    private String memberDisplayName;
    private String memberDisplayPhotoUrl;

    @Override
    public String getDisplayUid() {
            return userInfo.uid;
    }

    @Override
    public Long getDisplayOid() {
        // Also throws NullPointerException when userOid is null.
        return userInfo.userOid.longValue();
    }

    @Override
    public String getUserName() {
        return userInfo.userName;
    }

    @Override
    public String getTeamName() {
        return userInfo.userTeamName;
    }

    @Override
    public String getDisplayUserName() {
        return this.memberDisplayName;
    }

    @Override
    public void setDisplayUserName(String displayUserName) {
        this.memberDisplayName = displayUserName;
    }

    @Override
    public String getPhotoUrl() {
        return userInfo.userPhoto;
    }

    @Override
    public String getKey() {
        // String.valueOf gives the text null for a null userOid instead of throwing.
        return String.valueOf(userInfo.userOid);
    }

    @Override
    public String getDisplayPhotoUrl() {
        return this.memberDisplayPhotoUrl;
    }

    @Override
    public void setDisplayPhotoUrl(String displayPhotoUrl) {
        this.memberDisplayPhotoUrl = displayPhotoUrl;
    }
}
