/*
 * Client-side resource for buddy information entities, built on the same generic SdtRsc base as
 * the buddy resource and reading the same three string resources for system code and paths.
 * pkToPath derives the key segment from infoOid. The query and execute variants forward to the
 * base with either a class token or a Page TypeReference. The three action methods build a path
 * with makeResourcePath from an action name and send it, with an optional body, through the
 * client's put.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.BuddyInformationEbo;
import com.belvalia.bdd.api.android.data.BuddyInformationGetBuddyInfoArgData;
import com.belvalia.bdd.api.android.data.BuddyInformationQueryBean;
import com.belvalia.bdd.api.android.data.BuddyInformationSetBuddyInfoArgData;
import com.belvalia.bdd.api.android.data.BuddyViewInfoData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BuddyInformationCoreRsc extends SdtRsc<BuddyInformationEbo, BuddyInformationQueryBean> {

    public BuddyInformationCoreRsc(Context context) {
        // The class tokens must match the generic arguments in the class declaration, since they
        // give the base the runtime types.
        super(context, BuddyInformationEbo.class, BuddyInformationQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code the same on every device locale.
        return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.bdd_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bdd_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(BuddyInformationEbo p) {
        // A null entity yields an empty segment; a missing infoOid gives "0/", and an infoOid of 7
        // gives "7/".
        if (p == null) {
            return "";
        }
        else {
            return (p.infoOid != null ? p.infoOid.intValue() : 0) + "/";
        }
    }

    /**
     * Passing BuddyInformationEbo.class asks the base to decode a single entity rather than a
     * page.
     */
    public RestResult<BuddyInformationEbo> executeForOneSync(String executeAs, String excludeDataState, String resultType, BuddyInformationQueryBean bEbo, Ids ids) {
        return this
              .executeSync(executeAs, excludeDataState, resultType, bEbo, BuddyInformationEbo.class, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<BuddyInformationEbo> callback, String executeAs, String excludeDataState, String resultType, BuddyInformationQueryBean bEbo, Ids ids) {
        return this
              .executeAsync(callback, executeAs, excludeDataState, resultType, bEbo, BuddyInformationEbo.class, ids);
    }

    public RestResult<Page<BuddyInformationEbo>> executeSync(String executeAs, String excludeDataState, String resultType, BuddyInformationQueryBean bEbo, Ids ids) {
        // The anonymous TypeReference subclass keeps Page<BuddyInformationEbo> visible at runtime,
        // so the response can be decoded into a typed page.
        return this
              .executeSync(executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyInformationEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<Page<BuddyInformationEbo>> callback, String executeAs, String excludeDataState, String resultType, BuddyInformationQueryBean bEbo, Ids ids) {
        return this
              .executeAsync(callback, executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyInformationEbo>>(){}, ids);
    }

    /**
     * Issues exactly the same base call as executeSync, so querySync and executeSync return the
     * same result for the same input.
     */
    public RestResult<Page<BuddyInformationEbo>> querySync(String executeAs, String excludeDataState, String resultType, BuddyInformationQueryBean bEbo, Ids ids) {
        return this
              .executeSync(executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyInformationEbo>>(){}, ids);
    }

    /**
     * Mirrors executeAsync, so queryAsync and executeAsync behave the same.
     */
    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<Page<BuddyInformationEbo>> callback, String executeAs, String excludeDataState, String resultType, BuddyInformationQueryBean bEbo, Ids ids) {
        return this
              .executeAsync(callback, executeAs, excludeDataState, resultType, bEbo, new TypeReference<Page<BuddyInformationEbo>>(){}, ids);
    }

    /**
     * Sends the argument object as the body and decodes a BuddyViewInfoData, a type distinct from
     * the entity.
     */
    public RestResult<BuddyViewInfoData> getBuddyInfoSync(String executeAs, String dataState, BuddyInformationGetBuddyInfoArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "getBuddyInfo");
        return getOkHttpClient().put(resourcePath, data, BuddyViewInfoData.class, ids);
    }

    /**
     * Void.class means callers get only the RestResult wrapper, with no decoded payload.
     */
    public RestResult<Void> setBuddyInfoSync(String executeAs, String dataState, BuddyInformationSetBuddyInfoArgData data, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "setBuddyInfo");
        return getOkHttpClient().put(resourcePath, data, Void.class, ids);
    }

    /**
     * Sends a null body, so the request is defined only by the path built from the action name
     * migrateFromAcc.
     */
    public RestResult<Void> migrateFromAccSync(String executeAs, String dataState, Ids ids) {
        final String resourcePath = makeResourcePath(executeAs, dataState, "migrateFromAcc");
        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }
}
