/*
 * REST client binding for DepartmentEbo records, built on SdtRsc. The system code and paths come
 * from string resources on the Context, and record path segments are built from depOidEnc. Paged
 * and single-record queries go through the base executeSync/executeAsync. Each named action builds
 * a path with makeResourcePath and issues a PUT on getOkHttpClient(), sending the record, an
 * argument object, or no body. Responses map to a record, list, map, tree or Void. Paired
 * get/suggest helpers return label/value lists for the workTimeSlots, managers, parentDeps and
 * calLists references.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ActiveTreeData;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.data.ChangeWorkTimeParamData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.data.DepartmentBatchChgDepCalendarListArgData;
import com.belvalia.hrs.android.data.DepartmentBatchChgDepCustWorkTimeArgData;
import com.belvalia.hrs.android.data.DepartmentBatchRemoveDepCalendarListArgData;
import com.belvalia.hrs.android.data.DepartmentBatchRemoveDepTimeSlotArgData;
import com.belvalia.hrs.android.data.DepartmentDeleteDepAndChildArgData;
import com.belvalia.hrs.android.data.DepartmentDeleteDepConfirmArgData;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentGetDepByTimeSlotArgData;
import com.belvalia.hrs.android.data.DepartmentListActiveArgData;
import com.belvalia.hrs.android.data.DepartmentListAvailableParentsArgData;
import com.belvalia.hrs.android.data.DepartmentListDepByCalListOidArgData;
import com.belvalia.hrs.android.data.DepartmentListManagedArgData;
import com.belvalia.hrs.android.data.DepartmentListParentArgData;
import com.belvalia.hrs.android.data.DepartmentMoveDepArgData;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.DepartmentRemoveDepTimeSlotArgData;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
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

public class DepartmentCoreRsc extends SdtRsc<DepartmentEbo, DepartmentQueryBean> {
    public DepartmentCoreRsc(Context context) {
        // Hands the entity class and query-bean class to SdtRsc, matching the generic parameters
        // of the class declaration.
        super(context, DepartmentEbo.class, DepartmentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the device locale cannot alter the code.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Taken from the Context's string resources, so the value is configured outside this
        // class.
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    /**
     * A null record gives "", and a null depOidEnc falls back to 0, giving "0/". Both branches are
     * cast to Object so the conditional has one type and append(Object) handles either. That
     * appends the value's string form and then a slash, so a depOidEnc of X yields "X/".
     */
    @Override
    protected String pkToPath(DepartmentEbo pk) {
        if (pk == null) {
            return "";
        }

        return new StringBuilder().append(pk.depOidEnc != null ? (Object) pk.depOidEnc : (Object) Integer.valueOf(0))
                .append("/").toString();
    }

    /**
     * The DepartmentEbo class literal selects the base overload that maps the response to one
     * record.
     */
    public RestResult<DepartmentEbo> executeForOneSync(final String originService, final String originUser,
            final String encSessionId, DepartmentQueryBean queryBean, Ids ids) {
        return executeSync(originService, originUser, encSessionId,
                            queryBean, DepartmentEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<DepartmentEbo> callback,
            String originService, final String originUser,
            final String encSessionId, DepartmentQueryBean queryBean, Ids ids) {
        return executeAsync(callback, originService, originUser, encSessionId,
                            queryBean, DepartmentEbo.class, ids);
    }

    /**
     * The TypeReference subclass keeps Page<DepartmentEbo> past erasure so the response can be
     * mapped to a page of records.
     */
    public RestResult<Page<DepartmentEbo>> executeSync(final String originService, final String originUser,
            final String encSessionId, DepartmentQueryBean queryBean, Ids ids) {
        return executeSync(originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<DepartmentEbo>> callBack,
            String originService, final String originUser,
            final String encSessionId, DepartmentQueryBean queryBean, Ids ids) {
        return executeAsync(callBack, originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    /**
     * Same call as executeSync; the two names are interchangeable.
     */
    public RestResult<Page<DepartmentEbo>> querySync(final String originService, final String originUser,
            final String encSessionId, DepartmentQueryBean queryBean, Ids ids) {
        return executeSync(originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    /**
     * Same call as executeAsync; the page is delivered to callBack instead of being returned.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<DepartmentEbo>> callBack,
            String originService, final String originUser,
            final String encSessionId, DepartmentQueryBean queryBean, Ids ids) {
        return executeAsync(callBack, originService, originUser, encSessionId,
                queryBean, new TypeReference<Page<DepartmentEbo>>() {}, ids);
    }

    /**
     * The record is used both to build the "activate" path through makeResourcePath and as the PUT
     * body. The response is mapped to a DepartmentEbo, and the RestResult is returned directly
     * rather than through a callback.
     */
    public RestResult<DepartmentEbo> activateSync(final String originService, final String originUser,
            DepartmentEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "activate", obj);

        return getOkHttpClient().put(path, obj, DepartmentEbo.class, ids);
    }

    /**
     * Same shape as activateSync, on the "deactivate" segment.
     */
    public RestResult<DepartmentEbo> deactivateSync(final String originService, final String originUser,
            DepartmentEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "deactivate", obj);

        return getOkHttpClient().put(path, obj, DepartmentEbo.class, ids);
    }

    /**
     * The path holds only the action name, so filtering comes only from the
     * DepartmentListActiveArgData body. The TypeReference maps the response to a List of records.
     */
    public RestResult<List<DepartmentEbo>> listActiveSync(final String originService, final String originUser,
            DepartmentListActiveArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "listActive");

        return getOkHttpClient().put(path, obj, new TypeReference<List<DepartmentEbo>>() {}, ids);
    }

    /**
     * Same argument-body pattern as listActiveSync, on "listParent".
     */
    public RestResult<List<DepartmentEbo>> listParentSync(final String originService, final String originUser,
            DepartmentListParentArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "listParent");

        return getOkHttpClient().put(path, obj, new TypeReference<List<DepartmentEbo>>() {}, ids);
    }

    /**
     * The result type is Void, so callers can check only the RestResult outcome; no entity value
     * is produced.
     */
    public RestResult<Void> deleteDepAndChildSync(final String originService, final String originUser,
            DepartmentDeleteDepAndChildArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "deleteDepAndChild");

        return getOkHttpClient().put(path, obj, Void.class, ids);
    }

    /**
     * Same argument-body PUT as deleteDepAndChildSync, but the response is mapped to a
     * DepartmentEbo instead of Void.
     */
    public RestResult<DepartmentEbo> deleteDepConfirmSync(final String originService, final String originUser,
            DepartmentDeleteDepConfirmArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "deleteDepConfirm");

        return getOkHttpClient().put(path, obj, DepartmentEbo.class, ids);
    }

    /**
     * Argument-body PUT whose response maps to a List of departments.
     */
    public RestResult<List<DepartmentEbo>> listAvailableParentsSync(final String originService, final String originUser,
            DepartmentListAvailableParentsArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "listAvailableParents");

        return getOkHttpClient().put(path, obj, new TypeReference<List<DepartmentEbo>>() {}, ids);
    }

    /**
     * Argument-body PUT on "listManaged" returning a List of departments.
     */
    public RestResult<List<DepartmentEbo>> listManagedSync(final String originService, final String originUser,
            DepartmentListManagedArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "listManaged");

        return getOkHttpClient().put(path, obj, new TypeReference<List<DepartmentEbo>>() {}, ids);
    }

    /**
     * Record-keyed action like activateSync: obj builds the "refreshEmpNum" path and is also sent
     * as the body.
     */
    public RestResult<DepartmentEbo> refreshEmpNumSync(final String originService, final String originUser,
            DepartmentEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "refreshEmpNum", obj);

        return getOkHttpClient().put(path, obj, DepartmentEbo.class, ids);
    }

    /**
     * Record-keyed action on "approveManager", with the same path-and-body use of obj.
     */
    public RestResult<DepartmentEbo> approveManagerSync(final String originService, final String originUser,
            DepartmentEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "approveManager", obj);

        return getOkHttpClient().put(path, obj, DepartmentEbo.class, ids);
    }

    /**
     * Record-keyed action on "rejectManager", the counterpart of approveManagerSync.
     */
    public RestResult<DepartmentEbo> rejectManagerSync(final String originService, final String originUser,
            DepartmentEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "rejectManager", obj);

        return getOkHttpClient().put(path, obj, DepartmentEbo.class, ids);
    }

    /**
     * Sends a null body and puts no record in the path, so the request depends only on
     * originService, originUser and ids.
     */
    public RestResult<Void> skipSync(final String originService, final String originUser,
            Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "skip");

        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * Bodiless PUT whose response is mapped to a List of Integer through a TypeReference.
     */
    public RestResult<List<Integer>> listManagerOidSync(final String originService, final String originUser,
            Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "listManagerOid");

        return getOkHttpClient().put(path, null, new TypeReference<List<Integer>>() {}, ids);
    }

    /**
     * Bodiless PUT; the TypeReference maps the response to a Map from String keys to Integer
     * values.
     */
    public RestResult<Map<String, Integer>> getDepNameLevelMapSync(final String originService, final String originUser,
            Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "getDepNameLevelMap");

        return getOkHttpClient().put(path, null, new TypeReference<Map<String, Integer>>() {}, ids);
    }

    /**
     * Bodiless PUT mapped to a single ActiveTreeData object.
     */
    public RestResult<ActiveTreeData> getActiveTreeWithPermissionSync(final String originService, final String originUser,
            Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "getActiveTreeWithPermission");

        return getOkHttpClient().put(path, null, ActiveTreeData.class, ids);
    }

    /**
     * Bodiless PUT with a Void result, in the same form as skipSync.
     */
    public RestResult<Void> refreshListEmpNumSync(final String originService, final String originUser,
            Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "refreshListEmpNum");

        return getOkHttpClient().put(path, null, Void.class, ids);
    }

    /**
     * Record-keyed action like refreshEmpNumSync, on "refreshEmpNumBottomUp".
     */
    public RestResult<DepartmentEbo> refreshEmpNumBottomUpSync(final String originService, final String originUser,
            DepartmentEbo obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "refreshEmpNumBottomUp", obj);

        return getOkHttpClient().put(path, obj, DepartmentEbo.class, ids);
    }

    /**
     * Argument-body PUT with a Void result.
     */
    public RestResult<Void> moveDepSync(final String originService, final String originUser,
            DepartmentMoveDepArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "moveDep");

        return getOkHttpClient().put(path, obj, Void.class, ids);
    }

    /**
     * Here the path key and the body differ, which no other action in this class does. pk is
     * passed to makeResourcePath to address the department, while paramData, not pk, is the PUT
     * body. The response is mapped to a DepartmentEbo.
     */
    public RestResult<DepartmentEbo> changeCustWorkTimeSync(final String originService, final String originUser,
            DepartmentEbo pk, ChangeWorkTimeParamData paramData, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "changeCustWorkTime", pk);

        return getOkHttpClient().put(path, paramData, DepartmentEbo.class, ids);
    }

    /**
     * Argument-body PUT with a Void result; the batch contents come entirely from obj.
     */
    public RestResult<Void> batchChgDepCustWorkTimeSync(final String originService, final String originUser,
            DepartmentBatchChgDepCustWorkTimeArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "batchChgDepCustWorkTime");

        return getOkHttpClient().put(path, obj, Void.class, ids);
    }

    /**
     * Argument-body PUT with a Void result.
     */
    public RestResult<Void> removeDepTimeSlotSync(final String originService, final String originUser,
            DepartmentRemoveDepTimeSlotArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "removeDepTimeSlot");

        return getOkHttpClient().put(path, obj, Void.class, ids);
    }

    /**
     * Batch form, with an argument body and a Void result.
     */
    public RestResult<Void> batchRemoveDepTimeSlotSync(final String originService, final String originUser,
            DepartmentBatchRemoveDepTimeSlotArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "batchRemoveDepTimeSlot");

        return getOkHttpClient().put(path, obj, Void.class, ids);
    }

    /**
     * Argument-body PUT whose response maps to a List of departments.
     */
    public RestResult<List<DepartmentEbo>> getDepByTimeSlotSync(final String originService, final String originUser,
            DepartmentGetDepByTimeSlotArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "getDepByTimeSlot");

        return getOkHttpClient().put(path, obj, new TypeReference<List<DepartmentEbo>>() {}, ids);
    }

    /**
     * Argument-body PUT with a Void result.
     */
    public RestResult<Void> batchChgDepCalendarListSync(final String originService, final String originUser,
            DepartmentBatchChgDepCalendarListArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "batchChgDepCalendarList");

        return getOkHttpClient().put(path, obj, Void.class, ids);
    }

    /**
     * Argument-body PUT with a Void result.
     */
    public RestResult<Void> batchRemoveDepCalendarListSync(final String originService, final String originUser,
            DepartmentBatchRemoveDepCalendarListArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "batchRemoveDepCalendarList");

        return getOkHttpClient().put(path, obj, Void.class, ids);
    }

    /**
     * Argument-body PUT whose response maps to a List of departments.
     */
    public RestResult<List<DepartmentEbo>> listDepByCalListOidSync(final String originService, final String originUser,
            DepartmentListDepByCalListOidArgData obj, Ids ids) {
        final String path = makeResourcePath(originService, originUser,
                "listDepByCalListOid");

        return getOkHttpClient().put(path, obj, new TypeReference<List<DepartmentEbo>>() {}, ids);
    }

    /**
     * Declared to throw Exception. Returns workTimeSlots reference entries as label/value pairs
     * with Integer values, filtered by a CustWorkTimeSlotQueryBean and ordered by sortType.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getWorkTimeSlotList(final String originService, final String originUser,
            CustWorkTimeSlotQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(originService, originUser,
                "workTimeSlots", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Suggest form: makeSuggestPath puts the sort order and keyword into the path, and the list is
     * fetched with GET instead of through getFkListSync.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestWorkTimeSlotList(final String originService, final String originUser,
            SortTypeEnum sortType, String keyword, Ids ids) {
        final String path = makeSuggestPath(originService, originUser, "workTimeSlots", sortType, keyword);

        final TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, type, ids);
    }

    /**
     * Managers reference list, filtered by an EmployeeQueryBean; declared to throw Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList(final String originService, final String originUser,
            EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(originService, originUser,
                "managers", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Suggest counterpart of getManagerList, fetched with GET on the "managers" suggest path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestManagerList(final String originService, final String originUser,
            SortTypeEnum sortType, String keyword, Ids ids) {
        final String path = makeSuggestPath(originService, originUser, "managers", sortType, keyword);

        final TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, type, ids);
    }

    /**
     * Parent-department reference list, filtered by a DepartmentQueryBean, the same query type
     * this resource uses for its own records.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getParentDepList(final String originService, final String originUser,
            DepartmentQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(originService, originUser,
                "parentDeps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Suggest counterpart of getParentDepList, fetched with GET on the "parentDeps" path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestParentDepList(final String originService, final String originUser,
            SortTypeEnum sortType, String keyword, Ids ids) {
        final String path = makeSuggestPath(originService, originUser, "parentDeps", sortType, keyword);

        final TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, type, ids);
    }

    /**
     * calLists reference list, filtered by a CalendarListQueryBean; declared to throw Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getCalListList(final String originService, final String originUser,
            CalendarListQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(originService, originUser,
                "calLists", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    /**
     * Suggest counterpart of getCalListList, fetched with GET on the "calLists" path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCalListList(final String originService, final String originUser,
            SortTypeEnum sortType, String keyword, Ids ids) {
        final String path = makeSuggestPath(originService, originUser, "calLists", sortType, keyword);

        final TypeReference type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(path, type, ids);
    }

}
