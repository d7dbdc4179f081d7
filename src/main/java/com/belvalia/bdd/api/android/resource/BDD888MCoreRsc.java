/*
 * Exposes two conference operations, createConferenceCall and joinConferenceCall, each as an async
 * method that returns a CallWrapper and reports to an OkHttpApiCallback, and a sync method that
 * returns a RestResult. Every method builds its path from ADOPTED_FUNC_CODE and an operation name,
 * wraps ConferenceData in a TypeReference for decoding, and calls the client from getOkHttpClient,
 * inherited through ConferenceLogRsc. Creation goes through post and postFG, joining through put
 * and putFG.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ConferenceData;
import com.belvalia.bdd.api.android.data.CreateConferenceCallArgData;
import com.belvalia.bdd.api.android.data.JoinConferenceCallArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD888MCoreRsc extends ConferenceLogRsc {

    public static final String FUNC_CODE = "BDD888M";
    /**
     * Every path in this class is built from this alias, so changing FUNC_CODE moves all endpoints
     * at once.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    // [AUTO-MERGE-POSITION] - PLEASE PUT YOUR CUSTOMIZED CODE AFTER THIS FOR BETTER MERGE

    public BDD888MCoreRsc(Context context) {
        super(context);
    }

    public CallWrapper createConferenceCallAsync(CreateConferenceCallArgData param_arg, Ids frontGroupIds, OkHttpApiCallback<ConferenceData> frontGroupCallback) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "createConferenceCall");

        TypeReference<ConferenceData> __rc = new TypeReference<ConferenceData>() {};

        // postFG takes the callback first; the sync twin calls post with the same path and reply
        // type.
        return getOkHttpClient().postFG(frontGroupCallback, url, param_arg, __rc, frontGroupIds);
    }

    public RestResult<ConferenceData> createConferenceCallSync(CreateConferenceCallArgData param_arg, Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "createConferenceCall");

        TypeReference<ConferenceData> __rc = new TypeReference<ConferenceData>() {};

        return getOkHttpClient().post( url, param_arg, __rc, frontGroupIds);
    }

    public CallWrapper joinConferenceCallAsync(JoinConferenceCallArgData param_arg, Ids frontGroupIds, OkHttpApiCallback<ConferenceData> frontGroupCallback) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "joinConferenceCall");

        TypeReference<ConferenceData> __rc = new TypeReference<ConferenceData>() {};

        // Joining uses putFG, not postFG; keep it matched with joinConferenceCallSync, which calls
        // put.
        return getOkHttpClient().putFG(frontGroupCallback, url, param_arg, __rc, frontGroupIds);
    }

    public RestResult<ConferenceData> joinConferenceCallSync(JoinConferenceCallArgData param_arg, Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "joinConferenceCall");

        TypeReference<ConferenceData> __rc = new TypeReference<ConferenceData>() {};

        return getOkHttpClient().put( url, param_arg, __rc, frontGroupIds);
    }

}
