/*
 * REST resource for DefInfoItemEbo, built on SdtRsc like the other resources here. String
 * resources give the system code and paths, and defVar forms the key segment. The public methods
 * fix the reply type of the inherited calls, and createDefaultSync adds one action that sends an
 * argument object instead of a record.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.DefInfoItemCreateDefaultArgData;
import com.belvalia.pal.android.data.DefInfoItemEbo;
import com.belvalia.pal.android.data.DefInfoItemQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DefInfoItemCoreRsc extends SdtRsc<DefInfoItemEbo, DefInfoItemQueryBean> {
    public DefInfoItemCoreRsc(Context context) {
        super(context, DefInfoItemEbo.class, DefInfoItemQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercase code the same under every device locale.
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
    protected String pkToPath(DefInfoItemEbo ebo) {
        if (ebo == null) {
            return "";
        }

        return new StringBuilder()
            .append(String.valueOf(ebo.defVar != null ? (Object) ebo.defVar : (Object) Integer.valueOf(0)))
	    .append("/")
	    .toString();
    }

    public com.ralvovo.ama.data.RestResult<DefInfoItemEbo> executeForOneSync(String serviceCode, String actionCode, String s, DefInfoItemQueryBean defInfoItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // Passing DefInfoItemEbo.class decodes the reply as a single record.
        return executeSync(serviceCode, actionCode, s, defInfoItemQueryBean, DefInfoItemEbo.class, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<DefInfoItemEbo> callback, String serviceCode, String actionCode, String s, DefInfoItemQueryBean defInfoItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // The async form of executeForOneSync: the decoded record goes to the callback, and the
        // CallWrapper is returned.
        return executeAsync(callback, serviceCode, actionCode, s, defInfoItemQueryBean, DefInfoItemEbo.class, ids);
    }

    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<DefInfoItemEbo> > executeSync(String serviceCode, String actionCode, String s, DefInfoItemQueryBean defInfoItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // The TypeReference subclass carries the full Page<DefInfoItemEbo> type, which a class
        // literal would lose.
        return executeSync(serviceCode, actionCode, s, defInfoItemQueryBean, new TypeReference<Page<DefInfoItemEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<DefInfoItemEbo> > callback, String serviceCode, String actionCode, String s, DefInfoItemQueryBean defInfoItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, defInfoItemQueryBean, new TypeReference<Page<DefInfoItemEbo>>(){}, ids);
    }

    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<DefInfoItemEbo> > querySync(String serviceCode, String actionCode, String s, DefInfoItemQueryBean defInfoItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        // Sends the same request with the same decoding as executeSync.
        return executeSync(serviceCode, actionCode, s, defInfoItemQueryBean, new TypeReference<Page<DefInfoItemEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<DefInfoItemEbo> > callback, String serviceCode, String actionCode, String s, DefInfoItemQueryBean defInfoItemQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, defInfoItemQueryBean, new TypeReference<Page<DefInfoItemEbo>>(){}, ids);
    }

    //## default actions

    //### createDefault

    public RestResult<Void> createDefaultSync(String serviceCode, String actionCode, DefInfoItemCreateDefaultArgData arg, Ids ids) {
        // Unlike the record actions, this path takes no record, only the "createDefault" action
        // name.
        String resourcePath = makeResourcePath(serviceCode, actionCode, "createDefault");

        // The argument object is the PUT body, and the result is typed Void, so there is no record
        // to read from it.
        return getOkHttpClient().put(resourcePath, arg, Void.class, ids);
    }
}
