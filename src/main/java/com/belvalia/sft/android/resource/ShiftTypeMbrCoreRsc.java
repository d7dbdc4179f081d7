/*
 * REST access for shift-type member records, built on SdtRsc with ShiftTypeMbrEbo as the entity
 * type and ShiftTypeMbrQueryBean as the query type. The three path overrides read the system code
 * and service paths from string resources of the Context given to the constructor. pkToPath turns
 * an entity's mapOid into a path segment. The public methods are typed wrappers: each picks a
 * response type (one entity, a Page of entities, or label/value pairs of shift types) and hands
 * the call to the inherited sync or async executors.
 */
package com.belvalia.sft.android.resource;

import android.content.Context;

import com.belvalia.sft.android.data.ShiftTypeMbrEbo;
import com.belvalia.sft.android.data.ShiftTypeMbrQueryBean;
import com.belvalia.sft.android.data.ShiftTypeQueryBean;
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

public class ShiftTypeMbrCoreRsc extends SdtRsc<ShiftTypeMbrEbo, ShiftTypeMbrQueryBean> {
    public ShiftTypeMbrCoreRsc(Context context){
        super(context, ShiftTypeMbrEbo.class, ShiftTypeMbrQueryBean.class);
    }

    @Override
    protected String getSystemCode(){
        // Upper-cased with Locale.US so the code does not change with the device locale; under a
        // Turkish default locale, for example, a lowercase i would become a dotted capital.
        return context.getString(com.belvalia.sft.R.string.sft_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath(){
        return context.getString(com.belvalia.sft.R.string.sft_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath(){
        return context.getString(com.belvalia.sft.R.string.sft_service_dweb_context_path);
    }

    /**
     * Yields the entity key as a path segment with a trailing slash: mapOid 42 gives "42/", a null
     * mapOid gives "0/", and a null entity gives an empty string.
     */
    @Override
    protected String pkToPath(ShiftTypeMbrEbo ebo){
        if(ebo == null){
            return "";
        }
        return new StringBuilder().append(ebo.mapOid != null ? ebo.mapOid : 0).append("/").toString();
    }

    /**
     * Deserializes the response as one ShiftTypeMbrEbo by passing its class. The page overloads
     * below need a TypeReference instead, because Page<ShiftTypeMbrEbo> is generic.
     */
    public RestResult<ShiftTypeMbrEbo> executeForOneSync(String reqUid, String resUid, String apiName, ShiftTypeMbrQueryBean q, Ids ids){
        return executeSync(reqUid, resUid, apiName, q, ShiftTypeMbrEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ShiftTypeMbrEbo> cb, String reqUid, String resUid, String apiName, ShiftTypeMbrQueryBean q, Ids ids){
        return this.executeAsync(cb, reqUid, resUid, apiName, q, ShiftTypeMbrEbo.class, ids);
    }

    public RestResult<Page<ShiftTypeMbrEbo>> executeSync(String reqUid, String resUid, String apiName, ShiftTypeMbrQueryBean q, Ids ids){
        // The anonymous TypeReference subclass keeps the full Page<ShiftTypeMbrEbo> type at
        // runtime, so Jackson can build both the page and its elements. querySync and queryAsync
        // below make the same calls.
        return this.executeSync(reqUid, resUid, apiName, q, new TypeReference<Page<ShiftTypeMbrEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ShiftTypeMbrEbo>> cb, String reqUid, String resUid, String apiName, ShiftTypeMbrQueryBean q, Ids ids){
        return this.executeAsync(cb, reqUid, resUid, apiName, q, new TypeReference<Page<ShiftTypeMbrEbo>>(){}, ids);
    }

    public RestResult<Page<ShiftTypeMbrEbo>> querySync(String reqUid, String resUid, String apiName, ShiftTypeMbrQueryBean q, Ids ids){
        return this.executeSync(reqUid, resUid, apiName, q, new TypeReference<Page<ShiftTypeMbrEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ShiftTypeMbrEbo>> cb, String reqUid, String resUid, String apiName, ShiftTypeMbrQueryBean q, Ids ids){
        return this.executeAsync(cb, reqUid, resUid, apiName, q, new TypeReference<Page<ShiftTypeMbrEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getShiftTypeList(String reqUid, String resUid, ShiftTypeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception{
        // Fetches the shift-type options under the "shiftTypes" key, filtered by queryBean and
        // ordered by sortType, as label/value pairs with Integer values.
        return this.getFkListSync(reqUid, resUid, "shiftTypes", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList(String reqUid, String resUid, SortTypeEnum sortType, String keyword, Ids ids){
        // Unlike getShiftTypeList, this builds a suggest path from the keyword and issues a plain
        // GET through the shared OkHttp client, with no query bean.
        String path = this.makeSuggestPath(reqUid, resUid, "shiftTypes", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
