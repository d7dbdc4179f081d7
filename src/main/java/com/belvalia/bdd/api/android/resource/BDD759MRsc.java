/*
 * Adds a multipart variant of createOrg that can carry a file next to the organisation data. It
 * goes through getOkHttpProxy rather than getOkHttpClient but uses the same createOrg path as the
 * core class.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.CreateOrgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.JsonUtil;

public class BDD759MRsc extends BDD759MCoreRsc {

    public BDD759MRsc(Context context) {
        super(context);
    }
    
    public RestResult<JoinedDomainData> createOrg(
            CreateOrgData data,
            Uri uploadFile,
            Ids ids) {
        
        String apiPath = makeRestApiPath("BDD759M", "createOrg");
        // LinkedHashMultimap keeps insertion order, so the orgData part always comes before any
        // uploadFile part.
        Multimap<String, Object> paramMap = LinkedHashMultimap.create();
        
        // The organisation data is turned into a JSON string here, so the server receives it as a
        // text part rather than as a JSON body.
        JsonUtil<CreateOrgData> jsonUtil = new JsonUtil<CreateOrgData>();
        paramMap.put(
            "orgData",
            jsonUtil.writeJson(data));
        
        // With a null Uri only the orgData part is sent; no empty file part is added.
        if(uploadFile != null) {
            paramMap.put(
                "uploadFile",
                uploadFile);
        }

        // JoinedDomainData.class is passed as a plain Class, which is enough because the reply
        // type is not generic.
        return getOkHttpProxy().multipartPut(
            apiPath,
            paramMap,
            JoinedDomainData.class,
            ids);
    }

}
