/*
 * Client for the ad campaign REST resource, built on SdtRsc. It reads the service code and paths
 * from string resources and turns a campaign's key into a path segment. Single-entity calls decode
 * one AdCampaignEbo, list calls decode a Page of them, and updateDailyStatSync sends a PUT whose
 * reply is an Integer.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.AdCampaignEbo;
import com.belvalia.bdd.api.android.data.AdCampaignQueryBean;
import com.belvalia.bdd.api.android.data.AdCampaignUpdateDailyStatArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AdCampaignCoreRsc extends SdtRsc<AdCampaignEbo, AdCampaignQueryBean> {

    public AdCampaignCoreRsc(Context context) {
        super(context, AdCampaignEbo.class, AdCampaignQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code does not change under locales with special case
        // rules, such as Turkish.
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
    protected String pkToPath(AdCampaignEbo ebo) {
        // A null entity gives an empty segment, a null campaignId gives just "/", and a campaignId
        // of "c1" gives "c1/".
        if (ebo == null)
            return "";

        String path = "";
        path += ((ebo.campaignId == null ? "" : ebo.campaignId) + "/");
        return path;
    }

    /**
     * Passing the plain entity class makes the base call decode the reply as one entity rather
     * than as a page.
     */
    public RestResult<AdCampaignEbo> executeForOneSync(String parentName, String parentId, String path, AdCampaignQueryBean queryBean, Ids ids) {
        return executeSync(parentName, parentId, path, queryBean, AdCampaignEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AdCampaignEbo> callback, String parentName, String parentId, String path, AdCampaignQueryBean queryBean, Ids ids) {
        return executeAsync(callback, parentName, parentId, path, queryBean, AdCampaignEbo.class, ids);
    }

    public RestResult<Page<AdCampaignEbo>> executeSync(String parentName, String parentId, String path, AdCampaignQueryBean queryBean, Ids ids) {
        // The anonymous subclass keeps the full generic type Page<AdCampaignEbo> for Jackson,
        // which a Class object cannot carry.
        TypeReference<Page<AdCampaignEbo>> returnTypeRef = new TypeReference<Page<AdCampaignEbo>>() {
        };
        return executeSync(parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AdCampaignEbo>> callback, String parentName, String parentId, String path, AdCampaignQueryBean queryBean, Ids ids) {
        TypeReference<Page<AdCampaignEbo>> returnTypeRef = new TypeReference<Page<AdCampaignEbo>>() {
        };
        return executeAsync(callback, parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    /**
     * Sends the same request as executeSync; both hand a Page type reference to the base call.
     */
    public RestResult<Page<AdCampaignEbo>> querySync(String parentName, String parentId, String path, AdCampaignQueryBean queryBean, Ids ids) {
        TypeReference<Page<AdCampaignEbo>> returnTypeRef = new TypeReference<Page<AdCampaignEbo>>() {
        };
        return executeSync(parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AdCampaignEbo>> callback, String parentName, String parentId, String path, AdCampaignQueryBean queryBean, Ids ids) {
        TypeReference<Page<AdCampaignEbo>> returnTypeRef = new TypeReference<Page<AdCampaignEbo>>() {
        };
        return executeAsync(callback, parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public RestResult<Integer> updateDailyStatSync(String parentName, String parentId, AdCampaignUpdateDailyStatArgData data, Ids ids) {
        // No entity is passed, so the path is built from the parent and the action name alone. The
        // argument data is the PUT body, and the reply is decoded as an Integer.
        String resourcePath = makeResourcePath(parentName, parentId, "updateDailyStat");
        return getOkHttpClient().put(resourcePath, data, Integer.class, ids);
    }


}
