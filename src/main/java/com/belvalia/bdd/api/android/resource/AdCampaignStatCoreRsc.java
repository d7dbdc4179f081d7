/*
 * Client for the ad campaign statistics REST resource, built on SdtRsc with the same
 * string-resource service settings as the campaign client. Records are keyed by the numeric
 * cmpgnStatOid. Reads decode one AdCampaignStatEbo or a Page of them. Two PUT actions update the
 * conversion cost and compute weekly statistics, and two helpers fetch label-value lists of ad
 * campaigns, either through a query bean or through a suggestion keyword.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.AdCampaignQueryBean;
import com.belvalia.bdd.api.android.data.AdCampaignStatComputeWeeklyStatArgData;
import com.belvalia.bdd.api.android.data.AdCampaignStatEbo;
import com.belvalia.bdd.api.android.data.AdCampaignStatQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AdCampaignStatCoreRsc extends SdtRsc<AdCampaignStatEbo, AdCampaignStatQueryBean> {

    public AdCampaignStatCoreRsc(Context context) {
        super(context, AdCampaignStatEbo.class, AdCampaignStatQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing independent of the device locale.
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
    protected String pkToPath(AdCampaignStatEbo ebo) {
        // A null entity gives an empty segment.
        if (ebo == null)
            return "";

        String path = "";
        // A null key falls back to 0, giving "0/", and a key of 42 gives "42/".
        path += ((ebo.cmpgnStatOid == null ? 0 : ebo.cmpgnStatOid) + "/");
        return path;
    }

    public RestResult<AdCampaignStatEbo> executeForOneSync(String parentName, String parentId, String path, AdCampaignStatQueryBean queryBean, Ids ids) {
        // The plain class argument makes the reply decode as one AdCampaignStatEbo.
        return executeSync(parentName, parentId, path, queryBean, AdCampaignStatEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AdCampaignStatEbo> callback, String parentName, String parentId, String path, AdCampaignStatQueryBean queryBean, Ids ids) {
        return executeAsync(callback, parentName, parentId, path, queryBean, AdCampaignStatEbo.class, ids);
    }

    public RestResult<Page<AdCampaignStatEbo>> executeSync(String parentName, String parentId, String path, AdCampaignStatQueryBean queryBean, Ids ids) {
        // TypeReference keeps the generic Page<AdCampaignStatEbo> type, which a Class object
        // cannot express.
        TypeReference<Page<AdCampaignStatEbo>> returnTypeRef = new TypeReference<Page<AdCampaignStatEbo>>() {
        };
        return executeSync(parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AdCampaignStatEbo>> callback, String parentName, String parentId, String path, AdCampaignStatQueryBean queryBean, Ids ids) {
        TypeReference<Page<AdCampaignStatEbo>> returnTypeRef = new TypeReference<Page<AdCampaignStatEbo>>() {
        };
        return executeAsync(callback, parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    /**
     * querySync and queryAsync send the same requests as executeSync and executeAsync.
     */
    public RestResult<Page<AdCampaignStatEbo>> querySync(String parentName, String parentId, String path, AdCampaignStatQueryBean queryBean, Ids ids) {
        TypeReference<Page<AdCampaignStatEbo>> returnTypeRef = new TypeReference<Page<AdCampaignStatEbo>>() {
        };
        return executeSync(parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AdCampaignStatEbo>> callback, String parentName, String parentId, String path, AdCampaignStatQueryBean queryBean, Ids ids) {
        TypeReference<Page<AdCampaignStatEbo>> returnTypeRef = new TypeReference<Page<AdCampaignStatEbo>>() {
        };
        return executeAsync(callback, parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public RestResult<AdCampaignStatEbo> updateConversionCostSync(String parentName, String parentId, AdCampaignStatEbo payload, Ids ids) {
        // The payload is used both to build the path and as the PUT body, and the reply is decoded
        // as the updated entity.
        String resourcePath = makeResourcePath(parentName, parentId, "updateConversionCost", payload);
        return getOkHttpClient().put(resourcePath, payload, AdCampaignStatEbo.class, ids);
    }

    public RestResult<Integer> computeWeeklyStatSync(String parentName, String parentId, AdCampaignStatComputeWeeklyStatArgData data, Ids ids) {
        // Only the parent and the action name form the path. The argument data is the body, and
        // the reply is an Integer.
        String resourcePath = makeResourcePath(parentName, parentId, "computeWeeklyStat");
        return getOkHttpClient().put(resourcePath, data, Integer.class, ids);
    }

    /**
     * Reads label-value pairs for the adCampaigns relation through getFkListSync, filtered by an
     * AdCampaignQueryBean and ordered by sortType. Unlike the other calls here, it declares throws
     * Exception, so callers must catch it.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAdCampaignList(String parentName, String parentId, AdCampaignQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        TypeReference<List<LabelValueBean<String, String>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getFkListSync(parentName, parentId, "adCampaigns", queryBean, sortType, returnTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestAdCampaignList(String parentName, String parentId, SortTypeEnum sortType, String keyword, Ids ids) {
        // The sort type and keyword are built into the suggest path, and the list is then read
        // with a plain GET.
        String resourcePath = makeSuggestPath(parentName, parentId, "adCampaigns", sortType, keyword);
        TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
}
