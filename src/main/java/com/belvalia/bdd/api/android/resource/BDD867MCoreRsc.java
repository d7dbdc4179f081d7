/*
 * Wraps one remote operation, getUserInfo, as an async and a sync method that both send a
 * UserExtGetUserInfoArgData through the client from getOkHttpClient and decode the reply as
 * UserInfoData. Both build the same path from ADOPTED_FUNC_CODE, so the two forms reach one
 * endpoint and should be changed together.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserExtGetUserInfoArgData;
import com.belvalia.bdd.api.android.data.UserInfoData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

public class BDD867MCoreRsc extends UserExtRsc {

    public static final String FUNC_CODE = "BDD867M";
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    public BDD867MCoreRsc(Context context) {
        super(context);
    }

    public CallWrapper getUserInfoAsync(UserExtGetUserInfoArgData param_arg, Ids frontGroupIds, OkHttpApiCallback<UserInfoData> frontGroupCallback) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "getUserInfo");

        // The empty braces make an anonymous subclass so Jackson can still see UserInfoData at
        // runtime; a plain generic type would be lost to erasure.
        TypeReference<UserInfoData> __rc = new TypeReference<UserInfoData>() {};

        // frontGroupIds is handed to the client unchanged, next to the request body.
        return getOkHttpClient().putFG(frontGroupCallback, url, param_arg, __rc, frontGroupIds);
    }

    public RestResult<UserInfoData> getUserInfoSync(UserExtGetUserInfoArgData param_arg, Ids frontGroupIds) {
        String url = makeRestApiPath(ADOPTED_FUNC_CODE, "getUserInfo");

        TypeReference<UserInfoData> __rc = new TypeReference<UserInfoData>() {};

        return getOkHttpClient().put( url, param_arg, __rc, frontGroupIds);
    }

}
