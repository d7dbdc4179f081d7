/*
 * REST resource for DefAccountingEbo built on SdtRsc. It takes the system code and paths from the
 * shared pal string resources, defines how the key becomes a path, and offers typed shortcuts for
 * single and paged execute and query calls, sync or async. It adds no actions beyond these.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.DefAccountingEbo;
import com.belvalia.pal.android.data.DefAccountingQueryBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DefAccountingCoreRsc extends SdtRsc<DefAccountingEbo, DefAccountingQueryBean> {
    public DefAccountingCoreRsc(Context context) {
        super(context, DefAccountingEbo.class, DefAccountingQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uses the same uppercase service name as the other resources here, fixed to Locale.US so
        // the device locale cannot change it.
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
    protected String pkToPath(DefAccountingEbo ebo) {
        if (ebo == null) {
            return "";
        }

        return new StringBuilder()
            .append(String.valueOf(ebo.defAcct != null ? (Object) ebo.defAcct : (Object) Integer.valueOf(0)))
	    .append("/")
	    .toString();
    }

    public com.ralvovo.ama.data.RestResult<DefAccountingEbo> executeForOneSync(String serviceCode, String actionCode, String s, DefAccountingQueryBean defAccountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        // One DefAccountingEbo comes back, decoded from the class token.
        return executeSync(serviceCode, actionCode, s, defAccountingQueryBean, DefAccountingEbo.class, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<DefAccountingEbo> callback, String serviceCode, String actionCode, String s, DefAccountingQueryBean defAccountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        // Decodes the same way as executeForOneSync, but the result goes to the callback and a
        // CallWrapper is returned.
        return executeAsync(callback, serviceCode, actionCode, s, defAccountingQueryBean, DefAccountingEbo.class, ids);
    }

    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<DefAccountingEbo> > executeSync(String serviceCode, String actionCode, String s, DefAccountingQueryBean defAccountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        // TypeReference keeps Page<DefAccountingEbo> at runtime, so the paged reply decodes with
        // its element type.
        return executeSync(serviceCode, actionCode, s, defAccountingQueryBean, new TypeReference<Page<DefAccountingEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<DefAccountingEbo> > callback, String serviceCode, String actionCode, String s, DefAccountingQueryBean defAccountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, defAccountingQueryBean, new TypeReference<Page<DefAccountingEbo>>(){}, ids);
    }

    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<DefAccountingEbo> > querySync(String serviceCode, String actionCode, String s, DefAccountingQueryBean defAccountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        // Identical to executeSync; the query name is an alias for the same request.
        return executeSync(serviceCode, actionCode, s, defAccountingQueryBean, new TypeReference<Page<DefAccountingEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<DefAccountingEbo> > callback, String serviceCode, String actionCode, String s, DefAccountingQueryBean defAccountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, defAccountingQueryBean, new TypeReference<Page<DefAccountingEbo>>(){}, ids);
    }
}
