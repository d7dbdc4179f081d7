/*
 * Client for the referrer detail REST resource, built on SdtRsc with the same string-resource
 * service settings as the campaign clients. Details are keyed by the numeric detailOid. Reads
 * decode one AndReferrerDetailEbo or a Page of them. Three PUT actions send a whole detail entity
 * and receive it back updated, while updateUserBrandSync sends separate argument data and receives
 * an Integer. Two helpers list ad campaigns as label-value pairs.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.AdCampaignQueryBean;
import com.belvalia.bdd.api.android.data.AndReferrerDetailEbo;
import com.belvalia.bdd.api.android.data.AndReferrerDetailQueryBean;
import com.belvalia.bdd.api.android.data.AndReferrerDetailUpdateUserBrandArgData;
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

public class AndReferrerDetailCoreRsc extends SdtRsc<AndReferrerDetailEbo, AndReferrerDetailQueryBean> {

    public AndReferrerDetailCoreRsc(Context context) {
        super(context, AndReferrerDetailEbo.class, AndReferrerDetailQueryBean.class);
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
    protected String pkToPath(AndReferrerDetailEbo ebo) {
        // A null entity gives an empty segment.
        if (ebo == null)
            return "";

        String path = "";
        // A null detailOid falls back to 0, giving "0/", and a detailOid of 7 gives "7/".
        path += ((ebo.detailOid == null ? 0 : ebo.detailOid) + "/");
        return path;
    }

    public RestResult<AndReferrerDetailEbo> executeForOneSync(String parentName, String parentId, String path, AndReferrerDetailQueryBean queryBean, Ids ids) {
        // The plain class argument makes the reply decode as one AndReferrerDetailEbo instead of a
        // page.
        return executeSync(parentName, parentId, path, queryBean, AndReferrerDetailEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AndReferrerDetailEbo> callback, String parentName, String parentId, String path, AndReferrerDetailQueryBean queryBean, Ids ids) {
        return executeAsync(callback, parentName, parentId, path, queryBean, AndReferrerDetailEbo.class, ids);
    }

    public RestResult<Page<AndReferrerDetailEbo>> executeSync(String parentName, String parentId, String path, AndReferrerDetailQueryBean queryBean, Ids ids) {
        // TypeReference keeps the generic Page<AndReferrerDetailEbo> type for decoding, which a
        // Class object cannot express.
        TypeReference<Page<AndReferrerDetailEbo>> returnTypeRef = new TypeReference<Page<AndReferrerDetailEbo>>() {
        };
        return executeSync(parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AndReferrerDetailEbo>> callback, String parentName, String parentId, String path, AndReferrerDetailQueryBean queryBean, Ids ids) {
        TypeReference<Page<AndReferrerDetailEbo>> returnTypeRef = new TypeReference<Page<AndReferrerDetailEbo>>() {
        };
        return executeAsync(callback, parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    /**
     * querySync and queryAsync send the same requests as executeSync and executeAsync.
     */
    public RestResult<Page<AndReferrerDetailEbo>> querySync(String parentName, String parentId, String path, AndReferrerDetailQueryBean queryBean, Ids ids) {
        TypeReference<Page<AndReferrerDetailEbo>> returnTypeRef = new TypeReference<Page<AndReferrerDetailEbo>>() {
        };
        return executeSync(parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AndReferrerDetailEbo>> callback, String parentName, String parentId, String path, AndReferrerDetailQueryBean queryBean, Ids ids) {
        TypeReference<Page<AndReferrerDetailEbo>> returnTypeRef = new TypeReference<Page<AndReferrerDetailEbo>>() {
        };
        return executeAsync(callback, parentName, parentId, path, queryBean, returnTypeRef, ids);
    }

    public RestResult<AndReferrerDetailEbo> linkUserBrandSync(String parentName, String parentId, AndReferrerDetailEbo payload, Ids ids) {
        // linkUserBrand, updateCmpgnInfo and updateCategory share one pattern: the payload builds
        // the path and is the PUT body, and the reply is decoded as the updated entity.
        String resourcePath = makeResourcePath(parentName, parentId, "linkUserBrand", payload);
        return getOkHttpClient().put(resourcePath, payload, AndReferrerDetailEbo.class, ids);
    }

    public RestResult<AndReferrerDetailEbo> updateCmpgnInfoSync(String parentName, String parentId, AndReferrerDetailEbo payload, Ids ids) {
        String resourcePath = makeResourcePath(parentName, parentId, "updateCmpgnInfo", payload);
        return getOkHttpClient().put(resourcePath, payload, AndReferrerDetailEbo.class, ids);
    }

    public RestResult<Integer> updateUserBrandSync(String parentName, String parentId, AndReferrerDetailUpdateUserBrandArgData data, Ids ids) {
        // No entity goes into the path, only the parent and the action name. The argument data is
        // the body, and the reply is an Integer.
        String resourcePath = makeResourcePath(parentName, parentId, "updateUserBrand");
        return getOkHttpClient().put(resourcePath, data, Integer.class, ids);
    }

    public RestResult<AndReferrerDetailEbo> updateCategorySync(String parentName, String parentId, AndReferrerDetailEbo payload, Ids ids) {
        String resourcePath = makeResourcePath(parentName, parentId, "updateCategory", payload);
        return getOkHttpClient().put(resourcePath, payload, AndReferrerDetailEbo.class, ids);
    }

    /**
     * Reads label-value pairs for the adCmpgns relation through getFkListSync, filtered by an
     * AdCampaignQueryBean and ordered by sortType. It declares throws Exception, so callers must
     * catch it.
     */
    public RestResult<List<LabelValueBean<String, String>>> getAdCmpgnList(String parentName, String parentId, AdCampaignQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        TypeReference<List<LabelValueBean<String, String>>> returnTypeRef = new TypeReference<List<LabelValueBean<String, String>>>() {
        };
        return getFkListSync(parentName, parentId, "adCmpgns", queryBean, sortType, returnTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestAdCmpgnList(String parentName, String parentId, SortTypeEnum sortType, String keyword, Ids ids) {
        // The sort type and keyword are built into the suggest path for adCmpgns, and the list is
        // then read with a plain GET.
        String resourcePath = makeSuggestPath(parentName, parentId, "adCmpgns", sortType, keyword);
        TypeReference<List<LabelValueBean<String, String>>> typeRef = new TypeReference<List<LabelValueBean<String, String>>>() {};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
}
