/*
 * Adapts SdtRsc to service black-list map records: it gives the base an upper-cased service code,
 * the dweb paths from string resources, and a path segment taken from the entity's svcTypeEnc
 * field. Query methods then run the inherited execute calls with either the SvcBlackListMapEbo
 * class for one result or a TypeReference for a Page of entities. Each has a blocking form that
 * returns RestResult and a callback form that returns a CallWrapper.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.SvcBlackListMapEbo;
import com.cydador.rms.android.data.SvcBlackListMapQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcBlackListMapCoreRsc extends SdtRsc<SvcBlackListMapEbo, SvcBlackListMapQueryBean>{
    public SvcBlackListMapCoreRsc(Context context) {
        // Registers SvcBlackListMapEbo and SvcBlackListMapQueryBean with the base class together
        // with the context.
        super(context, SvcBlackListMapEbo.class, SvcBlackListMapQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device locale.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Both dweb paths are read from string resources rather than fixed in code.
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(SvcBlackListMapEbo ebo) {
        // A null entity yields an empty segment instead of a NullPointerException.
        if(ebo==null){
            return "";
        }
        // A svcTypeEnc of 3 gives "3/", and a null svcTypeEnc falls back to 0 and gives "0/".
        return (ebo.svcTypeEnc!=null?ebo.svcTypeEnc:0) + "/";
    }

    public RestResult<SvcBlackListMapEbo> executeForOneSync(String user, String token, String apiKey, SvcBlackListMapQueryBean queryBean, Ids dweb) {
        // The entity class as target selects the inherited single-entity overload.
        return this.executeSync(user, token, apiKey, queryBean, SvcBlackListMapEbo.class, dweb);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcBlackListMapEbo> okHttpApiCallback, String user, String token, String apiKey, SvcBlackListMapQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, SvcBlackListMapEbo.class, dweb);
    }

    public RestResult<Page<SvcBlackListMapEbo>> executeSync(String user, String token, String apiKey, SvcBlackListMapQueryBean queryBean, Ids dweb) {
        // The TypeReference preserves Page<SvcBlackListMapEbo> past erasure so each page element
        // decodes as the entity.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<SvcBlackListMapEbo>>() {}, dweb);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcBlackListMapEbo>> okHttpApiCallback, String user, String token, String apiKey, SvcBlackListMapQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<SvcBlackListMapEbo>>() {}, dweb);
    }

    public RestResult<Page<SvcBlackListMapEbo>> querySync(String user, String token, String apiKey, SvcBlackListMapQueryBean queryBean, Ids dweb) {
        // Same inherited call and target type as executeSync above.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<SvcBlackListMapEbo>>() {}, dweb);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcBlackListMapEbo>> okHttpApiCallback, String user, String token, String apiKey, SvcBlackListMapQueryBean queryBean, Ids dweb) {
        // Same call and callback target as executeAsync above.
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<SvcBlackListMapEbo>>() {}, dweb);
    }

}
