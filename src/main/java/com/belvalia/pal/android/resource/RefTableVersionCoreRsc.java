/*
 * Gives reference-table versions REST access through SdtRsc, keyed by versionOid and using the
 * same service name and path resources as the other resources here. The generic single and paged
 * reads pass a class or a TypeReference so the base class can decode the reply. Its two named
 * actions also give the target version itself to makeResourcePath, and both decode their reply as
 * a RefTableVersionEbo. It also repeats the reference-table label/value list and prefix suggestion
 * lookups found in the parameter resource.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.RefTableQueryBean;
import com.belvalia.pal.android.data.RefTableVersionEbo;
import com.belvalia.pal.android.data.RefTableVersionQueryBean;
import com.belvalia.pal.android.data.RefTableVersionSearchRefValueArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class RefTableVersionCoreRsc extends SdtRsc<RefTableVersionEbo, RefTableVersionQueryBean> {
    public RefTableVersionCoreRsc(Context context) {
        super(context, RefTableVersionEbo.class, RefTableVersionQueryBean.class);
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
    protected String pkToPath(RefTableVersionEbo pk) {
        // A null key adds no key segment to the path.
        if (pk == null) {
            return "";
        }
        // The key is versionOid plus a slash: versionOid 3 gives "3/", and a null versionOid gives
        // "0/".
        return new StringBuilder()
        	.append((pk.versionOid != null)?pk.versionOid:0).append("/")
        	.toString();
    }

    
    
    /**
     * Decodes the reply as one version entity rather than a page.
     */
    public RestResult<RefTableVersionEbo> executeForOneSync(String subResource, String query, String rawQuery, RefTableVersionQueryBean queryBean, Ids ids) {
    	return executeSync(subResource, query, rawQuery, queryBean, RefTableVersionEbo.class, ids);
    }
    
    /**
     * The callback receives the single version entity, and the returned CallWrapper stands for the
     * pending call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<RefTableVersionEbo> callback, String subResource, String query, String rawQuery, RefTableVersionQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, RefTableVersionEbo.class, ids);
    }

    public RestResult<Page<RefTableVersionEbo>> executeSync(String subResource, String query, String rawQuery, RefTableVersionQueryBean queryBean, Ids ids) {
    	// The TypeReference keeps the Page element type so entries decode as RefTableVersionEbo.
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableVersionEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<RefTableVersionEbo>> callback, String subResource, String query, String rawQuery, RefTableVersionQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableVersionEbo>>(){}, ids);
    }

    public RestResult<Page<RefTableVersionEbo>> querySync(String subResource, String query, String rawQuery, RefTableVersionQueryBean queryBean, Ids ids) {
    	// Sends the same request as executeSync.
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableVersionEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<RefTableVersionEbo>> callback, String subResource, String query, String rawQuery, RefTableVersionQueryBean queryBean, Ids ids) {
    	// Sends the same request as executeAsync.
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableVersionEbo>>(){}, ids);
    }


    public RestResult<com.belvalia.pal.android.data.RefTableVersionEbo> searchRefValueSync(
    	String subResource,
    	String query,
    	RefTableVersionEbo itemChange,
    	RefTableVersionSearchRefValueArgData argData,
    	Ids ids
    ) {
    	// itemChange is given to makeResourcePath together with the action name, while only
    	// argData forms the request body. The reply is a version entity, not the BigDecimal that
    	// the reference-table resource's searchRefValue returns.
    	String resourcePath = makeResourcePath(subResource, query, "searchRefValue", itemChange);
    	return getOkHttpClient().put(resourcePath, argData, com.belvalia.pal.android.data.RefTableVersionEbo.class, ids);
    }
    public RestResult<com.belvalia.pal.android.data.RefTableVersionEbo> checkCacheContentSync(
    	String subResource,
    	String query,
    	RefTableVersionEbo itemChange,
    	Ids ids
    ) {
    	// itemChange goes both to makeResourcePath and into the request body, so the whole version
    	// is sent as it stands. There is no separate argument object.
    	String resourcePath = makeResourcePath(subResource, query, "checkCacheContent", itemChange);
    	return getOkHttpClient().put(resourcePath, itemChange, com.belvalia.pal.android.data.RefTableVersionEbo.class, ids);
    }

    
    public RestResult<UploadFileInfo> uploadData(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public String getDataPath(String subResource, RefTableVersionEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }
    
    public File downloadData(String subResource, RefTableVersionEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }
    
      
    /**
     * This function will retrieve a list of refTables.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getRefTableList(String subResource,
                                                                                 String query,
                                                                                 RefTableQueryBean paramFilterHint,
                                                                                 SortTypeEnum searchOption,
                                                                                 Ids ids) throws Exception {
        // Same lookup as in RefTableParamCoreRsc: "refTables" names the target, and the filter is
        // a RefTableQueryBean rather than the version query bean.
        return getFkListSync(subResource, query, "refTables", paramFilterHint, searchOption, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
    /**
     * This function will retrieve a suggested list of refTables.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestRefTableList(
                                                                                String subResource, String query,
                                                                                SortTypeEnum searchOption,
                                                                                String prefix, Ids ids) {
        // The prefix and sort option go into the path, so no request body is needed.
        String path = makeSuggestPath(subResource, query, "refTables", searchOption, prefix);
        // The anonymous subclass keeps the nested generic list type so each entry decodes as a
        // LabelValueBean.
        TypeReference<List<LabelValueBean<String, Integer>>> valueTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, valueTypeRef, ids);
    }

}
