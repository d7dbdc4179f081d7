/*
 * Creates a tenant in one multipart request that carries the tenant as JSON text and, optionally,
 * a photo file.
 */
package com.cydador.acc.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.android.data.TenantEbo;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.JsonUtil;

public class ACC712MRsc extends ACC712MCoreRsc {

	public ACC712MRsc(Context context) {
		super(context);
	}

    public RestResult<TenantEbo> createTenant(final TenantEbo ebo, final Uri photo, Ids ids) {
        final String resourcePath = makeRestApiPath(FUNC_CODE, "createTenant");
        // LinkedHashMultimap keeps insertion order, so the "tenant" part always comes before
        // "uploadFile" in the built request.
        final Multimap<String, Object> postParams = LinkedHashMultimap.create();
        postParams.put("tenant", (new JsonUtil<TenantEbo>()).writeJson(ebo));
        // A null photo leaves out the uploadFile part entirely, so only the tenant JSON is sent.
        if (photo != null) {
            postParams.put("uploadFile", photo);
        }

        // This request goes through getOkHttpProxy().multipartPost, not the getOkHttpClient used
        // elsewhere, and the response is decoded as TenantEbo.
        return getOkHttpProxy().multipartPost(resourcePath, postParams, TenantEbo.class, ids);
    }
}
