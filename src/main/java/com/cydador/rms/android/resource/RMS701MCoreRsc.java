/*
 * REST client wrappers for the RMS701M function on room booking requests. They cover querying
 * Query701M1, viewing one request from List701M2, and member suggestions for user fields on the
 * list and view pages. The class defines no create, update, delete or save calls. Each method
 * pairs FUNC_CODE with a page id and an action or field name, then delegates to a helper inherited
 * from RoomBookingReqRsc or to the HTTP client's get.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.android.data.RoomBookingReqEbo;
import com.cydador.rms.android.data.RoomBookingReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class RMS701MCoreRsc extends RoomBookingReqRsc {

    public static final String FUNC_CODE = "RMS701M";

    public static final String ADOPTED_FUNC_CODE = "RMS701M";

    public RMS701MCoreRsc(Context context) {
        super(context);
    }

    protected static final String PAGE_ID_Query701M1 = "Query701M1";

    public RestResult<Page<RoomBookingReqEbo>>
    queryFromQuery701M1Sync(RoomBookingReqQueryBean queryBean, Ids ids) {
        // Runs the query action with the given criteria and returns one Page of booking requests.
        return querySync(FUNC_CODE, PAGE_ID_Query701M1, "query", queryBean, ids);
    }

    public CallWrapper
    queryFromQuery701M1Async(OkHttpApiCallback<Page<RoomBookingReqEbo>> callback,
                             RoomBookingReqQueryBean queryBean, Ids ids) {
        // Async form of the query, with the callback first; it returns the CallWrapper for the
        // call.
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query701M1, "query", queryBean, ids);
    }

    protected static final String PAGE_ID_List701M2 = "List701M2";

    public RestResult<RoomBookingReqEbo> viewFromList701M2Sync(RoomBookingReqEbo roomBookingReqEbo, Ids ids) {
        // Passes the booking request to viewSync for List701M2, with no action name.
        return viewSync(FUNC_CODE, PAGE_ID_List701M2, roomBookingReqEbo, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4HostUserOidInList701M2(String keyword, SortTypeEnum sortType, Ids ids) {
        // Puts hostUserOid, the sort type and the keyword into the suggest path for List701M2,
        // then reads the GET result as label/value pairs.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List701M2, "hostUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    protected static final String PAGE_ID_View701M3 = "View701M3";

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4HostUserOidInView701M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Same hostUserOid suggest, but under the View701M3 page id.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View701M3, "hostUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4CreateUserOidInView701M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Suggests values for the createUserOid field on View701M3.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View701M3, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4UpdateUserOidInView701M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Suggests values for the updateUserOid field on View701M3.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View701M3, "updateUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
}
