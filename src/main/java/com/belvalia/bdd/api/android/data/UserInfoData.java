/*
 * Adapts the user profile to IMemberDisplayData by exposing uid, userOid, nickname, team name and
 * photo URL. It also keeps a separate display name and display photo URL that only the setters
 * fill.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.IMemberDisplayData;

/**
 * User Information
 **/
public class UserInfoData extends UserInfoCoreData implements IMemberDisplayData {


    @Override
    public String getDisplayUid() {
        return uid;
    }

    @Override
    public Long getDisplayOid() {
        // Widens the Integer oid to Long and passes null through; for example, 42 becomes 42L.
        return userOid != null ? userOid.longValue() : null;
    }

    @Override
    public String getUserName() {
        return userNickname;
    }

    @Override
    public String getTeamName() {
        return userTeamName;
    }

    @Override
    public String getPhotoUrl() {
        return userPhotoUrl;
    }

    @Override
    public String getDisplayUserName() {
        return displayName;
    }

    @Override
    public void setDisplayUserName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public String getDisplayPhotoUrl() {
        return displayPhotoUrl;
    }

    @Override
    public void setDisplayPhotoUrl(String displayPhotoUrl) {
        this.displayPhotoUrl = displayPhotoUrl;
    }

    /**
     * Not part of dbgstr's output, which lists only the inherited fields.
     */
    private String displayName;

    private String displayPhotoUrl;
}
