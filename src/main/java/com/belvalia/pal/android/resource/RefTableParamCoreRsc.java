/*
 * Gives the reference-table parameter entity REST access through SdtRsc, using the same service
 * name and path resources as the other resources here and paramOid as the key. Besides the generic
 * single and paged reads, it offers two lookups of reference tables as label/value pairs. One is a
 * filtered list fetched through the inherited getFkListSync. The other is a prefix-based
 * suggestion list whose path comes from makeSuggestPath and which is read with the client's get
 * call.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.RefTableParamEbo;
import com.belvalia.pal.android.data.RefTableParamQueryBean;
import com.belvalia.pal.android.data.RefTableQueryBean;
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

public class RefTableParamCoreRsc extends SdtRsc<RefTableParamEbo, RefTableParamQueryBean> {
    public RefTableParamCoreRsc(Context context) {
        super(context, RefTableParamEbo.class, RefTableParamQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same whatever locale the device uses.
        return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(RefTableParamEbo pk) {
        // A null key adds no key segment to the path.
        if (pk == null) {
            return "";
        }
        // The key is paramOid plus a slash: paramOid 15 gives "15/", and a null paramOid gives
        // "0/".
        return new StringBuilder()
        	.append((pk.paramOid != null)?pk.paramOid:0).append("/")
        	.toString();
    }

    
    
    /**
     * Decodes the reply as one parameter entity rather than a page.
     */
    public RestResult<RefTableParamEbo> executeForOneSync(String subResource, String query, String rawQuery, RefTableParamQueryBean queryBean, Ids ids) {
    	return executeSync(subResource, query, rawQuery, queryBean, RefTableParamEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<RefTableParamEbo> callback, String subResource, String query, String rawQuery, RefTableParamQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, RefTableParamEbo.class, ids);
    }

    public RestResult<Page<RefTableParamEbo>> executeSync(String subResource, String query, String rawQuery, RefTableParamQueryBean queryBean, Ids ids) {
    	// The TypeReference keeps the Page element type so entries decode as RefTableParamEbo.
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableParamEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<RefTableParamEbo>> callback, String subResource, String query, String rawQuery, RefTableParamQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableParamEbo>>(){}, ids);
    }

    public RestResult<Page<RefTableParamEbo>> querySync(String subResource, String query, String rawQuery, RefTableParamQueryBean queryBean, Ids ids) {
    	// Sends the same request as executeSync.
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableParamEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<RefTableParamEbo>> callback, String subResource, String query, String rawQuery, RefTableParamQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableParamEbo>>(){}, ids);
    }


    /**
     * This function will retrieve a list of refTables.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getRefTableList(String subResource,
                                                                                 String query,
                                                                                 RefTableQueryBean paramFilterHint,
                                                                                 SortTypeEnum searchOption,
                                                                                 Ids ids) throws Exception {
        // "refTables" names the lookup target. The filter is a RefTableQueryBean rather than this
        // resource's own query bean, and each entry decodes as a LabelValueBean typed String and
        // Integer.
        return getFkListSync(subResource, query, "refTables", paramFilterHint, searchOption, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
    /**
     * This function will retrieve a suggested list of refTables.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestRefTableList(
                                                                                String subResource, String query,
                                                                                SortTypeEnum searchOption,
                                                                                String prefix, Ids ids) {
        // The prefix and sort option are built into the path, so the suggestions are requested
        // through the URL alone, with no body.
        String path = makeSuggestPath(subResource, query, "refTables", searchOption, prefix);
        // The anonymous subclass keeps the nested generic list type so each entry decodes as a
        // LabelValueBean.
        TypeReference<List<LabelValueBean<String, Integer>>> valueTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        // Uses the client's get call, unlike the put call used by the named actions in these
        // resources.
        return getOkHttpClient().get(path, valueTypeRef, ids);
    }
}
