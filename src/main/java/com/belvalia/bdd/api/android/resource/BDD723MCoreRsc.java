/*
 * Sends three group identity requests under the BDD723M function code: updating the identity,
 * reading the current one, and updating whether the group id is searchable. Each request has an
 * async and a sync method that build the same URL with makeRestApiPath from FUNC_CODE and an
 * endpoint name, then send a PUT through getOkHttpClient with refId. Async methods pass the
 * callback to putFG and return a CallWrapper, while sync methods call put and return a RestResult.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.GroupIdentityData;
import com.belvalia.bdd.api.android.data.TenantExtUpdateGroupIdSearchableArgData;
import com.belvalia.bdd.api.android.data.TenantExtUpdateGroupIdentityArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD723MCoreRsc extends TenantExtRsc {
    public static final String FUNC_CODE = "BDD723M";
    /**
     * Equal to FUNC_CODE; every path here is built from FUNC_CODE itself.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom723M1 = "Custom723M1";

    public BDD723MCoreRsc(Context context) {
        super(context);
    }

    public CallWrapper updateGroupIdentityAsync (TenantExtUpdateGroupIdentityArgData target, Ids refId, OkHttpApiCallback<Void> rCb) {
        String url = this.makeRestApiPath(FUNC_CODE, "updateGroupId");
        // The anonymous subclass keeps the Void type argument at runtime for Jackson; the sync
        // twin passes Object.class instead, so its result is typed Object.
        TypeReference<Void> rsc = new TypeReference<Void>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    public RestResult<Object> updateGroupIdentitySync(TenantExtUpdateGroupIdentityArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "updateGroupId");
        return this.getOkHttpClient().put(url, target, Object.class, refId);
    }

    public CallWrapper getCurrGroupIdentityAsync (Ids refId, OkHttpApiCallback<GroupIdentityData> rCb) {
        String url = this.makeRestApiPath(FUNC_CODE, "getGroupId");
        TypeReference<GroupIdentityData> rsc = new TypeReference<GroupIdentityData>(){};
        // Reading the identity still uses PUT, with a null request body, so the path and refId
        // carry the request.
        return this.getOkHttpClient().putFG(rCb, url, null, rsc, refId);
    }
    public RestResult<GroupIdentityData> getCurrGroupIdentitySync(Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "getGroupId");
        TypeReference<GroupIdentityData> rsc = new TypeReference<GroupIdentityData>(){};
        return this.getOkHttpClient().put(url, null, rsc, refId);
    }

    public CallWrapper updateGroupIdSearchableAsync (TenantExtUpdateGroupIdSearchableArgData target, Ids refId, OkHttpApiCallback<Void> rCb) {
        String url = this.makeRestApiPath(FUNC_CODE, "updateGroupIdSearchable");
        TypeReference<Void> rsc = new TypeReference<Void>(){};
        return this.getOkHttpClient().putFG(rCb, url, target, rsc, refId);
    }
    public RestResult<Object> updateGroupIdSearchableSync(TenantExtUpdateGroupIdSearchableArgData target, Ids refId) {
        String url = this.makeRestApiPath(FUNC_CODE, "updateGroupIdSearchable");
        return this.getOkHttpClient().put(url, target, Object.class, refId);
    }
}
