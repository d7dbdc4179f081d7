/*
 * Concrete chat room that moves a subset of the core fields through an Android Bundle: the Bundle
 * constructor reads eight fields, toBundle writes the same eight plus the class name, and the copy
 * constructor copies only those eight.
 */
package com.cydador.acc.android.data;

import android.os.Bundle;

public class ChatRoomData extends ChatRoomCoreData {

    public ChatRoomData() {
    }

    /**
     * Bundle.getInt and getLong return 0 for absent keys, so tenantOid, updateTime and
     * countOfMember become 0, not null; fields not read keep their defaults.
     */
    public ChatRoomData(Bundle bundle) {
        this.tenantOid = bundle.getInt("tenantOid");
        this.tid = bundle.getString("tid");
        this.name = bundle.getString("name");
        this.nickname = bundle.getString("nickname");
        this.updateTime = bundle.getLong("updateTime");
        this.countOfMember = bundle.getInt("countOfMember");
        this.siteId = bundle.getString("siteId");
        this.imDomain = bundle.getString("imDomain");
    }

    /**
     * Unlike the core copy constructor, leaves did, buddyUid, canChat and the other unlisted
     * fields at their defaults.
     */
    public ChatRoomData(ChatRoomData data) {
        this.tenantOid = data.tenantOid;
        this.tid = data.tid;
        this.name = data.name;
        this.nickname = data.nickname;
        this.updateTime = data.updateTime;
        this.countOfMember = data.countOfMember;
        this.siteId = data.siteId;
        this.imDomain = data.imDomain;
    }

    public Bundle toBundle() {
        Bundle ret = new Bundle();
        // Null numbers are written as 0, so a null tenantOid comes back as 0 after a round trip
        // through the Bundle constructor.
        ret.putInt("tenantOid", this.tenantOid != null ? this.tenantOid : 0);
        ret.putString("tid", this.tid);
        ret.putString("name", this.name);
        ret.putString("nickname", this.nickname);
        ret.putLong("updateTime", this.updateTime != null ? this.updateTime : 0);
        ret.putInt("countOfMember", this.countOfMember != null ? this.countOfMember : 0);
        ret.putString("siteId", this.siteId);
        ret.putString("imDomain", this.imDomain);
        ret.putString("class", getClass().getSimpleName());
        return ret;
    }

}
