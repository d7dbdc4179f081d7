/*
 * Client call for function BDD733M on the UserExtRsc chain. It offers one operation,
 * registerUserId, sent with PUT as an Async/Sync pair. The Async form types its callback as Void.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserExtRegisterUserIdArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD733MCoreRsc extends UserExtRsc {
    public final static String FUNC_CODE = "BDD733M";
    public final static String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected final static String PAGE_ID_Custom733M1 = "Custom733M1";

    public BDD733MCoreRsc(Context ctx) {
        super(ctx);
    }

    public CallWrapper registerUserIdAsync(UserExtRegisterUserIdArgData d, Ids ids, OkHttpApiCallback<Void> callback) {
        String path = makeRestApiPath("BDD733M", "registerUserId");
        TypeReference<Void> t = new TypeReference<Void>(){};
        return getOkHttpClient().putFG(callback, path, d, t, ids);
    }

    /**
     * Unlike the Async form, this passes Object.class rather than a TypeReference. It therefore
     * uses a different put overload, and its result is typed RestResult<Object>.
     */
    public RestResult<Object> registerUserIdSync(UserExtRegisterUserIdArgData d, Ids ids) {
        String path = makeRestApiPath("BDD733M", "registerUserId");
        return getOkHttpClient().put(path, d, Object.class, ids);
    }

}
