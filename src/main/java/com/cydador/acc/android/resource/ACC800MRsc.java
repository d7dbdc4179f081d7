/*
 * Adds typed overloads for the joined-group list. They read the same me/group/joined endpoint as
 * listJoinedGroup but deserialize each entry as a Tenant instead of a Map. One overload takes a
 * callback and returns a CallWrapper; the other blocks and returns a RestResult.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.Tenant;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class ACC800MRsc extends ACC800MCoreRsc {

    public ACC800MRsc(Context context) {
        super(context);
    }

    public CallWrapper getTenantList(OkHttpApiCallback<List<Tenant>> callback, Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "me/group/joined");
        TypeReference typeRef = new TypeReference<List<Tenant>>() {
        };
        return getOkHttpClient().getFG(callback, path, typeRef, ids);
    }

    public RestResult<List<Tenant>> getTenantList(Ids ids) {
        String path = makeRestApiPath(FUNC_CODE, "me/group/joined");
        TypeReference typeRef = new TypeReference<List<Tenant>>() {
        };
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
