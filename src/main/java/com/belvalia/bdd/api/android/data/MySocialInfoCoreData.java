/*
 * Summarizes a user's social state: buddy and group info objects, two request counters and
 * own-domain info. A copy constructor and a debug string go with them, and toString reuses the
 * debug string.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;

/**
 * Module: belvalia
 */
public abstract class MySocialInfoCoreData extends AmaData implements
        Serializable {

    private static final long serialVersionUID = 1;


    /********************************** fields ***************************************/

    public BuddyInfoData buddyInfo = null;
    public GroupInfoData groupInfo = null;
    /**
     * Starts at 0 rather than null, so a fresh object prints processingReqCnt=0. The copy
     * constructor can still set it to null if the source holds null.
     */
    public Integer processingReqCnt = 0;
    /**
     * Same 0 default and same null caveat as processingReqCnt.
     */
    public Integer bizGroupCnt = 0;
    public JoinedDomainData selfDomainInfo = null;
    /*********************************************************************************/

    public MySocialInfoCoreData() {
    }

    /**
     * Copies references, so buddyInfo, groupInfo and selfDomainInfo end up shared with inXferData.
     * The Integer counters cannot be changed in place, so sharing them has no side effects.
     */
    public MySocialInfoCoreData(final MySocialInfoCoreData inXferData) throws Exception {
        buddyInfo = inXferData.buddyInfo;
        groupInfo = inXferData.groupInfo;
        processingReqCnt = inXferData.processingReqCnt;
        bizGroupCnt = inXferData.bizGroupCnt;
        selfDomainInfo = inXferData.selfDomainInfo;
    }

    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(this.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("buddyInfo=").append(buddyInfo).append(",");
            sb.append("groupInfo=").append(groupInfo).append(",");
            sb.append("processingReqCnt=").append(processingReqCnt).append(",");
            sb.append("bizGroupCnt=").append(bizGroupCnt).append(",");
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
