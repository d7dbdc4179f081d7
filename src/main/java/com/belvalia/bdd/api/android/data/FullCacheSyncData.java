/*
 * Groups four public fields that are all null until filled in. dbgstr prints each field in
 * declaration order through its own toString, so the output nests the texts of the social info and
 * of the three list wrappers; toString delegates to dbgstr.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.ChatRoomData;
import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;

/**
 * Reply of fullCacheSync: everything the client caches after a full sync, namely the caller's
 * social info, the unread notification count of each domain, the chat rooms and the apps.
 */
public class FullCacheSyncData extends AmaData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three SkyListWrapper fields below hold the unread notification counts, the chat rooms
     * and the apps; each stays null until it is assigned.
     */
    public MyFullSocialInfoData myFullSocialInfo = null;
    public SkyListWrapper<UnreadNotifInfoData> allUnreadNotif = null;
    public SkyListWrapper<ChatRoomData> myChatRooms = null;
    public SkyListWrapper<AppCacheInfoData> appList = null;

    public FullCacheSyncData() {
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName());
            sb.append('@');
            sb.append(Integer.toHexString(System.identityHashCode(this)));
            sb.append("[");
            sb.append("myFullSocialInfo=");
            // StringBuilder.append(Object) calls the value's toString, or prints null, so the
            // output length grows with the size of the nested lists.
            sb.append(myFullSocialInfo);
            sb.append(",");
            sb.append("allUnreadNotif=");
            sb.append(allUnreadNotif);
            sb.append(",");
            sb.append("myChatRooms=");
            sb.append(myChatRooms);
            sb.append(",");
            sb.append("appList=");
            sb.append(appList);
            sb.append("]");
        } catch (Exception e) {
            // An exception thrown by a nested toString is caught here and logged at debug level,
            // and the text built up to that field is returned.
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        // toString and dbgstr give the same text, so a change to dbgstr affects both.
        return dbgstr();
    }
}
