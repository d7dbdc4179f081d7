/*
 * Hooks SdtRsc up to service configuration records. It supplies an upper-cased service code, the
 * two dweb paths read from string resources, and an empty key segment. Its query methods run the
 * inherited execute calls with the SvcCfgEbo class for one result or a TypeReference for a Page of
 * them, each in a blocking and a callback form.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.SvcCfgEbo;
import com.cydador.rms.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean>{
    public SvcCfgCoreRsc(Context context) {
        // Registers SvcCfgEbo and SvcCfgQueryBean with the base class and hands it the context
        // used for string lookups.
        super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased code the same on any device locale.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    public RestResult<SvcCfgEbo> executeForOneSync(String user, String token, String apiKey, SvcCfgQueryBean queryBean, Ids dweb) {
        // The SvcCfgEbo class as target selects the inherited single-entity overload.
        return this.executeSync(user, token, apiKey, queryBean, SvcCfgEbo.class, dweb);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> okHttpApiCallback, String user, String token, String apiKey, SvcCfgQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, SvcCfgEbo.class, dweb);
    }

    public RestResult<Page<SvcCfgEbo>> executeSync(String user, String token, String apiKey, SvcCfgQueryBean queryBean, Ids dweb) {
        // The TypeReference keeps the generic Page<SvcCfgEbo> type, which a class literal cannot
        // carry.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, dweb);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> okHttpApiCallback, String user, String token, String apiKey, SvcCfgQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, dweb);
    }

    public RestResult<Page<SvcCfgEbo>> querySync(String user, String token, String apiKey, SvcCfgQueryBean queryBean, Ids dweb) {
        // Same inherited call and target type as executeSync above.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, dweb);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> okHttpApiCallback, String user, String token, String apiKey, SvcCfgQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<SvcCfgEbo>>() {}, dweb);
    }

    @Override
    protected String pkToPath(SvcCfgEbo ebo) {
        // Returns an empty segment for any entity, null included, since no SvcCfgEbo field serves
        // as a key here.
        return "";
    }
}
