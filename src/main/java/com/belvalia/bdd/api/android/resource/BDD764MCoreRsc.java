/*
 * Client binding for one BDD764M endpoint, community/cat, read with GET in asynchronous and
 * synchronous forms; it extends CommunityCatRsc rather than UserRsc.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.CommunityCatEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class BDD764MCoreRsc extends CommunityCatRsc {
    public static final String FUNC_CODE = "BDD764M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    

    public BDD764MCoreRsc(Context context) {
        super(context);

    }
    public CallWrapper listAllCatAsync(Ids ids, OkHttpApiCallback<List<CommunityCatEbo>> callback){
            String path = makeRestApiPath(BDD764MRsc.FUNC_CODE, "community/cat");
            // The TypeReference keeps the list's element type, so Jackson builds CommunityCatEbo
            // objects rather than generic maps.
            TypeReference tr = new TypeReference<List<CommunityCatEbo>>(){};
            return getOkHttpClient().getFG(callback, path, tr, ids);
    }

    /**
     * Blocking twin of listAllCatAsync on the same path; it returns the RestResult instead of
     * using a callback.
     */
    public RestResult<List<CommunityCatEbo>> listAllCatSync(Ids ids) {
        String path = makeRestApiPath(BDD764MRsc.FUNC_CODE, "community/cat");
        TypeReference tr = new TypeReference<List<CommunityCatEbo>>(){};
        return getOkHttpClient().get(path,tr, ids);
    }


}
