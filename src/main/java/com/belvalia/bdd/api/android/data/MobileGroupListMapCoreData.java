/*
 * Bundles group-related collections: pending invites, join requests, a group list, a set of tenant
 * ids, tenant app mappings both as a list and grouped by integer key, and apps keyed by code. The
 * copy constructor shares every collection with its source. dbgstr prints all seven fields on one
 * line, and toString returns it.
 */
package com.belvalia.bdd.api.android.data;

import android.util.Log;

import com.cydador.acc.android.data.AppEbo;
import com.cydador.acc.android.data.MemberReqEbo;
import com.cydador.acc.android.data.TenantAppMapEbo;
import com.cydador.acc.android.data.UserTenantEbo;
import com.ralvovo.ama.data.AmaData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unused")
public abstract class MobileGroupListMapCoreData extends AmaData implements Serializable {
    private static final long serialVersionUID = 1L;

    public List<MemberReqEbo> invitePendingList = null;
    public List<MemberReqEbo> joinRequestList = null;
    public List<UserTenantEbo> groupList = null;
    /**
     * Kept as a Set, so each tenant id appears at most once.
     */
    public Set<Integer> myTenantOids = null;
    public List<TenantAppMapEbo> tenantAppMapList = null;
    public Map<Integer, List<TenantAppMapEbo>> tenantTamsMap = null;
    public Map<String, AppEbo> appCodeEboMap = null;

    public MobileGroupListMapCoreData() {
    }

    /**
     * Copies all seven references, so both objects point at the same lists, set and maps. A null
     * vo throws NullPointerException.
     */
    public MobileGroupListMapCoreData(MobileGroupListMapCoreData vo) throws Exception {
        invitePendingList = vo.invitePendingList;
        joinRequestList = vo.joinRequestList;
        groupList = vo.groupList;
        myTenantOids = vo.myTenantOids;
        tenantAppMapList = vo.tenantAppMapList;
        tenantTamsMap = vo.tenantTamsMap;
        appCodeEboMap = vo.appCodeEboMap;
    }

    /**
     * Nested collections print through their own toString, so large lists make long lines. An
     * exception is logged at debug level and the partial text is returned.
     */
    public String dbgstr() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append(getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(this))).append("[");
            sb.append("invitePendingList=").append(invitePendingList).append(",");
            sb.append("joinRequestList=").append(joinRequestList).append(",");
            sb.append("groupList=").append(groupList).append(",");
            sb.append("myTenantOids=").append(myTenantOids).append(",");
            sb.append("tenantAppMapList=").append(tenantAppMapList).append(",");
            sb.append("tenantTamsMap=").append(tenantTamsMap).append(",");
            sb.append("appCodeEboMap=").append(appCodeEboMap).append("]");
        } catch (Exception e) {
            Log.d(getClass().getSimpleName(), "dbgstr failed!", e);
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return dbgstr();
    }
}
