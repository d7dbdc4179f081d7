/*
 * Client calls for two operations in the BDD759M group, built on DomainRsc. createOrg is sent as a
 * PUT and getWelcomeContent as a POST. Each has an asynchronous form that returns a CallWrapper
 * and a blocking form that returns a RestResult. Both forms build the same path with
 * makeRestApiPath and decode the reply with the same Jackson TypeReference.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.CreateOrgData;
import com.belvalia.bdd.api.android.data.DomainGetWelcomeContentArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD759MCoreRsc extends DomainRsc {
    protected static final String PAGE_ID_Custom759M1 = "Custom759M1";

    public static final String FUNC_CODE = "BDD759M";
    public static final String ADOPTED_FUNC_CODE = "BDD759M";


    public BDD759MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Sends the organisation data as a plain PUT body and decodes the reply as JoinedDomainData.
     * The multipart variant in the subclass reuses this path.
     */
    public CallWrapper createOrgAsync(
            CreateOrgData data,
            Ids ids,
            OkHttpApiCallback<JoinedDomainData> callback) {

        String apiPath = makeRestApiPath("BDD759M", "createOrg");

        TypeReference<JoinedDomainData> typeRef = new TypeReference<JoinedDomainData>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<JoinedDomainData> createOrgSync(
            CreateOrgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD759M", "createOrg");

        TypeReference<JoinedDomainData> typeRef = new TypeReference<JoinedDomainData>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    
    /**
     * Unlike the other calls in this group, this goes through postFG, so the request uses POST
     * rather than PUT.
     */
    public CallWrapper getWelcomeContentAsync(
            DomainGetWelcomeContentArgData data,
            Ids ids,
            OkHttpApiCallback<String> callback) {

        String apiPath = makeRestApiPath("BDD759M", "getWelcomeContent");

        // The reply is decoded as a single String value instead of a structured object.
        TypeReference<String> typeRef = new TypeReference<String>() {};
        return getOkHttpClient().postFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Blocking counterpart that uses post, keeping the same method as the asynchronous form.
     */
    public RestResult<String> getWelcomeContentSync(
            DomainGetWelcomeContentArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD759M", "getWelcomeContent");

        TypeReference<String> typeRef = new TypeReference<String>() {};
        return getOkHttpClient().post(
            apiPath,
            data,
            typeRef,
            ids);
    }

}
