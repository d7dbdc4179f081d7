/*
 * Gives the reference-table entity REST access through the shared SdtRsc base, with the same
 * service name and path resources as the other resources here and tblOid as the key. The generic
 * single and paged reads pass a class or a TypeReference so the base class knows how to decode the
 * reply. Each named action builds its path with makeResourcePath and calls the client's put.
 * Replies range from no body to a version entity, a BigDecimal, version detail data and a check
 * result.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.RefTableCheckRefTableParamArgData;
import com.belvalia.pal.android.data.RefTableEbo;
import com.belvalia.pal.android.data.RefTableGetRefTableVersionDetailArgData;
import com.belvalia.pal.android.data.RefTableQueryBean;
import com.belvalia.pal.android.data.RefTableSearchRefValueArgData;
import com.belvalia.pal.android.data.RefTableSearchVersionEboArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class RefTableCoreRsc extends SdtRsc<RefTableEbo, RefTableQueryBean> {
    public RefTableCoreRsc(Context context) {
        super(context, RefTableEbo.class, RefTableQueryBean.class);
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
    protected String pkToPath(RefTableEbo pk) {
        // A null key adds no key segment to the path.
        if (pk == null) {
            return "";
        }
        // The key is tblOid plus a slash: tblOid 7 gives "7/", and a null tblOid gives "0/".
        return new StringBuilder()
        	.append((pk.tblOid != null)?pk.tblOid:0).append("/")
        	.toString();
    }

    
    
    /**
     * Decodes the reply as one RefTableEbo instead of a page.
     */
    public RestResult<RefTableEbo> executeForOneSync(String subResource, String query, String rawQuery, RefTableQueryBean queryBean, Ids ids) {
    	return executeSync(subResource, query, rawQuery, queryBean, RefTableEbo.class, ids);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<RefTableEbo> callback, String subResource, String query, String rawQuery, RefTableQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, RefTableEbo.class, ids);
    }

    public RestResult<Page<RefTableEbo>> executeSync(String subResource, String query, String rawQuery, RefTableQueryBean queryBean, Ids ids) {
    	// The TypeReference keeps the Page element type at runtime so each entry decodes as a
    	// RefTableEbo.
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<RefTableEbo>> callback, String subResource, String query, String rawQuery, RefTableQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableEbo>>(){}, ids);
    }

    public RestResult<Page<RefTableEbo>> querySync(String subResource, String query, String rawQuery, RefTableQueryBean queryBean, Ids ids) {
    	// Sends the same request as executeSync.
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<RefTableEbo>> callback, String subResource, String query, String rawQuery, RefTableQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<RefTableEbo>>(){}, ids);
    }


    public RestResult<Void> createDefaultSync(
    	String subResource,
    	String query,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "createDefault");
    	// createDefault takes no argument object, so the body is null and the Void reply means no
    	// body is read.
    	return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }
    public RestResult<com.belvalia.pal.android.data.RefTableVersionEbo> searchVersionEboSync(
    	String subResource,
    	String query,
    	RefTableSearchVersionEboArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "searchVersionEbo");
    	// The reply is a RefTableVersionEbo, a different entity from the one this resource is
    	// typed on.
    	return getOkHttpClient().put(resourcePath, argData, com.belvalia.pal.android.data.RefTableVersionEbo.class, ids);
    }
    public RestResult<java.math.BigDecimal> searchRefValueSync(
    	String subResource,
    	String query,
    	RefTableSearchRefValueArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "searchRefValue");
    	// Decoding into BigDecimal keeps the returned number's exact decimal digits instead of
    	// rounding it through a double.
    	return getOkHttpClient().put(resourcePath, argData, java.math.BigDecimal.class, ids);
    }
    public RestResult<com.belvalia.pal.android.data.RefTableVersionDetailData> getRefTableVersionDetailSync(
    	String subResource,
    	String query,
    	RefTableGetRefTableVersionDetailArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "getRefTableVersionDetail");
    	// argData is the request body, and the reply decodes as version detail data.
    	return getOkHttpClient().put(resourcePath, argData, com.belvalia.pal.android.data.RefTableVersionDetailData.class, ids);
    }
    public RestResult<com.belvalia.pal.android.data.CalculationCheckResultData> checkRefTableParamSync(
    	String subResource,
    	String query,
    	RefTableCheckRefTableParamArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "checkRefTableParam");
    	// The reply is a CalculationCheckResultData for the parameters in argData.
    	return getOkHttpClient().put(resourcePath, argData, com.belvalia.pal.android.data.CalculationCheckResultData.class, ids);
    }
}
