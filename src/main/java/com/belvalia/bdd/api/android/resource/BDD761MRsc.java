/*
 * Adds a multipart form of the upgradeTempChat call that sends the tenant as JSON text plus an
 * optional file, posted through the OkHttp proxy.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.android.data.MobDispGroupData;
import com.cydador.acc.android.data.TenantEbo;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.JsonUtil;

public class BDD761MRsc extends BDD761MCoreRsc {

    public BDD761MRsc(Context context) {
        super(context);
    }
    public RestResult<MobDispGroupData> upgradeTempChat(TenantEbo input, Uri uriFile, Ids ids){
            String path = makeRestApiPath(BDD761MRsc.FUNC_CODE, "upgradeTempChat");
            // Tenant goes as JSON text, the optional file as a separate part
            Multimap<String, Object> queryParams = LinkedHashMultimap.create();
            JsonUtil<TenantEbo> jsonUtil = new JsonUtil<TenantEbo>();
            queryParams.put("tenant", jsonUtil.writeJson(input));
            // With a null uri the request carries only the tenant entry; LinkedHashMultimap keeps
            // insertion order, so tenant comes before uploadFile.
            if(uriFile != null)
                queryParams.put("uploadFile", uriFile);
            // Uses getOkHttpProxy and a class literal, unlike the JSON-body upgradeTempChat
            // methods inherited from the core class.
            return getOkHttpProxy().multipartPost(path, queryParams, MobDispGroupData.class, ids);
    }

}
