/*
 * Exposes a cached user through the UserNameResource interface by returning the inherited did,
 * dispName and userTeamName fields directly.
 */
package com.belvalia.bdd.api.android.data;

import com.ralvovo.ama.data.UserNameResource;

public class UserCacheInfoData extends UserCacheInfoCoreData implements UserNameResource {

    @Override
    public String getRscDid() {
        return did;
    }

    @Override
    public String getRscUserNickName() {
        return dispName;
    }

    @Override
    public String getRscUserTeamName() {
        return userTeamName;
    }
}
