/*
 * Calls the forgotPwd, forgotPwdVrf and forgotPwdChgPwd endpoints under BDD705M, all with POST,
 * each as an async call that reports through a callback and as a sync call returning a RestResult.
 * The path helper and HTTP client come from UserRsc and its superclasses. Only forgotPwd returns
 * data, a string-to-string map, while the other two expect no typed body.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.UserForgotPwdArgData;
import com.belvalia.bdd.api.android.data.UserForgotPwdChgPwdArgData;
import com.belvalia.bdd.api.android.data.UserForgotPwdVrfArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * User Rest API.
 */
public class BDD705MCoreRsc extends UserRsc {

    /**
     * Both constants hold the same value, and the paths below use the literal, so editing these
     * leaves the URLs unchanged.
     */
    public static final String ADOPTED_FUNC_CODE = "BDD705M";
    public static final String FUNC_CODE = "BDD705M";

    protected static final String PAGE_ID_Custom705M11 = "Custom705M11";
    protected static final String PAGE_ID_Custom705M12 = "Custom705M12";
    protected static final String PAGE_ID_Custom705M2 = "Custom705M2";

    public BDD705MCoreRsc(Context context) {
        super(context);
    }

    /**
     * The body is read as a Map<String, String>, and the anonymous TypeReference subclass keeps
     * those type arguments for Jackson.
     */
    public CallWrapper forgotPwdAsync(UserForgotPwdArgData forgotPwdArgData, Ids ids, OkHttpApiCallback<Map<String, String>> cb) {
        String url = makeRestApiPath("BDD705M", "forgotPwd");

        TypeReference<Map<String, String>> typeToken = new TypeReference<Map<String, String>>() {};

        return this.getOkHttpClient().postFG(cb, url, forgotPwdArgData, typeToken, ids);
    }

    public RestResult<Map<String, String>> forgotPwdSync(UserForgotPwdArgData forgotPwdArgData, Ids ids) {
        String url = makeRestApiPath("BDD705M", "forgotPwd");

        TypeReference<Map<String, String>> typeToken = new TypeReference<Map<String, String>>() {};

        return this.getOkHttpClient().post(url, forgotPwdArgData, typeToken, ids);
    }

    /**
     * The async form types the empty response as Void, whereas forgotPwdVrfSync passes
     * Object.class and so returns RestResult<Object>.
     */
    public CallWrapper forgotPwdVrfAsync(UserForgotPwdVrfArgData forgotPwdVrfArgData, Ids ids, OkHttpApiCallback<Void> cb) {
        String url = makeRestApiPath("BDD705M", "forgotPwdVrf");

        TypeReference<Void> typeToken = new TypeReference<Void>() {};

        return this.getOkHttpClient().postFG(cb, url, forgotPwdVrfArgData, typeToken, ids);
    }

    public RestResult<Object> forgotPwdVrfSync(UserForgotPwdVrfArgData forgotPwdVrfArgData, Ids ids) {
        String url = makeRestApiPath("BDD705M", "forgotPwdVrf");

        return this.getOkHttpClient().post(url, forgotPwdVrfArgData, Object.class, ids);
    }

    /**
     * Same shape as forgotPwdVrf: POST with no typed result, Void for the callback and Object for
     * the sync form.
     */
    public CallWrapper forgotPwdChgPwdAsync(UserForgotPwdChgPwdArgData forgotPwdChgPwdArgData, Ids ids, OkHttpApiCallback<Void> cb) {
        String url = makeRestApiPath("BDD705M", "forgotPwdChgPwd");

        TypeReference<Void> typeToken = new TypeReference<Void>() {};

        return this.getOkHttpClient().postFG(cb, url, forgotPwdChgPwdArgData, typeToken, ids);
    }

    public RestResult<Object> forgotPwdChgPwdSync(UserForgotPwdChgPwdArgData forgotPwdChgPwdArgData, Ids ids) {
        String url = makeRestApiPath("BDD705M", "forgotPwdChgPwd");

        return this.getOkHttpClient().post(url, forgotPwdChgPwdArgData, Object.class, ids);
    }

    //class BDD705MCoreRsc
}
