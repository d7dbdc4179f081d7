/*
 * Maps a Type to one InfoViewEbo subclass, then fills in did, tid and uid before returning it. The
 * four-argument form passes null invite data, and only GLOBAL_USER uses that argument.
 */
package com.cydador.bdd.android.ui.userInfoView.viewData;

import com.belvalia.bdd.api.android.data.GroupInviteInfoData;

public class InfoViewEboCreator {
    public enum Type {
        GLOBAL_USER, USER, BUDDY, MEMBER
    }

    public static InfoViewEbo create(Type type, String did, String tid,
                                                   String uid) {
        return create(type, did, tid, uid, null);
    }

    public static InfoViewEbo create(Type type, String did, String tid,
                                     String uid,GroupInviteInfoData groupInviteInfoData) {

        InfoViewEbo ebo = null;

        switch (type) {
            case BUDDY:
                ebo = new BuddyInfoViewEbo();
                break;

            case MEMBER:
                ebo = new MemberInfoViewEbo();
                break;
            case GLOBAL_USER:
                ebo = new GlobalUserInfoViewEbo(groupInviteInfoData);
                break;

            case USER:
            // USER and any value not listed above both give the plain UserInfoViewEbo.
            default:
                ebo = new UserInfoViewEbo();
        }

        // The ids are set after construction, so no subclass constructor can rely on them.
        ebo.setDid(did);
        ebo.setTid(tid);
        ebo.setUid(uid);

        return ebo;
    }
}
