/*
 * Bundles a tenant, a chat room and a wrapped member-info list into one Serializable holder, with
 * a copying constructor and a debug string that toString reuses.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.ChatRoomData;
import com.cydador.acc.android.data.TenantEbo;
import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;

public abstract class TempChatroomCoreData extends AmaData implements Serializable {
	private static final long serialVersionUID = 1L;
	public TenantEbo tenantEbo = null;
	public ChatRoomData chatroomData = null;
	public SkyListWrapper<MemberCacheInfoData> memberInfo = null;

	public TempChatroomCoreData() {
		super();
	}

	/**
	 * Copies references, so both objects share the same tenant, chat room and member list; a null
	 * argument throws NullPointerException.
	 */
	public TempChatroomCoreData(TempChatroomCoreData data) throws Exception {
		this.tenantEbo = data.tenantEbo;
		this.chatroomData = data.chatroomData;
		this.memberInfo = data.memberInfo;
	}

    /**
     * Produces class@identityHash[tenantEbo=...,chatroomData=...,memberInfo=...]; if a field's
     * toString throws, the partial text is returned after a debug log.
     */
    public String dbgstr() {
		StringBuilder sb = new StringBuilder();
		try {
			sb.append(getClass().getName())
				.append('@')
				.append(Integer.toHexString(System.identityHashCode(this)))
				.append("[")
				.append("tenantEbo=").append(this.tenantEbo).append(",")
				.append("chatroomData=").append(this.chatroomData).append(",")
				.append("memberInfo=").append(this.memberInfo)
				.append("]");
		} catch(Exception e) {
				Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
		}
		return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
