/*
 * REST client wrappers for the RMS703M function on room booking requests. They cover querying
 * Query703M1 and its room list, viewing from List703M2, member suggestions for user fields, and a
 * menu-level execute. The class defines no create, update, delete or save calls. Each call builds
 * a path from FUNC_CODE, a page id and an action or field name, then delegates to a
 * RoomBookingReqRsc helper or to the HTTP client's get. Sync forms return the RestResult, and
 * Async forms take the callback first.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.cydador.rms.android.data.RoomQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class RMS703MCoreRsc extends RoomBookingReqRsc {

    public static final String FUNC_CODE = "RMS703M";

    public static final String ADOPTED_FUNC_CODE = "RMS703M";

    public RMS703MCoreRsc(Context context) {
        super(context);
    }

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query703M1 = "Query703M1";

    public RestResult<Page<RoomBookingReqEbo>>
    queryFromQuery703M1Sync(RoomBookingReqQueryBean queryBean, Ids ids) {
        // Runs the query action of Query703M1 and returns one Page of booking requests.
        return querySync(FUNC_CODE, PAGE_ID_Query703M1, "query", queryBean, ids);
    }

    public CallWrapper
    queryFromQuery703M1Async(OkHttpApiCallback<Page<RoomBookingReqEbo>> callback,
                             RoomBookingReqQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query703M1, "query", queryBean, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    getRoomList4Query703M1(Ids ids)
            throws Exception {
        // Fetches room label/value pairs sorted by label. It passes a freshly built RoomQueryBean,
        // so this method sets no criteria, and any exception propagates.
        return getRoomList(FUNC_CODE, PAGE_ID_Query703M1, new RoomQueryBean(), SortTypeEnum.Label, ids);
    }

    protected static final String PAGE_ID_List703M2 = "List703M2";

    public RestResult<RoomBookingReqEbo> viewFromList703M2Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        // Passes the booking request to viewSync for List703M2, with no action name.
        return viewSync(FUNC_CODE, PAGE_ID_List703M2, roomBookingReqEbo, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4HostUserOidInList703M2(String keyword, SortTypeEnum sortType, Ids ids) {
        // Puts hostUserOid, the sort type and the keyword into the suggest path for List703M2,
        // then reads the GET result as label/value pairs.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List703M2, "hostUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    protected static final String PAGE_ID_View703M3 = "View703M3";

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4CreateUserOidInView703M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Suggests values for the createUserOid field on View703M3.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View703M3, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4UpdateUserOidInView703M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Suggests values for the updateUserOid field on View703M3.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View703M3, "updateUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<Page<RoomBookingReqEbo>> execute703MFromMenuSync(RoomBookingReqQueryBean queryBean, Ids ids) {
        // Runs execute703M under the literal page "Menu" and returns a Page of booking requests.
        return executeSync(FUNC_CODE, "Menu", "execute703M", queryBean, ids);
    }

    public CallWrapper
    execute703MFromMenuAsync(OkHttpApiCallback<Page<RoomBookingReqEbo>> callback,
                             RoomBookingReqQueryBean queryBean, Ids ids) {
        // Async form of execute703MFromMenuSync; it returns the CallWrapper for the call.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute703M", queryBean, ids);
    }
}
