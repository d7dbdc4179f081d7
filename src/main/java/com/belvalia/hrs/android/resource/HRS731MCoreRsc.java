/*
 * Client-side REST bindings for function HRS731M. They read active employees and an active
 * department tree, send batch changes and removals of calendar lists for employees and
 * departments, and drive the list, view, create, update, query and menu pages for calendar-list
 * records. Direct service calls build a path with makeRestApiPath from FUNC_CODE and a service
 * name, then go through getOkHttpClient: GET for the two reads and PUT with a body for the four
 * batch calls. Each has an Async form that hands the result to an OkHttpApiCallback and returns a
 * CallWrapper, and a Sync form that returns a RestResult. The page-level methods delegate to
 * helpers inherited from CalendarListRsc, each tagged with a page id.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.data.DepartmentBatchChgDepCalendarListArgData;
import com.belvalia.hrs.android.data.DepartmentBatchRemoveDepCalendarListArgData;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.EmployeeBatchChgEmpCalendarListArgData;
import com.belvalia.hrs.android.data.EmployeeBatchRemoveEmpCalendarListArgData;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HRS731MCoreRsc extends CalendarListRsc {
    /**
     * Same value as FUNC_CODE; no method in this class reads it.
     */
    public static final String ADOPTED_FUNC_CODE = "HRS731M";

    public static final String FUNC_CODE = "HRS731M";
    /**
     * Page ids passed as the page argument of the inherited helpers below; the menu calls use the
     * literal Menu instead of PAGE_ID_Menu000W1.
     */
    protected final static String PAGE_ID_Create731M3 = "Create731M3";
    protected final static String PAGE_ID_List731M1 = "List731M1";
    protected final static String PAGE_ID_Menu000W1 = "Menu000W1";
    protected final static String PAGE_ID_Query731M5 = "Query731M5";
    protected final static String PAGE_ID_Update731M4 = "Update731M4";
    protected final static String PAGE_ID_View731M2 = "View731M2";

    public HRS731MCoreRsc(Context context) {
        super(context);
    }

    /**
     * [ServiceMethod]listActiveEmp
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper listActiveEmpAsync(Ids ids,
            OkHttpApiCallback<SkyListWrapper<EmployeeEbo>> callback) {
        // Sent as a GET with no body, so ids is the only input besides the path.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "listActiveEmp");
        // An anonymous subclass keeps SkyListWrapper<EmployeeEbo> intact at runtime, so Jackson
        // can decode typed employees instead of untyped maps.
        final TypeReference<SkyListWrapper<EmployeeEbo>> typeReference = new TypeReference<SkyListWrapper<EmployeeEbo>>() {
        };

        return getOkHttpClient().getFG(callback, apiUrl,
                typeReference, ids);
    }

    /**
     * Synchronous form of listActiveEmpAsync; it uses the same path and type and returns the
     * RestResult instead of calling back.
     */
    public RestResult<SkyListWrapper<EmployeeEbo>> listActiveEmpSync(Ids ids) {
        final String apiUrl = makeRestApiPath(FUNC_CODE, "listActiveEmp");
        final TypeReference<SkyListWrapper<EmployeeEbo>> typeReference = new TypeReference<SkyListWrapper<EmployeeEbo>>() {
        };

        return getOkHttpClient().get(apiUrl, typeReference, ids);
    }

    /**
     * [ServiceMethod]getActiveTree
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper listActiveAsync(Integer id, Ids ids,
            OkHttpApiCallback<List<DepartmentEbo>> callback) {
        // id goes to makeRestApiPath as an extra argument after the service name. Despite the
        // listActive method names, the service requested is getActiveTree.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "getActiveTree", id);
        // Decoded as a plain List of DepartmentEbo, not wrapped in a SkyListWrapper as
        // listActiveEmp is.
        final TypeReference<List<DepartmentEbo>> typeReference = new TypeReference<List<DepartmentEbo>>() {
        };

        return getOkHttpClient().getFG(callback, apiUrl,
                typeReference, ids);
    }

    /**
     * Synchronous form; it builds the same getActiveTree path from id and returns the decoded list
     * in a RestResult.
     */
    public RestResult<List<DepartmentEbo>> listActiveSync(Integer id, Ids ids) {
        final String apiUrl = makeRestApiPath(FUNC_CODE, "getActiveTree", id);
        final TypeReference<List<DepartmentEbo>> typeReference = new TypeReference<List<DepartmentEbo>>() {
        };

        return getOkHttpClient().get(apiUrl, typeReference, ids);
    }

    /**
     * [ServiceMethod]batchChgEmpCalendarList
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper batchChgEmpCalendarListAsync(EmployeeBatchChgEmpCalendarListArgData body,
            Ids ids, OkHttpApiCallback<Void> callback) {
        // The batch services send body as the PUT payload under their own service name.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchChgEmpCalendarList");
        // Typed Void to match the OkHttpApiCallback<Void> parameter, so the callback receives no
        // typed value.
        final TypeReference<Void> typeReference = new TypeReference<Void>() {
        };

        return getOkHttpClient().putFG(callback, apiUrl,
                body, typeReference, ids);
    }

    public RestResult<Object> batchChgEmpCalendarListSync(
            EmployeeBatchChgEmpCalendarListArgData body, Ids ids) {
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchChgEmpCalendarList");

        // The sync form passes Object.class instead of a TypeReference, so its RestResult<Object>
        // holds whatever untyped value the response maps to, unlike the Void-typed async form.
        return getOkHttpClient().put(apiUrl, body, Object.class, ids);
    }

    /**
     * [ServiceMethod]batchChgDepCalendarList
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper batchChgDepCalendarListAsync(
            DepartmentBatchChgDepCalendarListArgData body, Ids ids, OkHttpApiCallback<Void> callback) {
        // Same PUT shape as batchChgEmpCalendarList, with a department argument type and its own
        // service name.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchChgDepCalendarList");
        final TypeReference<Void> typeReference = new TypeReference<Void>() {
        };

        return getOkHttpClient().putFG(callback, apiUrl,
                body, typeReference, ids);
    }

    public RestResult<Object> batchChgDepCalendarListSync(
            DepartmentBatchChgDepCalendarListArgData body, Ids ids) {
        // Sync form; async and sync must keep the service name batchChgDepCalendarList identical
        // to reach the same endpoint.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchChgDepCalendarList");

        return getOkHttpClient().put(apiUrl, body, Object.class, ids);
    }

    /**
     * [ServiceMethod]batchRemoveEmpCalendarList
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper batchRemoveEmpCalendarListAsync(
            EmployeeBatchRemoveEmpCalendarListArgData body, Ids ids, OkHttpApiCallback<Void> callback) {
        // Same PUT shape as the change services, under the service name
        // batchRemoveEmpCalendarList.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchRemoveEmpCalendarList");
        final TypeReference<Void> typeReference = new TypeReference<Void>() {
        };

        return getOkHttpClient().putFG(callback, apiUrl,
                body, typeReference, ids);
    }

    public RestResult<Object> batchRemoveEmpCalendarListSync(
            EmployeeBatchRemoveEmpCalendarListArgData body, Ids ids) {
        // Decodes into Object.class like the other batch sync forms.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchRemoveEmpCalendarList");

        return getOkHttpClient().put(apiUrl, body, Object.class, ids);
    }

    /**
     * [ServiceMethod]batchRemoveDepCalendarList
     *
     * @param ids Miscellaneous attributes for this API.
     */
    public CallWrapper batchRemoveDepCalendarListAsync(
            DepartmentBatchRemoveDepCalendarListArgData body, Ids ids, OkHttpApiCallback<Void> callback) {
        // Department variant of the remove call; only the argument type and service name differ
        // from batchRemoveEmpCalendarListAsync.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchRemoveDepCalendarList");
        final TypeReference<Void> typeReference = new TypeReference<Void>() {
        };

        return getOkHttpClient().putFG(callback, apiUrl,
                body, typeReference, ids);
    }

    public RestResult<Object> batchRemoveDepCalendarListSync(
            DepartmentBatchRemoveDepCalendarListArgData body, Ids ids) {
        // Sync form of batchRemoveDepCalendarList, returning RestResult<Object>.
        final String apiUrl = makeRestApiPath(FUNC_CODE, "batchRemoveDepCalendarList");

        return getOkHttpClient().put(apiUrl, body, Object.class, ids);
    }

    /**
     * Developer Comment: Call view API on List page.
     */
    public RestResult<CalendarListEbo> viewFromList731M1Sync(CalendarListEbo bean, Ids ids) {
        // viewSync takes no service name, unlike updateSync and saveSync below; only the page id
        // and bean identify the request.
        return viewSync(this.FUNC_CODE, PAGE_ID_List731M1, bean, ids);
    }

    /**
     * Developer Comment: Call activate API on View page.
     */
    public RestResult<CalendarListEbo> activateFromView731M2Sync(CalendarListEbo bean, Ids ids) {
        // activateSync and deactivateSync also take just the page id and bean, with no service
        // name.
        return activateSync(this.FUNC_CODE, PAGE_ID_View731M2, bean, ids);
    }

    /**
     * Developer Comment: Call deactivate API on View page.
     */
    public RestResult<CalendarListEbo> deactivateFromView731M2Sync(CalendarListEbo bean, Ids ids) {
        return deactivateSync(this.FUNC_CODE, PAGE_ID_View731M2, bean, ids);
    }

    /**
     * Developer Comment: Call update API on View page.
     */
    public RestResult<CalendarListEbo> updateFromView731M2Sync(CalendarListEbo bean, Ids ids) {
        // The View page sends its edits through the service update, while the Create and Update
        // pages use save.
        return updateSync(this.FUNC_CODE, PAGE_ID_View731M2, "update", bean, ids);
    }

    /**
     * Developer Comment: Call save API on Create page.
     */
    public RestResult<CalendarListEbo> saveFromCreate731M3Sync(CalendarListEbo bean, Ids ids) {
        // Create and Update pages both call the service save; only the page id differs, and
        // CalendarListEbo.class sets the type the saved record is decoded into.
        return saveSync(this.FUNC_CODE, PAGE_ID_Create731M3, "save", bean, CalendarListEbo.class, ids);
    }

    /**
     * Developer Comment: Call save API on Update page.
     */
    public RestResult<CalendarListEbo> saveFromUpdate731M4Sync(CalendarListEbo bean, Ids ids) {
        return saveSync(this.FUNC_CODE, PAGE_ID_Update731M4, "save", bean, CalendarListEbo.class, ids);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public RestResult<Page<CalendarListEbo>> queryFromQuery731M5Sync(CalendarListQueryBean bean,
            Ids ids) {
        // querySync and queryAsync share the Query731M5 page id and the service name query, so the
        // two forms hit the same endpoint.
        return querySync(this.FUNC_CODE, PAGE_ID_Query731M5, "query", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Query page.
     */
    public CallWrapper queryFromQuery731M5Async(
            OkHttpApiCallback<Page<CalendarListEbo>> callback, CalendarListQueryBean bean, Ids ids) {
        // The page-level async methods take the callback first, the reverse of the service methods
        // above, which take it last.
        return queryAsync(callback, this.FUNC_CODE, PAGE_ID_Query731M5, "query", bean, ids);
    }

    /**
     * Developer Comment: Call create API on Query page.
     */
    public RestResult<CalendarListEbo> createFromQuery731M5Sync(Ids ids) {
        // Sends no bean; the request is identified only by the page id, the service name create
        // and ids.
        return createSync(FUNC_CODE, PAGE_ID_Query731M5, "create", ids);
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public RestResult<Page<CalendarListEbo>> execute731MFromMenuSync(CalendarListQueryBean bean,
            Ids ids) {
        // Menu entry point using the literal page Menu and the service name execute731M; it is
        // decoded as a Page like the query calls.
        return executeSync(FUNC_CODE, "Menu", "execute731M", bean, ids);
    }

    /**
     * Developer Comment: Call query API on Menu page.
     */
    public CallWrapper execute731MFromMenuAsync(
            OkHttpApiCallback<Page<CalendarListEbo>> callback, CalendarListQueryBean bean, Ids ids) {
        // Async form of the menu call; the callback comes first, followed by the same arguments as
        // execute731MFromMenuSync.
        return executeAsync(callback, FUNC_CODE, "Menu", "execute731M", bean, ids);
    }

}
