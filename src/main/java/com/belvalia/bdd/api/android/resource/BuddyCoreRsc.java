/*
 * Client-side resource for buddy entities that binds the generic SdtRsc base to BuddyEbo and
 * BuddyQueryBean and adds one wrapper per server action. The overridden hooks read the system code
 * and two path pieces from Android string resources, and pkToPath turns an entity's key into a
 * path segment. The query and execute variants hand a query bean and an expected result type to
 * the base's executeSync or executeAsync. Each action method builds a resource path from
 * executeAs, dataState and an action name with makeResourcePath, then passes it, an optional body
 * and a result class to the client's put. The action methods here are all synchronous and return
 * the RestResult directly, with no async counterpart.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BuddyBatchInvalidateBuddyListCacheByArgData;
import com.belvalia.bdd.api.android.data.BuddyBecomeFriendArgData;
import com.belvalia.bdd.api.android.data.BuddyCacheInfoData;
import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyFindBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyGetBuddyCacheDataArgData;
import com.belvalia.bdd.api.android.data.BuddyGetBuddyNotifStatusArgData;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyGetMyBuddyByTidArgData;
import com.belvalia.bdd.api.android.data.BuddyInfoData;
import com.belvalia.bdd.api.android.data.BuddyNotifStatusData;
import com.belvalia.bdd.api.android.data.BuddyQueryBean;
import com.belvalia.bdd.api.android.data.BuddyReloadBuddyListCacheArgData;
import com.belvalia.bdd.api.android.data.BuddySetAliasArgData;
import com.belvalia.bdd.api.android.data.BuddySetAliasByUidArgData;
import com.belvalia.bdd.api.android.data.BuddySetBuddyChatNotifArgData;
import com.belvalia.bdd.api.android.data.BuddySetBuddyNormalNotifArgData;
import com.belvalia.bdd.api.android.data.BuddySetIsNewArgData;
import com.belvalia.bdd.api.android.data.BuddySetStarredArgData;
import com.belvalia.bdd.api.android.data.BuddySyncAllToRosterUserByBrandTypeArgData;
import com.belvalia.bdd.api.android.data.BuddySyncToRosterUserArgData;
import com.belvalia.bdd.api.android.data.BuddyUnfriendByUidArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BuddyCoreRsc extends SdtRsc<BuddyEbo, BuddyQueryBean> {

    public BuddyCoreRsc(Context context) {
        // The class tokens must match the generic arguments in the class declaration, since they
        // are the only runtime form of those types that the base receives.
        super(context, BuddyEbo.class, BuddyQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale; under a Turkish
        // locale, for example, a lower-case i would otherwise become a dotted capital.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Both path pieces come from string resources, so they can differ per build without code
        // changes.
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(BuddyEbo p) {
        // A null entity yields an empty segment rather than throwing.
        if (p == null) {
            return "";
        }
        else {
            // A missing buddyOid falls back to 0, so a keyless entity gives "0/" instead of
            // "null/"; a buddyOid of 42 gives "42/".
            return (p.buddyOid != null ? p.buddyOid.intValue() : 0) + "/";
        }
    }

    /**
     * Single-entity variant: passing BuddyEbo.class asks the base to decode one entity rather than
     * a page.
     */
    public RestResult<BuddyEbo> executeForOneSync(String executeAs, String excludeDataState, String resultType, BuddyQueryBean bEbo, Ids ids) {
        return this
              .executeSync(executeAs, excludeDataState, resultType, bEbo, BuddyEbo.class, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<BuddyEbo> callback, String executeAs, String excludeDataState, String resultType, BuddyQueryBean bEbo, Ids ids) {
        return this
              .executeAsync(callback, executeAs, excludeDataState, resultType, bEbo, BuddyEbo.class, ids);
    }

    public RestResult<Page<BuddyEbo>> executeSync(String executeAs, String excludeDataState, String resultType, BuddyQueryBean bEbo, Ids ids) {
        // The anonymous TypeReference subclass keeps the full generic type Page<BuddyEbo> at
        // runtime, which a class literal would lose to erasure, so the response can be decoded
        // into a typed page.
        return this
              .executeSync(executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyEbo>>(){}, ids);
    }

    /**
     * Same arguments as executeSync but routed through the base's async path; the callback
     * receives the decoded page and the CallWrapper is whatever the base's executeAsync returns.
     */
    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<Page<BuddyEbo>> callback, String executeAs, String excludeDataState, String resultType, BuddyQueryBean bEbo, Ids ids) {
        return this
              .executeAsync(callback, executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyEbo>>(){}, ids);
    }

    /**
     * Makes exactly the same base call as executeSync with the same arguments, so the two return
     * the same result for the same input.
     */
    public RestResult<Page<BuddyEbo>> querySync(String executeAs, String excludeDataState, String resultType, BuddyQueryBean bEbo, Ids ids) {
        return this
              .executeSync(executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyEbo>>(){}, ids);
    }

    /**
     * Mirrors executeAsync call for call, so queryAsync and executeAsync behave the same.
     */
    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<Page<BuddyEbo>> callback, String executeAs, String excludeDataState, String resultType, BuddyQueryBean bEbo, Ids ids) {
        return this
              .executeAsync(callback, executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyEbo>>(){}, ids);
    }

    /**
     * Sends a null body, so the request is defined only by the path built from executeAs,
     * dataState and the action name.
     */
    public RestResult<BuddyInfoData> getMyBuddyInfoSync(String executeAs, String dataState, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "getMyBuddyInfo");
        return getOkHttpClient().put(resourcePath, null, BuddyInfoData.class, ids);
    }
    
    /**
     * Same pattern and result type as getMyBuddyInfoSync; only the action name in the path
     * differs.
     */
    public RestResult<BuddyInfoData> getMyBuddyInfoNewSync(String executeAs, String dataState, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "getMyBuddyInfoNew");
        return getOkHttpClient().put(resourcePath, null, BuddyInfoData.class, ids);
    }

    /**
     * The argument object becomes the request body and the response is decoded as a single
     * BuddyEbo.
     */
    public RestResult<BuddyEbo> getMyBuddySync(String executeAs, String dataState, BuddyGetMyBuddyArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "getMyBuddy");
        return getOkHttpClient().put(resourcePath, data, BuddyEbo.class, ids);
    }

    /**
     * Unlike the argument-based actions, this one passes the entity both to the four-argument
     * makeResourcePath and as the body, and decodes a BuddyEbo back.
     */
    public RestResult<BuddyEbo> unfriendSync(String executeAs, String dataState, BuddyEbo bEbo, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "unfriend", bEbo);
        return getOkHttpClient().put(resourcePath, bEbo, BuddyEbo.class, ids);
    }

    /**
     * Void.class as the result type means callers get the RestResult wrapper with no decoded
     * payload.
     */
    public RestResult<Void> unfriendByUidSync(String executeAs, String dataState, BuddyUnfriendByUidArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "unfriendByUid");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    /**
     * No body is sent, so only the path carries this request, as with getMyBuddyInfoSync.
     */
    public RestResult<Void> syncAllToRosterUserSync(String executeAs, String dataState, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "syncAllToRosterUser");
        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    public RestResult<Void> syncAllToRosterUserByBrandTypeSync(String executeAs, String dataState, BuddySyncAllToRosterUserByBrandTypeArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "syncAllToRosterUserByBrandType");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    public RestResult<Void> syncToRosterUserSync(String executeAs, String dataState, BuddySyncToRosterUserArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "syncToRosterUser");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    /**
     * Takes a dedicated argument object and returns no payload, unlike unfriendSync, which works
     * on an entity.
     */
    public RestResult<Void> becomeFriendSync(String executeAs, String dataState, BuddyBecomeFriendArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "becomeFriend");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    /**
     * block and unblock follow the same entity-in-path-and-body pattern as unfriendSync.
     */
    public RestResult<BuddyEbo> blockSync(String executeAs, String dataState, BuddyEbo bEbo, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "block", bEbo);
        return getOkHttpClient().put(resourcePath, bEbo, BuddyEbo.class, ids);
    }

    public RestResult<BuddyEbo> unblockSync(String executeAs, String dataState, BuddyEbo bEbo, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "unblock", bEbo);
        return getOkHttpClient().put(resourcePath, bEbo, BuddyEbo.class, ids);
    }

    public RestResult<Void> setAliasByUidSync(String executeAs, String dataState, BuddySetAliasByUidArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "setAliasByUid");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    /**
     * Here the entity goes only to makeResourcePath while the body is the separate alias argument
     * object; the response is decoded as a BuddyEbo.
     */
    public RestResult<BuddyEbo> setAliasSync(String executeAs, String dataState, BuddyEbo bEbo, BuddySetAliasArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "setAlias", bEbo);
        return getOkHttpClient().put(resourcePath, data, BuddyEbo.class, ids);
    }

    /**
     * Same shape as getMyBuddySync with a different argument type and action name.
     */
    public RestResult<BuddyEbo> getMyBuddyByTidSync(String executeAs, String dataState, BuddyGetMyBuddyByTidArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "getMyBuddyByTid");
        return getOkHttpClient().put(resourcePath, data, BuddyEbo.class, ids);
    }

    public RestResult<BuddyEbo> findBuddySync(String executeAs, String dataState, BuddyFindBuddyArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "findBuddy");
        return getOkHttpClient().put(resourcePath, data, BuddyEbo.class, ids);
    }
    
    /**
     * The response is decoded as BuddyNotifStatusData rather than as an entity.
     */
    public RestResult<BuddyNotifStatusData> getBuddyNotifStatusSync(String executeAs, String dataState, BuddyGetBuddyNotifStatusArgData data, Ids ids) {
    		final String resourcePath = makeResourcePath(executeAs, dataState, "getBuddyNotifStatus");
        return getOkHttpClient().put(resourcePath, data, BuddyNotifStatusData.class, ids);
    }
    
    /**
     * The normal and chat notification setters differ only in argument type and action name, and
     * both return no payload.
     */
    public RestResult<Void> setBuddyNormalNotifSync(String executeAs, String dataState, BuddySetBuddyNormalNotifArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "setBuddyNormalNotif");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }
    
    public RestResult<Void> setBuddyChatNotifSync(String executeAs, String dataState, BuddySetBuddyChatNotifArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "setBuddyChatNotif");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    /**
     * The action name batchInvalidateBuddyListCacheBy is used verbatim in the path; the method
     * name only appends Sync.
     */
    public RestResult<Void> batchInvalidateBuddyListCacheBySync(String executeAs, String dataState, BuddyBatchInvalidateBuddyListCacheByArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "batchInvalidateBuddyListCacheBy");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    public RestResult<Void> reloadBuddyListCacheSync(String executeAs, String dataState, BuddyReloadBuddyListCacheArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "reloadBuddyListCache");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    /**
     * Unlike the other cache actions, this one returns a payload, decoded as BuddyCacheInfoData.
     */
    public RestResult<BuddyCacheInfoData> getBuddyCacheDataSync(String executeAs, String dataState, BuddyGetBuddyCacheDataArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "getBuddyCacheData");
        return getOkHttpClient().put(resourcePath, data, BuddyCacheInfoData.class, ids);
    }

    /**
     * setStarred and setIsNew each send their argument object and return no payload.
     */
    public RestResult<Void> setStarredSync(String executeAs, String dataState, BuddySetStarredArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "setStarred");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    public RestResult<Void> setIsNewSync(String executeAs, String dataState, BuddySetIsNewArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "setIsNew");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }


    /** Beyond Scope **/

    public RestResult<UploadFileInfo> uploadUserPhoto(Uri path, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getUserPhotoPath(String dataState, BuddyEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadUserPhoto(String dataState, BuddyEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
}
