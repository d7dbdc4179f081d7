/*
 * Connects SdtRsc to room records by supplying the service code, the dweb paths and a per-room
 * path segment. Its query calls fetch one RoomEbo or a Page of them, each with a blocking
 * RestResult form and a callback form that returns a CallWrapper. Two more methods fetch
 * label/value pairs for areas: one filters by an AreaQueryBean through getFkListSync, and one
 * takes free text through a suggest GET.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.AreaQueryBean;
import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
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

public class RoomCoreRsc extends SdtRsc<RoomEbo, RoomQueryBean>{
    public RoomCoreRsc(Context context) {
        // Registers RoomEbo and RoomQueryBean with the base class together with the context.
        super(context, RoomEbo.class, RoomQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the result does not change with the device's default
        // locale.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Path values come from string resources shared with the other resources in this package.
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(RoomEbo ebo) {
        // A null entity gives an empty segment rather than failing on the field read.
        if(ebo==null){
            return "";
        }
        // A roomOidEnc of 7 gives "7/", and a null roomOidEnc falls back to 0 and gives "0/".
        return (ebo.roomOidEnc!=null?ebo.roomOidEnc:0) + "/";
    }

    public RestResult<RoomEbo> executeForOneSync(String user, String token, String apiKey, RoomQueryBean queryBean, Ids dweb) {
        // Passing the RoomEbo class selects the inherited overload that decodes one entity.
        return this.executeSync(user, token, apiKey, queryBean, RoomEbo.class, dweb);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<RoomEbo> okHttpApiCallback, String user, String token, String apiKey, RoomQueryBean queryBean, Ids dweb) {
        // Callback form with the same single-entity target; it returns the inherited call's
        // CallWrapper.
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, RoomEbo.class, dweb);
    }

    public RestResult<Page<RoomEbo>> executeSync(String user, String token, String apiKey, RoomQueryBean queryBean, Ids dweb) {
        // The anonymous TypeReference keeps Page<RoomEbo> intact past erasure so the page elements
        // decode as rooms.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<RoomEbo>>() {}, dweb);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<RoomEbo>> okHttpApiCallback, String user, String token, String apiKey, RoomQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<RoomEbo>>() {}, dweb);
    }

    public RestResult<Page<RoomEbo>> querySync(String user, String token, String apiKey, RoomQueryBean queryBean, Ids dweb) {
        // Same inherited call and target type as executeSync above.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<RoomEbo>>() {}, dweb);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<RoomEbo>> okHttpApiCallback, String user, String token, String apiKey, RoomQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<RoomEbo>>() {}, dweb);
    }
    /**
     * Label/value pairs for the areas key, filtered by queryBean and ordered by sort; it declares
     * Exception, so callers must handle it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAreaList(String user, String token, AreaQueryBean queryBean, SortTypeEnum sort, Ids dweb) throws Exception {
        return this.getFkListSync(user, token, "areas", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }

    /**
     * GET on the suggest path built from the areas key, the sort and queryString, decoded as
     * String labels with Integer values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestAreaList(String user, String token, SortTypeEnum sort, String queryString, Ids dweb) {
        return this.getOkHttpClient().get(this.makeSuggestPath(user, token, "areas", sort, queryString), new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }
}
