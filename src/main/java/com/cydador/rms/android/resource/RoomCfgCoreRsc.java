/*
 * Gives SdtRsc what it needs to reach room configuration records on the same service as the other
 * resources here: an upper-cased service code, two dweb paths read from string resources, and an
 * empty key segment. Its query methods pair each inherited execute call with either the RoomCfgEbo
 * class for one result or a TypeReference for a Page of them, each in a blocking and a callback
 * form.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.RoomCfgEbo;
import com.cydador.rms.android.data.RoomCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class RoomCfgCoreRsc extends SdtRsc<RoomCfgEbo, RoomCfgQueryBean>{
    public RoomCfgCoreRsc(Context context) {
        // Registers RoomCfgEbo and RoomCfgQueryBean with the base class and hands it the context
        // used for the string lookups.
        super(context, RoomCfgEbo.class, RoomCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same whatever the device locale is.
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

    public RestResult<RoomCfgEbo> executeForOneSync(String user, String token, String apiKey, RoomCfgQueryBean queryBean, Ids dweb) {
        // The RoomCfgEbo class as target selects the inherited single-entity overload.
        return this.executeSync(user, token, apiKey, queryBean, RoomCfgEbo.class, dweb);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<RoomCfgEbo> okHttpApiCallback, String user, String token, String apiKey, RoomCfgQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, RoomCfgEbo.class, dweb);
    }

    public RestResult<Page<RoomCfgEbo>> executeSync(String user, String token, String apiKey, RoomCfgQueryBean queryBean, Ids dweb) {
        // The TypeReference keeps the generic Page<RoomCfgEbo> type for decoding, which a class
        // literal cannot express.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<RoomCfgEbo>>() {}, dweb);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<RoomCfgEbo>> okHttpApiCallback, String user, String token, String apiKey, RoomCfgQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<RoomCfgEbo>>() {}, dweb);
    }

    public RestResult<Page<RoomCfgEbo>> querySync(String user, String token, String apiKey, RoomCfgQueryBean queryBean, Ids dweb) {
        // Same inherited call and target type as executeSync above.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<RoomCfgEbo>>() {}, dweb);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<RoomCfgEbo>> okHttpApiCallback, String user, String token, String apiKey, RoomCfgQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<RoomCfgEbo>>() {}, dweb);
    }

    @Override
    protected String pkToPath(RoomCfgEbo ebo) {
        // Returns an empty segment for every entity, null or not, because no RoomCfgEbo field is
        // used as a key here.
        return "";
    }
}
