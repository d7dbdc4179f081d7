/*
 * Adds a multipart setupProfile call that posts profile data and a file through the OkHttp proxy
 * and reads back a BddUserData.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.SetupProfileData;
import com.cydador.acc.android.data.BddUserData;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class BDD771MRsc extends BDD771MCoreRsc {

    public BDD771MRsc(Context context) {
        super(context);
    }
    public RestResult<BddUserData> setupProfile(SetupProfileData input, Uri uriFile, Ids ids) {
        // FUNC_CODE is not declared in this class, so it is the value inherited from a supertype.
        String path = makeRestApiPath(BDD771MRsc.FUNC_CODE, "setupProfile");

        Multimap<String, Object> queryParams = LinkedHashMultimap.create();
        // The profile object goes in as is, not first turned into JSON text as upgradeTempChat
        // does with its tenant.
        queryParams.put("profileData", input);
        // Added without a null check, so the map holds an uploadFile entry whatever uriFile is.
        queryParams.put("uploadFile", uriFile);
        return getOkHttpProxy().multipartPost(path, queryParams, BddUserData.class, ids);
    }

}
