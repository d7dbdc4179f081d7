/*
 * Holds one-to-one room data, adding the peer's oid, JID and name to ChatRoomData, and round-trips
 * through a Bundle under matching keys. toBundle also writes the class's simple name under
 * "class".
 */
package com.cydador.acc.android.service;

import android.os.Bundle;

import com.cydador.acc.android.data.ChatRoomData;

public class P2PChatRoomData
    extends ChatRoomData
{
    public long toUserOid;
    public String toUserJid;
    public String name;

    public P2PChatRoomData()
    {
    }

    /**
     * The copy leaves the three peer fields at their defaults, 0 and null.
     */
    public P2PChatRoomData(ChatRoomData data)
    {
        super(data);
    }

    public P2PChatRoomData(Bundle bundle)
    {
        super(bundle);
        toUserOid = bundle.getLong("toUserOid");
        toUserJid = bundle.getString("toUserJid");
        name = bundle.getString("name");
    }

    @Override
    public Bundle toBundle()
    {
        Bundle rtn = super.toBundle();

        rtn.putLong("toUserOid", toUserOid);
        rtn.putString("toUserJid", toUserJid);
        rtn.putString("name", name);
        rtn.putString("class", getClass().getSimpleName());

        return rtn;
    }
}
