/*
 * Adds multipart tenant creation to BDD712MCoreRsc: the tenant is sent as JSON text in a "tenant"
 * field, an optional icon Uri goes in "uploadFile", and the reply is read as a TenantEbo.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.android.data.TenantEbo;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.JsonUtil;

/**
 * Create Group
 */
public class BDD712MRsc extends BDD712MCoreRsc {
    public BDD712MRsc(Context context) {
        super(context);
    }


    /**
     * Create Group with Upload Avatar
     * @param tenant
     * @param partnerIcon
     * @method createTenant
     */
    public RestResult<TenantEbo> createTenant (
            final TenantEbo tenant, final Uri partnerIcon, Ids ids) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "createTenant");
        // The linked multimap keeps parts in insertion order, so the tenant field comes first.
        Multimap<String, Object> inputs = LinkedHashMultimap.create();

        inputs.put("tenant", new JsonUtil<TenantEbo>().writeJson(tenant));
        // A null icon sends only the tenant field.
        if (partnerIcon!=null) {
            inputs.put("uploadFile", partnerIcon);
        }
        return getOkHttpProxy().multipartPost(url, inputs, TenantEbo.class, ids);
    }

}
