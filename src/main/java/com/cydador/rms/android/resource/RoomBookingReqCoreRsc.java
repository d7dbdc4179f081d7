/*
 * Builds REST calls for room booking requests on top of SdtRsc, supplying the service code, the
 * dweb paths and the per-entity path segment that the inherited request code uses. Query methods
 * pair each inherited execute call with a Jackson target type: the entity class for a single
 * result, or a TypeReference for a Page of entities. Each comes in a blocking form returning
 * RestResult and a callback form returning a CallWrapper. Action methods send PUTs to named
 * sub-resources, and the list methods fetch label/value pairs for the referenced requests, areas
 * and rooms.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.R;
import com.cydador.rms.android.data.AreaQueryBean;
import com.cydador.rms.android.data.RoomBookingReqCancelRoomRequestArgData;
import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqListRoomOidNameMapArgData;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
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
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Typed to RoomBookingReqEbo entities and RoomBookingReqQueryBean filters, so each inherited call
 * on this resource works with those two classes.
 */
public class RoomBookingReqCoreRsc extends SdtRsc<RoomBookingReqEbo, RoomBookingReqQueryBean>{
    public RoomBookingReqCoreRsc(Context context) {
        // Passes the entity and query-bean classes up to SdtRsc along with the context, which the
        // overrides below read their string resources from.
        super(context, RoomBookingReqEbo.class, RoomBookingReqQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code is the same on devices whose default locale cases
        // letters differently, such as the Turkish dotted and dotless i.
        return context.getString(R.string.rms_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Both dweb paths come from string resources, so they follow the app's resource
        // configuration rather than being fixed in code.
        return context.getString(R.string.rms_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rms_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(RoomBookingReqEbo ebo) {
        // A null entity gives an empty segment instead of a NullPointerException on the field read
        // below.
        if(ebo==null){
            return "";
        }
        // A reqOidEnc of 42 gives "42/", and a null reqOidEnc falls back to 0 and gives "0/", so a
        // non-null entity always yields a segment ending in a slash.
        return (ebo.reqOidEnc!=null?ebo.reqOidEnc:0) + "/";
    }

    /**
     * Passing the RoomBookingReqEbo class instead of a page type selects the inherited overload
     * that decodes a single entity.
     */
    public RestResult<RoomBookingReqEbo> executeForOneSync(String user, String token, String apiKey, RoomBookingReqQueryBean queryBean, Ids dweb) {
        return this.executeSync(user, token, apiKey, queryBean, RoomBookingReqEbo.class, dweb);
    }

    /**
     * Callback form of executeForOneSync, with the same single-entity target; it returns the
     * CallWrapper from the inherited executeAsync.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<RoomBookingReqEbo> okHttpApiCallback, String user, String token, String apiKey, RoomBookingReqQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, RoomBookingReqEbo.class, dweb);
    }

    public RestResult<Page<RoomBookingReqEbo>> executeSync(String user, String token, String apiKey, RoomBookingReqQueryBean queryBean, Ids dweb) {
        // The anonymous TypeReference subclass keeps the generic type Page<RoomBookingReqEbo>,
        // which a class literal would lose to erasure, so Jackson can build the page's elements as
        // entities.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<RoomBookingReqEbo>>() {}, dweb);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<RoomBookingReqEbo>> okHttpApiCallback, String user, String token, String apiKey, RoomBookingReqQueryBean queryBean, Ids dweb) {
        // Callback form of the paged call above, with the same TypeReference target.
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<RoomBookingReqEbo>>() {}, dweb);
    }

    public RestResult<Page<RoomBookingReqEbo>> querySync(String user, String token, String apiKey, RoomBookingReqQueryBean queryBean, Ids dweb) {
        // Makes the same inherited call with the same page type as executeSync above.
        return this.executeSync(user, token, apiKey, queryBean, new TypeReference<Page<RoomBookingReqEbo>>() {}, dweb);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<RoomBookingReqEbo>> okHttpApiCallback, String user, String token, String apiKey, RoomBookingReqQueryBean queryBean, Ids dweb) {
        return this.executeAsync(okHttpApiCallback, user, token, apiKey, queryBean, new TypeReference<Page<RoomBookingReqEbo>>() {}, dweb);
    }

        /**
         * PUT to the updateRequests sub-resource with a null body; the Void target means only the
         * RestResult itself carries the outcome.
         */
        public RestResult<Void> updateRequestsSync(String user, String token, Ids dweb) {
            return this.getOkHttpClient().put(this.makeResourcePath(user, token, "updateRequests"), null, Void.class, dweb);
        }
        /**
         * The entity goes both to makeResourcePath and into the PUT body, and the reply is decoded
         * as a RoomBookingReqEbo.
         */
        public RestResult<RoomBookingReqEbo> expireSync(String user, String token, RoomBookingReqEbo entity, Ids dweb) {
            return this.getOkHttpClient().put(this.makeResourcePath(user, token, "expire", entity), entity, RoomBookingReqEbo.class, dweb);
        }
        /**
         * Same shape as expireSync, but aimed at the cancel sub-resource.
         */
        public RestResult<RoomBookingReqEbo> cancelSync(String user, String token, RoomBookingReqEbo entity, Ids dweb) {
            return this.getOkHttpClient().put(this.makeResourcePath(user, token, "cancel", entity), entity, RoomBookingReqEbo.class, dweb);
        }
        /**
         * Body-less PUT to findRoom with a Void reply, like updateRequestsSync.
         */
        public RestResult<Void> findRoomSync(String user, String token, Ids dweb) {
            return this.getOkHttpClient().put(this.makeResourcePath(user, token, "findRoom"), null, Void.class, dweb);
        }
        /**
         * Body-less PUT to cancelRequests with a Void reply.
         */
        public RestResult<Void> cancelRequestsSync(String user, String token, Ids dweb) {
            return this.getOkHttpClient().put(this.makeResourcePath(user, token, "cancelRequests"), null, Void.class, dweb);
        }
        /**
         * Sends the argument object as the PUT body and decodes the reply through a TypeReference
         * into a map from Integer keys to String values, a type no class literal can name.
         */
        public RestResult<Map<Integer, String>> listRoomOidNameMapSync(String user, String token, RoomBookingReqListRoomOidNameMapArgData listRoomOidNameMapArgData, Ids dweb) {
            return this.getOkHttpClient().put(this.makeResourcePath(user, token, "listRoomOidNameMap"), listRoomOidNameMapArgData, new TypeReference<Map<Integer, String>>() {}, dweb);
        }
        /**
         * Sends the argument object as the PUT body; the Void target means no reply body is
         * decoded.
         */
        public RestResult<Void> cancelRoomRequestSync(String user, String token, RoomBookingReqCancelRoomRequestArgData cancelRoomRequestArgData, Ids dweb) {
            return this.getOkHttpClient().put(this.makeResourcePath(user, token, "cancelRoomRequest"), cancelRoomRequestArgData, Void.class, dweb);
        }
    /**
     * Fetches label/value pairs for the refReqs key through getFkListSync, filtered by queryBean
     * and ordered by sort; it declares Exception, so callers must handle it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getRefReqList(String user, String token, RoomBookingReqQueryBean queryBean, SortTypeEnum sort, Ids dweb) throws Exception {
        return this.getFkListSync(user, token, "refReqs", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }

    /**
     * Suggestion lookup: a GET on the path that makeSuggestPath builds from the refReqs key, the
     * sort and the typed queryString, decoded as String labels with Integer values.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestRefReqList(String user, String token, SortTypeEnum sort, String queryString, Ids dweb) {
        return this.getOkHttpClient().get(this.makeSuggestPath(user, token, "refReqs", sort, queryString), new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }
    /**
     * Same as getRefReqList but for the areas key, filtered by an AreaQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getAreaList(String user, String token, AreaQueryBean queryBean, SortTypeEnum sort, Ids dweb) throws Exception {
        return this.getFkListSync(user, token, "areas", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }

    /**
     * Free-text suggestions for areas, built the same way as suggestRefReqList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestAreaList(String user, String token, SortTypeEnum sort, String queryString, Ids dweb) {
        return this.getOkHttpClient().get(this.makeSuggestPath(user, token, "areas", sort, queryString), new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }
    /**
     * Same as getRefReqList but for the rooms key, filtered by a RoomQueryBean.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getRoomList(String user, String token, RoomQueryBean queryBean, SortTypeEnum sort, Ids dweb) throws Exception {
        return this.getFkListSync(user, token, "rooms", queryBean, sort, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }

    /**
     * Free-text suggestions for rooms, built the same way as suggestRefReqList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestRoomList(String user, String token, SortTypeEnum sort, String queryString, Ids dweb) {
        return this.getOkHttpClient().get(this.makeSuggestPath(user, token, "rooms", sort, queryString), new TypeReference<List<LabelValueBean<String, Integer>>>() {}, dweb);
    }
}
