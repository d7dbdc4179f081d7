/*
 * REST client wrappers for the RMS702M function, which works on rooms (RoomEbo with RoomQueryBean
 * criteria). Unlike the booking-request functions, it inherits its helpers from RoomRsc. Calls
 * follow the screens: query and create on Query702M1; view, update and batch deleteBb on
 * List702M2; update and user-field suggestions on View702M3; save on the create and update pages;
 * and a menu-level execute. Each call builds a path from FUNC_CODE, a page id and an action or
 * field name. Sync forms return the RestResult, and Async forms take the callback first and return
 * a CallWrapper.
 */
package com.cydador.rms.android.resource;

import android.content.Context;

import com.cydador.rms.android.data.RoomEbo;
import com.cydador.rms.android.data.RoomQueryBean;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class RMS702MCoreRsc extends RoomRsc {

    public static final String FUNC_CODE = "RMS702M";

    public static final String ADOPTED_FUNC_CODE = "RMS702M";

    public RMS702MCoreRsc(Context context) {
        super(context);
    }

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query702M1 = "Query702M1";

    public RestResult<Page<RoomEbo>>
    queryFromQuery702M1Sync(RoomQueryBean queryBean, Ids ids) {
        // Runs the query action of Query702M1 and returns one Page of rooms.
        return querySync(FUNC_CODE, PAGE_ID_Query702M1, "query", queryBean, ids);
    }

    public CallWrapper
    queryFromQuery702M1Async(OkHttpApiCallback<Page<RoomEbo>> callback,
                             RoomQueryBean queryBean, Ids ids) {
        return queryAsync(callback, FUNC_CODE, PAGE_ID_Query702M1, "query", queryBean, ids);
    }

    public RestResult<RoomEbo> createFromQuery702M1Sync(Ids ids) {
        // Calls create on Query702M1 with only the ids and gets back a RoomEbo.
        return createSync(FUNC_CODE, PAGE_ID_Query702M1, "create", ids);
    }

    protected static final String PAGE_ID_List702M2 = "List702M2";

    public RestResult<RoomEbo> viewFromList702M2Sync(RoomEbo roomEbo, Ids ids) {
        // Passes the room to viewSync for List702M2, with no action name.
        return viewSync(FUNC_CODE, PAGE_ID_List702M2, roomEbo, ids);
    }

    public RestResult<RoomEbo> updateFromList702M2Sync(RoomEbo roomEbo, Ids ids) {
        // Sends the room to the update action of List702M2.
        return updateSync(FUNC_CODE, PAGE_ID_List702M2, "update", roomEbo, ids);
    }

    public RestResult<Void>
    deleteBbFromList702M2Sync(BatchArgData<String> batchArgData, Ids ids) {
        // Uses makeResourcePath, and the batch data is sent with PUT. Void.class means no response
        // body type is read.
        String url = makeResourcePath(FUNC_CODE, PAGE_ID_List702M2, "deleteBb");
        return getOkHttpClient().put(url, batchArgData, Void.class, ids);
    }

    protected static final String PAGE_ID_View702M3 = "View702M3";

    public RestResult<RoomEbo> updateFromView702M3Sync(RoomEbo roomEbo, Ids ids) {
        // Same update action as on the list page, under View702M3.
        return updateSync(FUNC_CODE, PAGE_ID_View702M3, "update", roomEbo, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4CreateUserOidInView702M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Puts createUserOid, the sort type and the keyword into the suggest path, then reads the
        // GET result as label/value pairs through a TypeReference.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View702M3, "createUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>>
    memberSuggest4UpdateUserOidInView702M3(String keyword, SortTypeEnum sortType, Ids ids) {
        // Same suggest request for the updateUserOid field.
        String url = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View702M3, "updateUserOid", sortType, keyword);
        return getOkHttpClient().get(url, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    protected static final String PAGE_ID_Create702M4 = "Create702M4";

    public RestResult<RoomEbo> saveFromCreate702M4Sync(RoomEbo roomEbo, Ids ids) {
        // RoomEbo.class tells saveSync which type to read back from the save action of
        // Create702M4.
        return saveSync(FUNC_CODE, PAGE_ID_Create702M4, "save", roomEbo, RoomEbo.class, ids);
    }

    protected static final String PAGE_ID_Update702M4 = "Update702M4";

    public RestResult<RoomEbo> saveFromUpdate702M4Sync(RoomEbo roomEbo, Ids ids) {
        // Same save call, under the Update702M4 page id.
        return saveSync(FUNC_CODE, PAGE_ID_Update702M4, "save", roomEbo, RoomEbo.class, ids);
    }

    public RestResult<Page<RoomEbo>> execute702MFromMenuSync(RoomQueryBean queryBean, Ids ids) {
        // Runs execute702M under the literal page "Menu", with room criteria, and returns a Page
        // of rooms.
        return executeSync(FUNC_CODE, "Menu", "execute702M", queryBean, ids);
    }

    public CallWrapper
    execute702MFromMenuAsync(OkHttpApiCallback<Page<RoomEbo>> callback,
                             RoomQueryBean queryBean, Ids ids) {
        // Async form of execute702MFromMenuSync, with the callback first.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute702M", queryBean, ids);
    }
}
