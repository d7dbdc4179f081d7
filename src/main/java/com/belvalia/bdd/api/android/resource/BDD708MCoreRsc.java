package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST client for the BDD708M group settings calls. Every operation comes as an Async variant,
 * which hands back a CallWrapper and reports through the callback, and a Sync variant, which
 * blocks and returns a RestResult.
 */
public class BDD708MCoreRsc extends UserRsc {
    public static final String FUNC_CODE = "BDD708M";
    /**
     * Paths here are built from FUNC_CODE. ADOPTED_FUNC_CODE only aliases it, so a subclass can
     * refer to the adopted code without changing these paths.
     */
    public static final String ADOPTED_FUNC_CODE = FUNC_CODE;

    protected static final String PAGE_ID_Custom708M1 = "Custom708M1";
    protected static final String PAGE_ID_Custom708M2 = "Custom708M2";
    public BDD708MCoreRsc(Context context) {
        super(context);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method getPrivacy
     */
    public CallWrapper getPrivacyAsync(com.belvalia.bdd.api.android.data.TenantExtGetPrivacyArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.belvalia.bdd.api.android.data.TenantPrivacyData> callback) {
        // The read operations getPrivacy, getUserSetting and getActNotif are also sent as PUT, not
        // GET. The server route is keyed by the method name in the path, so changing the verb
        // alone would leave the route unmatched.
        String url = makeRestApiPath(FUNC_CODE, "getPrivacy");
        // The anonymous TypeReference subclass keeps the generic response type for Jackson after
        // erasure. A bare class literal would lose TenantPrivacyData.
        TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData>() {};
        // putFG takes the callback first and returns a CallWrapper, which callers can hold to
        // manage the call in flight.
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method getPrivacy
     */
    public RestResult<com.belvalia.bdd.api.android.data.TenantPrivacyData> getPrivacySync(com.belvalia.bdd.api.android.data.TenantExtGetPrivacyArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "getPrivacy");
        TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData>() {};
        // Sync variants block the calling thread, so they must not be called on the Android main
        // thread.
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setPrivacy
     */
    public CallWrapper setPrivacyAsync(com.belvalia.bdd.api.android.data.TenantExtSetPrivacyArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.belvalia.bdd.api.android.data.TenantPrivacyData> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setPrivacy");
        TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setPrivacy
     */
    public RestResult<com.belvalia.bdd.api.android.data.TenantPrivacyData> setPrivacySync(com.belvalia.bdd.api.android.data.TenantExtSetPrivacyArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setPrivacy");
        TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.TenantPrivacyData>() {};
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setWhoCanInvite
     */
    public CallWrapper setWhoCanInviteAsync(com.belvalia.bdd.api.android.data.TenantExtSetWhoCanInviteArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setWhoCanInvite");
        // The async form declares the response as Void, while the matching Sync form below reads
        // it as Object. Both sides treat the body as unused.
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setWhoCanInvite
     */
    public RestResult<Object> setWhoCanInviteSync(com.belvalia.bdd.api.android.data.TenantExtSetWhoCanInviteArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setWhoCanInvite");
        // For a bodiless result, Object.class is passed directly instead of a TypeReference, since
        // there is no generic type to preserve.
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setPublicTenant
     */
    public CallWrapper setPublicTenantAsync(com.belvalia.bdd.api.android.data.TenantExtSetPublicTenantArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setPublicTenant");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setPublicTenant
     */
    public RestResult<Object> setPublicTenantSync(com.belvalia.bdd.api.android.data.TenantExtSetPublicTenantArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setPublicTenant");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setPubTntWhoInvt
     */
    public CallWrapper setPubTntWhoInvtAsync(com.belvalia.bdd.api.android.data.TenantExtSetPubTntWhoInvtArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setPubTntWhoInvt");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setPubTntWhoInvt
     */
    public RestResult<Object> setPubTntWhoInvtSync(com.belvalia.bdd.api.android.data.TenantExtSetPubTntWhoInvtArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setPubTntWhoInvt");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method updAutoAccept
     */
    public CallWrapper updAutoAcceptAsync(com.belvalia.bdd.api.android.data.TenantExtUpdAutoAcceptArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "updAutoAccept");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method updAutoAccept
     */
    public RestResult<Object> updAutoAcceptSync(com.belvalia.bdd.api.android.data.TenantExtUpdAutoAcceptArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "updAutoAccept");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method updCanPost
     */
    public CallWrapper updCanPostAsync(com.belvalia.bdd.api.android.data.TenantExtUpdCanPostArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "updCanPost");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method updCanPost
     */
    public RestResult<Object> updCanPostSync(com.belvalia.bdd.api.android.data.TenantExtUpdCanPostArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "updCanPost");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setExplorable
     */
    public CallWrapper setExplorableAsync(com.belvalia.bdd.api.android.data.TenantExtSetExplorableArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setExplorable");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setExplorable
     */
    public RestResult<Object> setExplorableSync(com.belvalia.bdd.api.android.data.TenantExtSetExplorableArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setExplorable");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param ids The programContext
     * @method getUserSetting
     */
    public CallWrapper getUserSettingAsync(com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.belvalia.bdd.api.android.data.RichUserInfoData> callback) {
        String url = makeRestApiPath(FUNC_CODE, "getUserSetting");
        TypeReference<com.belvalia.bdd.api.android.data.RichUserInfoData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.RichUserInfoData>() {};
        // getUserSetting sends a null body. All the context the call needs travels in ids.
        return getOkHttpClient().putFG(callback, url, null, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param ids The programContext
     * @method getUserSetting
     */
    public RestResult<com.belvalia.bdd.api.android.data.RichUserInfoData> getUserSettingSync(com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "getUserSetting");
        TypeReference<com.belvalia.bdd.api.android.data.RichUserInfoData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.RichUserInfoData>() {};
        // This is the same null-body PUT as the async form, so the two must stay in step if the
        // request ever gains an argument.
        return getOkHttpClient().put(url, null, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setStarred
     */
    public CallWrapper setStarredAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtSetStarredArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setStarred");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setStarred
     */
    public RestResult<Object> setStarredSync(com.belvalia.bdd.api.android.data.TenantUserMapExtSetStarredArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setStarred");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setIsNew
     */
    public CallWrapper setIsNewAsync(com.belvalia.bdd.api.android.data.TenantUserMapExtSetIsNewArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<Void> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setIsNew");
        TypeReference<Void> typeReference = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setIsNew
     */
    public RestResult<Object> setIsNewSync(com.belvalia.bdd.api.android.data.TenantUserMapExtSetIsNewArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setIsNew");
        return getOkHttpClient().put(url, obj, Object.class, ids);
    }

    /**
     * Group Setting
     *      *
     * @param ids The programContext
     * @method leaveDomain
     */
    public RestResult<Object>leaveDomainSync( Ids ids) {
        // leaveDomain is the only DELETE in this class and has no async counterpart. It carries no
        // body, only ids.
        String url = makeRestApiPath(FUNC_CODE, "leaveDomain");
        return getOkHttpClient().delete(url, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method getActNotif
     */
    public CallWrapper getActNotifAsync(com.belvalia.bdd.api.android.data.TenantExtGetActNotifArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.belvalia.bdd.api.android.data.ActNotifData> callback) {
        String url = makeRestApiPath(FUNC_CODE, "getActNotif");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method getActNotif
     */
    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> getActNotifSync(com.belvalia.bdd.api.android.data.TenantExtGetActNotifArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "getActNotif");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setActNotif
     */
    public CallWrapper setActNotifAsync(com.belvalia.bdd.api.android.data.TenantExtSetActNotifArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.belvalia.bdd.api.android.data.ActNotifData> callback) {
        // setActNotif, setMbrNotif and setMbrBcst all answer with ActNotifData, so callers receive
        // the full updated notification state, not just an acknowledgement.
        String url = makeRestApiPath(FUNC_CODE, "setActNotif");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setActNotif
     */
    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> setActNotifSync(com.belvalia.bdd.api.android.data.TenantExtSetActNotifArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setActNotif");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setMbrNotif
     */
    public CallWrapper setMbrNotifAsync(com.belvalia.bdd.api.android.data.TenantExtSetMbrNotifArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.belvalia.bdd.api.android.data.ActNotifData> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setMbrNotif");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setMbrNotif
     */
    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> setMbrNotifSync(com.belvalia.bdd.api.android.data.TenantExtSetMbrNotifArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setMbrNotif");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setMbrBcst
     */
    public CallWrapper setMbrBcstAsync(com.belvalia.bdd.api.android.data.TenantExtSetMbrBcstArgData obj, com.ralvovo.ama.data.Ids ids, OkHttpApiCallback<com.belvalia.bdd.api.android.data.ActNotifData> callback) {
        String url = makeRestApiPath(FUNC_CODE, "setMbrBcst");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().putFG(callback, url, obj, typeReference, ids);
    }

    /**
     * Group Setting
     *      *
     * @param obj The argument
     * @param ids The programContext
     * @method setMbrBcst
     */
    public RestResult<com.belvalia.bdd.api.android.data.ActNotifData> setMbrBcstSync(com.belvalia.bdd.api.android.data.TenantExtSetMbrBcstArgData obj, com.ralvovo.ama.data.Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "setMbrBcst");
        TypeReference<com.belvalia.bdd.api.android.data.ActNotifData> typeReference = new TypeReference<com.belvalia.bdd.api.android.data.ActNotifData>() {};
        return getOkHttpClient().put(url, obj, typeReference, ids);
    }

}
