/*
 * Client calls for seven server operations in the BDD756M group, each offered in two forms. The
 * asynchronous form passes a callback to the shared client's putFG and returns its CallWrapper.
 * The blocking form calls put and returns a RestResult. Every call builds its path with
 * makeRestApiPath from the group literal and an operation name, sends the argument object as the
 * PUT body, and forwards the caller's Ids unchanged. A Jackson TypeReference fixes the response
 * type for each operation, so both forms of one operation share the same path, body and decoding,
 * except for the two Void operations noted below.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.DomApplyFormEbo;
import com.belvalia.bdd.api.android.data.DomainReqCheckFreeEmailArgData;
import com.belvalia.bdd.api.android.data.DomainReqForcedBindEmailArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailChkArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailResendArgData;
import com.belvalia.bdd.api.android.data.DomainReqRegDomainEmailVerifyArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class BDD756MCoreRsc extends UserRsc {
    protected static final String PAGE_ID_Custom756M1 = "Custom756M1";

    /**
     * Equals the group literal hard-coded in every makeRestApiPath call below, so changing this
     * constant alone does not move any request path.
     */
    public static final String FUNC_CODE = "BDD756M";
    public static final String ADOPTED_FUNC_CODE = "BDD756M";


    public BDD756MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Sends the domain application form and decodes the reply as a string-to-string map; for
     * example, a JSON reply of {"a":"b"} yields a one-entry Map. Returns whatever CallWrapper
     * putFG produces.
     */
    public CallWrapper applyDomainAsync(
            DomApplyFormEbo ebo,
            Ids ids,
            OkHttpApiCallback<Map<String, String>> callback) {

        String apiPath = makeRestApiPath("BDD756M", "applyDomain");

        // The anonymous subclass keeps the generic Map<String, String> type at runtime, which a
        // plain Class object cannot express, so Jackson can decode into that exact map type.
        TypeReference<Map<String, String>> typeRef = new TypeReference<Map<String, String>>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            ebo,
            typeRef,
            ids);
    }

    /**
     * Blocking counterpart of applyDomainAsync, with the same path, body and type, but the outcome
     * comes back as the return value instead of through a callback.
     */
    public RestResult<Map<String, String>> applyDomainSync(
            DomApplyFormEbo ebo,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD756M", "applyDomain");

        TypeReference<Map<String, String>> typeRef = new TypeReference<Map<String, String>>() {};
        return getOkHttpClient().put(
            apiPath,
            ebo,
            typeRef,
            ids);
    }
    
    /**
     * The callback is typed Void because this operation's reply carries no decoded payload for the
     * caller.
     */
    public CallWrapper forcedBindEmailAsync(
            DomainReqForcedBindEmailArgData data,
            Ids ids,
            OkHttpApiCallback<Void> callback) {

        String apiPath = makeRestApiPath("BDD756M", "forcedBindEmail");

        TypeReference<Void> typeRef = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Unlike the asynchronous form, this passes Object.class instead of a Void TypeReference, so
     * the result is typed RestResult<Object>.
     */
    public RestResult<Object> forcedBindEmailSync(
            DomainReqForcedBindEmailArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD756M", "forcedBindEmail");

        return getOkHttpClient().put(
            apiPath,
            data,
            Object.class,
            ids);
    }

    /**
     * Same request shape as applyDomain, but with the registration argument as the body; the reply
     * is again decoded as a string-to-string map.
     */
    public CallWrapper regDomainEmailAsync(
            DomainReqRegDomainEmailArgData data,
            Ids ids,
            OkHttpApiCallback<Map<String, String>> callback) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmail");

        TypeReference<Map<String, String>> typeRef = new TypeReference<Map<String, String>>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<Map<String, String>> regDomainEmailSync(
            DomainReqRegDomainEmailArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmail");

        TypeReference<Map<String, String>> typeRef = new TypeReference<Map<String, String>>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    
    /**
     * Targets the regDomainEmailResend operation; the argument and reply types mirror
     * regDomainEmail, but the argument class is distinct.
     */
    public CallWrapper regDomainEmailResendAsync(
            DomainReqRegDomainEmailResendArgData data,
            Ids ids,
            OkHttpApiCallback<Map<String, String>> callback) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmailResend");

        TypeReference<Map<String, String>> typeRef = new TypeReference<Map<String, String>>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<Map<String, String>> regDomainEmailResendSync(
            DomainReqRegDomainEmailResendArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmailResend");

        TypeReference<Map<String, String>> typeRef = new TypeReference<Map<String, String>>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Unlike the other registration steps, this one decodes its reply into a JoinedDomainData
     * object rather than a map.
     */
    public CallWrapper regDomainEmailVerifyAsync(
            DomainReqRegDomainEmailVerifyArgData data,
            Ids ids,
            OkHttpApiCallback<JoinedDomainData> callback) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmailVerify");

        TypeReference<JoinedDomainData> typeRef = new TypeReference<JoinedDomainData>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<JoinedDomainData> regDomainEmailVerifySync(
            DomainReqRegDomainEmailVerifyArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmailVerify");

        TypeReference<JoinedDomainData> typeRef = new TypeReference<JoinedDomainData>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    
    /**
     * Like forcedBindEmailAsync, this expects no payload, so the callback is typed Void.
     */
    public CallWrapper regDomainEmailChkAsync(
            DomainReqRegDomainEmailChkArgData data,
            Ids ids,
            OkHttpApiCallback<Void> callback) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmailChk");

        TypeReference<Void> typeRef = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    /**
     * Passes Object.class rather than a Void TypeReference, matching forcedBindEmailSync.
     */
    public RestResult<Object> regDomainEmailChkSync(
            DomainReqRegDomainEmailChkArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD756M", "regDomainEmailChk");

        return getOkHttpClient().put(
            apiPath,
            data,
            Object.class,
            ids);
    }

    /**
     * The Boolean answer comes inside a SkyObjWrapper rather than as a bare value, so callers must
     * unwrap it.
     */
    public CallWrapper checkFreeEmailAsync(
            DomainReqCheckFreeEmailArgData data,
            Ids ids,
            OkHttpApiCallback<SkyObjWrapper<Boolean>> callback) {

        String apiPath = makeRestApiPath("BDD756M", "checkFreeEmail");

        TypeReference<SkyObjWrapper<Boolean>> typeRef = new TypeReference<SkyObjWrapper<Boolean>>() {};
        return getOkHttpClient().putFG(
            callback,
            apiPath,
            data,
            typeRef,
            ids);
    }

    public RestResult<SkyObjWrapper<Boolean>> checkFreeEmailSync(
            DomainReqCheckFreeEmailArgData data,
            Ids ids) {

        String apiPath = makeRestApiPath("BDD756M", "checkFreeEmail");

        TypeReference<SkyObjWrapper<Boolean>> typeRef = new TypeReference<SkyObjWrapper<Boolean>>() {};
        return getOkHttpClient().put(
            apiPath,
            data,
            typeRef,
            ids);
    }
    

}
