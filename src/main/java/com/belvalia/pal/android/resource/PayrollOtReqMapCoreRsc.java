/*
 * Gives the payroll overtime-request mapping entity REST access through the shared SdtRsc base,
 * supplying the service name, two path resources and a mapOid-based key path for the base class to
 * use when it builds requests. The generic wrappers pass either the entity class or a Jackson
 * TypeReference for a Page, which tells the base class how to decode the reply. Each named action
 * builds its path with makeResourcePath and sends its argument object through the client's put
 * call. Sync methods return a RestResult directly, while async ones take a callback and return a
 * CallWrapper.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.PayrollOtReqMapChooseOvertimeRequestsArgData;
import com.belvalia.pal.android.data.PayrollOtReqMapEbo;
import com.belvalia.pal.android.data.PayrollOtReqMapGetUsedPayrollCountMapArgData;
import com.belvalia.pal.android.data.PayrollOtReqMapListUsedPayrollsArgData;
import com.belvalia.pal.android.data.PayrollOtReqMapListWithTransientFieldsArgData;
import com.belvalia.pal.android.data.PayrollOtReqMapQueryBean;
import com.belvalia.pal.android.data.PayrollOtReqMapReloadOvertimeRequestPageArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class PayrollOtReqMapCoreRsc extends SdtRsc<PayrollOtReqMapEbo, PayrollOtReqMapQueryBean> {
    public PayrollOtReqMapCoreRsc(Context context) {
        // Passes the entity and query-bean classes that the generic base type is parameterised on.
        super(context, PayrollOtReqMapEbo.class, PayrollOtReqMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same on every device; under a Turkish locale, for
        // example, a lowercase i would otherwise become a dotted capital İ.
        return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read through the Context each time from a string resource, so nothing here is cached.
        return context.getString(R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(PayrollOtReqMapEbo pk) {
        // A null key yields an empty string, so the path has no key segment at all.
        if (pk == null) {
            return "";
        }
        // Only mapOid forms the key, and the trailing slash is always added: mapOid 42 gives
        // "42/", and a null mapOid is written as 0, giving "0/".
        return new StringBuilder()
        	.append((pk.mapOid != null)?pk.mapOid:0).append("/")
        	.toString();
    }

    
    
    /**
     * Passing the entity class makes the base class decode the reply as one entity rather than a
     * page.
     */
    public RestResult<PayrollOtReqMapEbo> executeForOneSync(String subResource, String query, String rawQuery, PayrollOtReqMapQueryBean queryBean, Ids ids) {
    	return executeSync(subResource, query, rawQuery, queryBean, PayrollOtReqMapEbo.class, ids);
    }
    
    /**
     * The callback receives the single entity, and the caller keeps the returned CallWrapper for
     * the pending call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<PayrollOtReqMapEbo> callback, String subResource, String query, String rawQuery, PayrollOtReqMapQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, PayrollOtReqMapEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic type Page<PayrollOtReqMapEbo> at
     * runtime, which a class literal cannot, so the page elements decode as entities.
     */
    public RestResult<Page<PayrollOtReqMapEbo>> executeSync(String subResource, String query, String rawQuery, PayrollOtReqMapQueryBean queryBean, Ids ids) {
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<PayrollOtReqMapEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<PayrollOtReqMapEbo>> callback, String subResource, String query, String rawQuery, PayrollOtReqMapQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<PayrollOtReqMapEbo>>(){}, ids);
    }

    /**
     * Sends the same request as executeSync; only the name differs.
     */
    public RestResult<Page<PayrollOtReqMapEbo>> querySync(String subResource, String query, String rawQuery, PayrollOtReqMapQueryBean queryBean, Ids ids) {
    	return executeSync(subResource, query, rawQuery, queryBean, new TypeReference<Page<PayrollOtReqMapEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<PayrollOtReqMapEbo>> callback, String subResource, String query, String rawQuery, PayrollOtReqMapQueryBean queryBean, Ids ids) {
    	return executeAsync(callback, subResource, query, rawQuery, queryBean, new TypeReference<Page<PayrollOtReqMapEbo>>(){}, ids);
    }


    public RestResult<Void> reloadOvertimeRequestPageSync(
    	String subResource,
    	String query,
    	PayrollOtReqMapReloadOvertimeRequestPageArgData argData,
    	Ids ids
    ) {
    	// The action name is passed to makeResourcePath with subResource and query, argData is the
    	// body, and a Void reply means no body is read.
    	String resourcePath = makeResourcePath(subResource, query, "reloadOvertimeRequestPage");
    	return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
    }
    public RestResult<Void> chooseOvertimeRequestsSync(
    	String subResource,
    	String query,
    	PayrollOtReqMapChooseOvertimeRequestsArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "chooseOvertimeRequests");
    	return getOkHttpClient().put(resourcePath, argData, Void.class, ids);
    }
    public RestResult<java.util.List<com.belvalia.pal.android.data.PayrollOtReqMapEbo>> listWithTransientFieldsSync(
    	String subResource,
    	String query,
    	PayrollOtReqMapListWithTransientFieldsArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "listWithTransientFields");
    	// The reply is a plain list, not a Page, so no paging data comes back.
    	return getOkHttpClient().put(resourcePath, argData, new TypeReference<java.util.List<com.belvalia.pal.android.data.PayrollOtReqMapEbo>>(){}, ids);
    }
    public RestResult<java.util.List<com.belvalia.pal.android.data.PayrollEbo>> listUsedPayrollsSync(
    	String subResource,
    	String query,
    	PayrollOtReqMapListUsedPayrollsArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "listUsedPayrolls");
    	// The reply is decoded as PayrollEbo objects, not as the mapping entity this resource is
    	// typed on.
    	return getOkHttpClient().put(resourcePath, argData, new TypeReference<java.util.List<com.belvalia.pal.android.data.PayrollEbo>>(){}, ids);
    }
    public RestResult<java.util.Map<String,Long>> getUsedPayrollCountMapSync(
    	String subResource,
    	String query,
    	PayrollOtReqMapGetUsedPayrollCountMapArgData argData,
    	Ids ids
    ) {
    	String resourcePath = makeResourcePath(subResource, query, "getUsedPayrollCountMap");
    	// The reply is decoded as a map from String keys to Long values.
    	return getOkHttpClient().put(resourcePath, argData, new TypeReference<java.util.Map<String,Long>>(){}, ids);
    }
}
