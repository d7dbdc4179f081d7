/*
 * Points the generic SdtRsc REST client at AccUserEbo records. The context's string resources
 * supply the service name and URL paths that SdtRsc uses to build requests. The public methods are
 * thin typed wrappers around SdtRsc's executeSync and executeAsync. They choose only whether the
 * response is parsed as one AccUserEbo or as a Page of them, and whether the call blocks or
 * reports through a callback. pkToPath turns a record's userOid into the key segment of a URL.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.AccUserEbo;
import com.cydador.crm.android.data.AccUserQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AccUserCoreRsc
    extends SdtRsc<AccUserEbo, AccUserQueryBean>
{

    public AccUserCoreRsc(Context context) {
        super(context, AccUserEbo.class, AccUserQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the code does not depend on the device locale. Under a
        // Turkish locale, for example, "i" would otherwise map to a dotted capital I.
        return context.getString(R.string.crm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.crm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.crm_service_dweb_context_path);
    }

    /**
     * Yields "" for a null object, "0/" when userOid is null, and otherwise the integer value plus
     * a slash. For example, userOid 42 gives "42/".
     */
    protected String pkToPath(AccUserEbo obj) {
        if (obj == null) {
            return "";
        }
        return ((obj.userOid!= null)?(obj.userOid.intValue()+""):"0")+"/";
    }

    /**
     * Passing AccUserEbo.class makes the base class parse the response as a single record instead
     * of a page.
     */
    public RestResult<AccUserEbo> executeForOneSync(String tenantId, String appName, String token, AccUserQueryBean queryBean, Ids ids) {
        return executeSync(tenantId, appName,  token, queryBean, AccUserEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AccUserEbo> callback, String tenantId, String appName, String token, AccUserQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName,  token, queryBean, AccUserEbo.class, ids);
    }

    public RestResult<Page<AccUserEbo>> executeSync(String tenantId, String appName, String token, AccUserQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the generic type Page<AccUserEbo> at runtime,
        // so Jackson can build the page and its elements.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<AccUserEbo>>(){}, ids);
    }

    /**
     * Returns at once with a CallWrapper for the pending call; the parsed page is delivered to the
     * callback.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<AccUserEbo>> callback, String tenantId, String appName, String token, AccUserQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<AccUserEbo>>(){}, ids);
    }

    public RestResult<Page<AccUserEbo>> querySync(String tenantId, String appName, String token, AccUserQueryBean queryBean, Ids ids) {
        // Sends exactly the same request as the five-argument executeSync, with the same query
        // bean and Page type.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<AccUserEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AccUserEbo>> callback, String tenantId, String appName, String token, AccUserQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<AccUserEbo>>(){}, ids);
    }


}
