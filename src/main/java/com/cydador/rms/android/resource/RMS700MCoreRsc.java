/*
 * REST client wrappers for the RMS700M function, which works on room booking requests. Each public
 * method builds a request path from FUNC_CODE and either a page id plus an action or field name,
 * or an action name alone. It then sends the call through the inherited HTTP client or through a
 * helper inherited from RoomBookingReqRsc. Most operations come in pairs: a Sync form returns the
 * RestResult directly, and an Async form passes an OkHttpApiCallback along and returns the
 * CallWrapper for the call. Page ids group the calls by screen (query, list, view, create,
 * update), plus a menu-level execute call. The class adds only static constants, so its methods
 * need no set order of calls.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqListAvailableRoomArgData;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.data.RoomQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SkyObjWrapper;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class RMS700MCoreRsc extends RoomBookingReqRsc {

    /**
     * Builds the listAvailableRoom path from FUNC_CODE and the action name alone, with no page id,
     * and posts the argument data through postFG. Unlike the query and execute Async methods
     * further down, this one takes the callback as its last parameter.
     */
    public CallWrapper listAvailableRoomAsync(final RoomBookingReqListAvailableRoomArgData listAvailableRoomArgData, final Ids ids, final OkHttpApiCallback<SkyListWrapper<LabelValueBean>> callback) {
        String url = makeRestApiPath(FUNC_CODE, "listAvailableRoom");
        // The anonymous TypeReference subclass keeps the full generic type at runtime, so Jackson
        // can read the response into SkyListWrapper<LabelValueBean> and not into a raw map.
        TypeReference typeRef = new TypeReference<SkyListWrapper<LabelValueBean>>() {};
        return getOkHttpClient().postFG(callback, url, listAvailableRoomArgData, typeRef, ids);
    }

    /**
     * Uses the same path, body and result type as listAvailableRoomAsync, but calls the client's
     * post and returns the RestResult instead of a CallWrapper.
     */
    public RestResult<SkyListWrapper<LabelValueBean>> listAvailableRoomSync(RoomBookingReqListAvailableRoomArgData listAvailableRoomArgData, Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "listAvailableRoom");
        TypeReference typeRef = new TypeReference<SkyListWrapper<LabelValueBean>>() {};
        return getOkHttpClient().post(url, listAvailableRoomArgData, typeRef, ids);
    }

    /**
     * Posts the whole booking request to checkRoomAvail. The result is read as a Boolean wrapped
     * in a SkyObjWrapper.
     */
    public CallWrapper checkRoomAvailAsync(final RoomBookingReqEbo roomBookingReqEbo, final Ids ids, final OkHttpApiCallback<SkyObjWrapper<Boolean>> callback) {
        String url = makeRestApiPath(FUNC_CODE, "checkRoomAvail");
        TypeReference typeRef = new TypeReference<SkyObjWrapper<Boolean>>() {};
        return getOkHttpClient().postFG(callback, url, roomBookingReqEbo, typeRef, ids);
    }

    public RestResult<SkyObjWrapper<Boolean>> checkRoomAvailSync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        String url = makeRestApiPath(FUNC_CODE, "checkRoomAvail");
        TypeReference typeRef = new TypeReference<SkyObjWrapper<Boolean>>() {};
        return getOkHttpClient().post(url, roomBookingReqEbo, typeRef, ids);
    }

    /**
     * Function code used in the paths built by this class. getRoomList4Create700M4 writes the same
     * value as a literal, so the two must be changed together.
     */
    public static final String FUNC_CODE = "RMS700M";

    /**
     * Holds the same value as FUNC_CODE.
     */
    public static final String ADOPTED_FUNC_CODE = "RMS700M";

    public RMS700MCoreRsc(Context context) {
        super(context);
    }

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    /**
     * Page id shared by the query, create and room-list calls of the query screen.
     */
    protected static final String PAGE_ID_Query700M1 = "Query700M1";

    /**
     * Runs the query action of Query700M1 with the given criteria and returns one Page of booking
     * requests.
     */
    public RestResult<Page<RoomBookingReqEbo>>
    queryFromQuery700M1Sync(RoomBookingReqQueryBean queryBean, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query700M1, "query", queryBean, ids);
    }

    /**
     * Async form of the query; the callback is the first parameter here.
     */
    public CallWrapper
    queryFromQuery700M1Async(OkHttpApiCallback<Page<RoomBookingReqEbo>> callback,
                             RoomBookingReqQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query700M1, "query", queryBean, ids);
    }

    /**
     * Calls the create action of Query700M1 without sending an entity; only the ids go along, and
     * a RoomBookingReqEbo comes back.
     */
    public RestResult<RoomBookingReqEbo> createFromQuery700M1Sync(Ids ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query700M1, "create", ids);
    }

    /**
     * Fetches room label/value pairs sorted by label. It passes a freshly built RoomQueryBean, so
     * this method sets no criteria, and any exception from getRoomList reaches the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>>
    getRoomList4Query700M1(Ids ids)
            throws Exception {
        return getRoomList(FUNC_CODE, PAGE_ID_Query700M1, new RoomQueryBean(), SortTypeEnum.Label, ids);
    }

    protected static final String PAGE_ID_List700M2 = "List700M2";

    /**
     * Passes the booking request to viewSync for List700M2; no action name is given, unlike the
     * update and delete calls.
     */
    public RestResult<RoomBookingReqEbo> viewFromList700M2Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List700M2, roomBookingReqEbo, ids);
    }

    public RestResult<RoomBookingReqEbo> updateFromList700M2Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List700M2, "update", roomBookingReqEbo, ids);
    }

    public RestResult<Void>
    deleteBbFromList700M2Sync(BatchArgData<String> batchArgData, Ids ids) {
        // Uses makeResourcePath rather than makeRestApiPath, and the batch data is sent with PUT.
        // Void.class means no response body type is read.
        String url = makeResourcePath(FUNC_CODE, PAGE_ID_List700M2, "deleteBb");
        return getOkHttpClient().put(url, batchArgData, Void.class, ids);
    }

    protected static final String PAGE_ID_View700M3 = "View700M3";

    public RestResult<RoomBookingReqEbo> updateFromView700M3Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View700M3, "update", roomBookingReqEbo, ids);
    }

    /**
     * Sends the booking request to the delete action of View700M3; the result is typed only as
     * Object.
     */
    public RestResult<Object>
    deleteFromView700M3Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        return deleteSync(FUNC_CODE, PAGE_ID_View700M3, "delete", roomBookingReqEbo, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4CreateUserOidInView700M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Places the field name createUserOid, the sort type and the keyword into the suggest
        // path. The GET result is then read as a list of label/value pairs through a
        // TypeReference.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View700M3, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4UpdateUserOidInView700M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Same as the createUserOid suggest, but for the updateUserOid field.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View700M3, "updateUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    protected static final String PAGE_ID_Create700M4 = "Create700M4";

    public RestResult<RoomBookingReqEbo> saveFromCreate700M4Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        // RoomBookingReqEbo.class tells saveSync which type to read back from the save action.
        return saveSync(FUNC_CODE, PAGE_ID_Create700M4, "save", roomBookingReqEbo, RoomBookingReqEbo.class, ids);
    }

    public RestResult<RoomBookingReqEbo> createFromQuery703M1Sync(Ids ids) {
        // Pairs this class's FUNC_CODE with the page id Query703M1, for which this class defines
        // no constant.
        return createSync(FUNC_CODE, "Query703M1", "create", ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    getRoomList4Create700M4(Ids ids)
            throws Exception {
        // Same room-list request as for Query700M1, under Create700M4. The function code here is
        // the literal "RMS700M", which equals FUNC_CODE.
        return getRoomList("RMS700M", PAGE_ID_Create700M4, new RoomQueryBean(), SortTypeEnum.Label, ids);
    }

    protected static final String PAGE_ID_Update700M4 = "Update700M4";

    public RestResult<RoomBookingReqEbo> saveFromUpdate700M4Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        // Same save call as for Create700M4, but under the Update700M4 page id.
        return saveSync(FUNC_CODE, PAGE_ID_Update700M4, "save", roomBookingReqEbo, RoomBookingReqEbo.class, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    getRoomList4Update700M4(Ids ids)
            throws Exception {
        // Same room-list request again, under the Update700M4 page.
        return getRoomList(FUNC_CODE, PAGE_ID_Update700M4, new RoomQueryBean(), SortTypeEnum.Label, ids);
    }

    public RestResult<Page<RoomBookingReqEbo>> execute700MFromMenuSync(RoomBookingReqQueryBean queryBean, Ids ids) {
        // Runs execute700M under the literal page "Menu" and returns a Page of booking requests,
        // just as the query call does.
        return executeSync(FUNC_CODE, "Menu", "execute700M", queryBean, ids);
    }

    public CallWrapper
    execute700MFromMenuAsync(OkHttpApiCallback<Page<RoomBookingReqEbo>> callback,
                             RoomBookingReqQueryBean queryBean, Ids ids) {
        // Async form of execute700MFromMenuSync, with the callback first.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute700M", queryBean, ids);
    }
}
