/*
 * Client-side applyTrial call for the BDD926S function code, built on DomainRsc. The Async form
 * sends a null body through putFG with a Void-typed callback. The Sync form calls put with
 * Object.class and returns RestResult<Object>.
 */
package com.belvalia.bdd.api.android.resource;

import com.ralvovo.ama.http.CallWrapper;

public class BDD926SCoreRsc extends DomainRsc {
    public static final String ADOPTED_FUNC_CODE="BDD926S";
    public BDD926SCoreRsc(android.content.Context androidContext) {
        super(androidContext);
    }
    public static final String FUNC_CODE = "BDD926S";

        public CallWrapper applyTrialRestAsync(com.ralvovo.ama.data.Ids ids,
                                               com.ralvovo.ama.http.OkHttpApiCallback<Void> okApiCallback) {
            String path = makeRestApiPath(FUNC_CODE, "applyTrial");
            org.codehaus.jackson.type.TypeReference<Void> t = new org.codehaus.jackson.type.TypeReference<Void>() {};
            // No argument object exists for this endpoint, so null is always sent as the body and
            // only ids go with it.
            return getOkHttpClient().putFG(okApiCallback, path, null, t, ids);
        }

        public com.ralvovo.ama.data.RestResult<Object> applyTrialRestSync(com.ralvovo.ama.data.Ids ids) {
            String path = makeRestApiPath(FUNC_CODE, "applyTrial");
            return getOkHttpClient().put(path, null,java.lang.Object.class, ids);
        }

}
