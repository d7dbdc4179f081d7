/*
 * Adds two multipart updates to the generated BDD790M calls. Each packs an entity as JSON plus an
 * optional file and sends them through the proxy's multipartPut rather than the plain client.
 */
package com.belvalia.bdd.api.android.resource;

import android.net.Uri;

import com.cydador.acc.android.data.TenantEbo;
import com.cydador.acc.android.data.TenantUserMapEbo;
import com.google.common.collect.LinkedHashMultimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.JsonUtil;

public class BDD790MRsc extends BDD790MCoreRsc {

    public BDD790MRsc(android.content.Context context) {
    	super(context);
    }

    public RestResult<Void> updateTenantUserProfile(
            TenantUserMapEbo data, Uri uploadFile, Ids ids) {
        final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "updateTenantUserMap");

        // LinkedHashMultimap keeps insertion order, so the JSON part always comes before
        // uploadFile.
        final LinkedHashMultimap<String, Object> params = LinkedHashMultimap.create();
        final JsonUtil<TenantUserMapEbo> eboToJson = new JsonUtil<TenantUserMapEbo>();
        params.put("tenantUserMap", eboToJson.writeJson(data));
        // With a null uploadFile, only the JSON part is sent.
        if (uploadFile != null) params.put("uploadFile", uploadFile);

        // Runs synchronously with a Void result type, and no Async twin exists for this call.
        return getOkHttpProxy().multipartPut(makeRestApiPath, params, Void.class, ids);
    }

    /**
     * Same steps as updateTenantUserProfile, but with the part named "tenant" and the updateTenant
     * path.
     */
    public RestResult<Void> updateGroupData(TenantEbo data, Uri uploadFile, Ids ids) {
        final String makeRestApiPath = makeRestApiPath(FUNC_CODE, "updateTenant");
        final LinkedHashMultimap<String, Object> params = LinkedHashMultimap.create();
        final JsonUtil<TenantEbo> eboToJson = new JsonUtil<TenantEbo>();
        params.put("tenant", eboToJson.writeJson(data));
        if (uploadFile != null) params.put("uploadFile", uploadFile);

        return getOkHttpProxy().multipartPut(makeRestApiPath, params, Void.class, ids);
    }
}
