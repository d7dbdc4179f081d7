/*
 * Carries a user's domain memberships as three DomainEbo list wrappers (joined, pending, invite)
 * plus a JoinedDomainData for the user's own domain. A copy constructor and a debug string go with
 * them, and toString reuses the debug string. All four fields start null and nothing here fills
 * them, so readers must handle null.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;
import com.ralvovo.ama.data.SkyListWrapper;

import java.io.Serializable;

/**
 * Module: belvalia
 */
public abstract class MyDomainCoreData extends AmaData implements
        Serializable {

    private static final long serialVersionUID = 1;


    /********************************** fields ***************************************/

    public SkyListWrapper<DomainEbo> joined = null;
    public SkyListWrapper<DomainEbo> pending = null;
    public SkyListWrapper<DomainEbo> invite = null;
    public JoinedDomainData selfDomainInfo = null;
    /*********************************************************************************/

    public MyDomainCoreData() {
    }

    /**
     * Copies the four references as they are, so the new object shares the same wrappers and
     * JoinedDomainData with the source. A null inXferData throws NullPointerException at the first
     * assignment.
     */
    public MyDomainCoreData(final MyDomainCoreData inXferData) throws Exception {
        joined = inXferData.joined;
        pending = inXferData.pending;
        invite = inXferData.invite;
        selfDomainInfo = inXferData.selfDomainInfo;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            // Builds
            // ClassName@hexIdentityHash[joined=...,pending=...,invite=...,selfDomainInfo=...],
            // with null fields printed as null. If a field's toString throws, the failure is
            // logged at debug level and the partly built text is returned.
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("joined=").append(joined).append(",");
            sb.append("pending=").append(pending).append(",");
            sb.append("invite=").append(invite).append(",");
            sb.append("selfDomainInfo=").append(selfDomainInfo).append("]");
        } catch (Exception e) {
            Log.d(this.getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
