package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.data.DepartmentBatchChgDepCustWorkTimeArgData;
import com.belvalia.hrs.android.data.DepartmentBatchRemoveDepTimeSlotArgData;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentGetDepByTimeSlotArgData;
import com.belvalia.hrs.android.data.DepartmentRemoveDepTimeSlotArgData;
import com.belvalia.hrs.android.data.EmployeeBatchChgEmpCustWorkTimeArgData;
import com.belvalia.hrs.android.data.EmployeeBatchRemoveEmpTimeSlotArgData;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeGetEmpByTimeSlotArgData;
import com.belvalia.hrs.android.data.EmployeeRemoveEmpTimeSlotArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

  /**
   * Client resource for HRS780M custom work time slots: it offers standard page operations plus
   * batch endpoints that assign or remove slots for employees and departments.
   */
  public class HRS780MCoreRsc extends CustWorkTimeSlotRsc {

    /**
     * The batch endpoints below spell "HRS780M" inline rather than use this constant, so a rename
     * must update both.
     */
    public static final String FUNC_CODE = "HRS780M";
    /* Function adopting current function. */
    public static final String ADOPTED_FUNC_CODE = "HRS780M";

    protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

    protected static final String PAGE_ID_Query780M1 = "Query780M1";

    protected static final String PAGE_ID_List780M2 = "List780M2";

    protected static final String PAGE_ID_View780M3 = "View780M3";

    protected static final String PAGE_ID_Create780M4 = "Create780M4";

    protected static final String PAGE_ID_Update780M5 = "Update780M5";

    public HRS780MCoreRsc(Context context) {
        super(context);
    }

    //BEGIN List active employees
    public CallWrapper listActiveEmpAsync(Ids ids, OkHttpApiCallback<SkyListWrapper<EmployeeEbo>> callback) {
      // The path is built from the function and the action only, so the active-employee list is
      // not scoped to any page.
      String path = makeRestApiPath(FUNC_CODE, "listActiveEmp");
      TypeReference<SkyListWrapper<EmployeeEbo>> typeRef = new TypeReference<SkyListWrapper<EmployeeEbo>>() {};
      // getFG runs the request asynchronously and reports to the callback.
      return getOkHttpClient().getFG(callback, path, typeRef, ids);
    }

    public RestResult<SkyListWrapper<EmployeeEbo>> listActiveEmpSync(Ids ids) {
      String path = makeRestApiPath(FUNC_CODE, "listActiveEmp");
      TypeReference<SkyListWrapper<EmployeeEbo>> typeRef = new TypeReference<SkyListWrapper<EmployeeEbo>>() {};
      return getOkHttpClient().get(path, typeRef, ids);
    }
    //END List active employees

    //BEGIN Get active department tree
    public CallWrapper listActiveAsync(Integer oid, Ids ids, OkHttpApiCallback<List<DepartmentEbo>> callback) {
      // The department oid becomes a path segment identifying the tree root.
      String path = makeRestApiPath("HRS780M", "getActiveTree", oid);
      TypeReference<List<DepartmentEbo>> typeRef = new TypeReference<List<DepartmentEbo>>() {};
      return getOkHttpClient().getFG(callback, path, typeRef, ids);
    }

    public RestResult<List<DepartmentEbo>> listActiveSync(Integer oid, Ids ids) {
      String path = makeRestApiPath("HRS780M", "getActiveTree", oid);
      TypeReference<List<DepartmentEbo>> typeRef = new TypeReference<List<DepartmentEbo>>() {};
      return getOkHttpClient().get(path, typeRef, ids);
    }
    //END Get active department tree

    //BEGIN Multiple Emps Update their customized work time of specified time slot
    public CallWrapper batchChgEmpCustWorkTimeAsync(EmployeeBatchChgEmpCustWorkTimeArgData employeeBatchChgEmpCustWorkTimeArgData, Ids ids, OkHttpApiCallback<Void> callback) {
      // Uses PUT with no response body expected; the callback receives Void.
      String path = makeRestApiPath("HRS780M", "batchChgEmpCustWorkTime");
      TypeReference<Void> typeRef = new TypeReference<Void>() {};
      return getOkHttpClient().putFG(callback, path, employeeBatchChgEmpCustWorkTimeArgData, typeRef, ids);
    }

    public RestResult<Object> batchChgEmpCustWorkTimeSync(EmployeeBatchChgEmpCustWorkTimeArgData employeeBatchChgEmpCustWorkTimeArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "batchChgEmpCustWorkTime");
      // The sync form reads the reply as a plain Object because no typed body is expected.
      return getOkHttpClient().put(path, employeeBatchChgEmpCustWorkTimeArgData, Object.class, ids);
    }
    //END Multiple Emps Update their customized work time of specified time slot


    //BEGIN Multiple Depts Update their customized work time of specified time slot
    public CallWrapper batchChgDepCustWorkTimeAsync(DepartmentBatchChgDepCustWorkTimeArgData departmentBatchChgDepCustWorkTimeArgData, Ids ids, OkHttpApiCallback<Void> callback) {
      String path = makeRestApiPath("HRS780M", "batchChgDepCustWorkTime");
      TypeReference<Void> typeRef = new TypeReference<Void>() {};
      return getOkHttpClient().putFG(callback, path, departmentBatchChgDepCustWorkTimeArgData, typeRef, ids);
    }

    public RestResult<Object> batchChgDepCustWorkTimeSync(DepartmentBatchChgDepCustWorkTimeArgData departmentBatchChgDepCustWorkTimeArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "batchChgDepCustWorkTime");
      return getOkHttpClient().put(path, departmentBatchChgDepCustWorkTimeArgData, Object.class, ids);
    }
    //END Multiple Depts Update their customized work time of specified time slot

    //BEGIN Remove emp time slot
    public CallWrapper removeEmpTimeSlotAsync(EmployeeRemoveEmpTimeSlotArgData employeeRemoveEmpTimeSlotArgData, Ids ids, OkHttpApiCallback<Void> callback) {
      // The server path is "removeEmpSlotTime", a different word order from the method name, so
      // keep the string as written.
      String path = makeRestApiPath("HRS780M", "removeEmpSlotTime");
      TypeReference<Void> typeRef = new TypeReference<Void>() {};
      return getOkHttpClient().putFG(callback, path, employeeRemoveEmpTimeSlotArgData, typeRef, ids);
    }

    public RestResult<Object> removeEmpTimeSlotSync(EmployeeRemoveEmpTimeSlotArgData employeeRemoveEmpTimeSlotArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "removeEmpSlotTime");
      return getOkHttpClient().put(path, employeeRemoveEmpTimeSlotArgData, Object.class, ids);
    }
    //END Remove emp time slot

    //BEGIN Remove Dept time slot
    public CallWrapper removeDepTimeSlotAsync(DepartmentRemoveDepTimeSlotArgData departmentRemoveDepTimeSlotArgData, Ids ids, OkHttpApiCallback<Void> callback) {
      // The server path is "removeDepSlotTime", which also differs from the method name.
      String path = makeRestApiPath("HRS780M", "removeDepSlotTime");
      TypeReference<Void> typeRef = new TypeReference<Void>() {};
      return getOkHttpClient().putFG(callback, path, departmentRemoveDepTimeSlotArgData, typeRef, ids);
    }

    public RestResult<Object> removeDepTimeSlotSync(DepartmentRemoveDepTimeSlotArgData departmentRemoveDepTimeSlotArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "removeDepSlotTime");
      return getOkHttpClient().put(path, departmentRemoveDepTimeSlotArgData, Object.class, ids);
    }
    //END Remove Dept time slot

    //BEGIN Multiple Emps remove their customized work time of specified time slot
    public CallWrapper batchRemoveEmpTimeSlotAsync(EmployeeBatchRemoveEmpTimeSlotArgData employeeBatchRemoveEmpTimeSlotArgData, Ids ids, OkHttpApiCallback<Void> callback) {
      // Removes slot assignments for several employees in one PUT.
      String path = makeRestApiPath("HRS780M", "batchRemoveEmpTimeSlot");
      TypeReference<Void> typeRef = new TypeReference<Void>() {};
      return getOkHttpClient().putFG(callback, path, employeeBatchRemoveEmpTimeSlotArgData, typeRef, ids);
    }

    public RestResult<Object> batchRemoveEmpTimeSlotSync(EmployeeBatchRemoveEmpTimeSlotArgData employeeBatchRemoveEmpTimeSlotArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "batchRemoveEmpTimeSlot");
      return getOkHttpClient().put(path, employeeBatchRemoveEmpTimeSlotArgData, Object.class, ids);
    }
    //END Multiple Emps  remove their customized work time of specified time slot

    //BEGIN Multiple Depts remove their customized work time of specified time slot
    public CallWrapper batchRemoveDepTimeSlotAsync(DepartmentBatchRemoveDepTimeSlotArgData departmentBatchRemoveDepTimeSlotArgData, Ids ids, OkHttpApiCallback<Void> callback) {
      // Removes slot assignments for several departments in one PUT.
      String path = makeRestApiPath("HRS780M", "batchRemoveDepTimeSlot");
      TypeReference<Void> typeRef = new TypeReference<Void>() {};
      return getOkHttpClient().putFG(callback, path, departmentBatchRemoveDepTimeSlotArgData, typeRef, ids);
    }

    public RestResult<Object> batchRemoveDepTimeSlotSync(DepartmentBatchRemoveDepTimeSlotArgData departmentBatchRemoveDepTimeSlotArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "batchRemoveDepTimeSlot");
      return getOkHttpClient().put(path, departmentBatchRemoveDepTimeSlotArgData, Object.class, ids);
    }
    //END Multiple Depts remove their customized work time of specified time slot

    //BEGIN Get Emps from specified time slot
    public CallWrapper getEmpByTimeSlotAsync(EmployeeGetEmpByTimeSlotArgData employeeGetEmpByTimeSlotArgData, Ids ids, OkHttpApiCallback<List<EmployeeEbo>> callback) {
      // This is a read but uses POST so the argument object can travel in the body.
      String path = makeRestApiPath("HRS780M", "getEmpByTimeSlot");
      TypeReference<List<EmployeeEbo>> typeRef = new TypeReference<List<EmployeeEbo>>() {};
      return getOkHttpClient().postFG(callback, path, employeeGetEmpByTimeSlotArgData, typeRef, ids);
    }

    public RestResult<List<EmployeeEbo>> getEmpByTimeSlotSync(EmployeeGetEmpByTimeSlotArgData employeeGetEmpByTimeSlotArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "getEmpByTimeSlot");
      TypeReference<List<EmployeeEbo>> typeRef = new TypeReference<List<EmployeeEbo>>() {};
      return getOkHttpClient().post(path, employeeGetEmpByTimeSlotArgData, typeRef, ids);
    }
    //END Get Emps from specified time slot

    //BEGIN Get Deps from specified time slot
    public CallWrapper getDepByTimeSlotAsync(DepartmentGetDepByTimeSlotArgData departmentGetDepByTimeSlotArgData, Ids ids, OkHttpApiCallback<List<DepartmentEbo>> callback) {
      // Also uses POST with the argument in the body, returning the departments on the slot.
      String path = makeRestApiPath("HRS780M", "getDepByTimeSlot");
      TypeReference<List<DepartmentEbo>> typeRef = new TypeReference<List<DepartmentEbo>>() {};
      return getOkHttpClient().postFG(callback, path, departmentGetDepByTimeSlotArgData, typeRef, ids);
    }

    public RestResult<List<DepartmentEbo>> getDepByTimeSlotSync(DepartmentGetDepByTimeSlotArgData departmentGetDepByTimeSlotArgData, Ids ids) {
      String path = makeRestApiPath("HRS780M", "getDepByTimeSlot");
      TypeReference<List<DepartmentEbo>> typeRef = new TypeReference<List<DepartmentEbo>>() {};
      return getOkHttpClient().post(path, departmentGetDepByTimeSlotArgData, typeRef, ids);
    }
    //END Get Deps from specified time slot


    // Query780M1
    // Operation: query

    /**
     * Query the paged collection of {@link CustWorkTimeSlotEbo} objects. Public fields of
     * the query bean are used as query conditions.
     *
     * @param query
     *            Search bean.
     * @param ids
     *            Request paging and sorting information.
     * @return A result containing a {@link Page} instance of {@link CustWorkTimeSlotEbo}.
     */

    public RestResult<Page<CustWorkTimeSlotEbo>> queryFromQuery780M1Sync(
            CustWorkTimeSlotQueryBean query, Ids ids) {

        return this.querySync(FUNC_CODE, PAGE_ID_Query780M1, "query", query, ids);
    }


    /**
     * Query the paged collection of {@link CustWorkTimeSlotEbo} objects. Public fields of
     * the query bean are used as query conditions.
     *
     * @param callback
     *            Asynchronous callback.
     * @param queryBean
     *            Search bean.
     * @param ids
     *            Request paging and sorting information.
     */

    public CallWrapper queryFromQuery780M1Async(
            OkHttpApiCallback<Page<CustWorkTimeSlotEbo>> callback,
            CustWorkTimeSlotQueryBean queryBean, Ids ids) {

        return this.queryAsync(callback, FUNC_CODE, PAGE_ID_Query780M1, "query", queryBean,
                ids);
    }

    // Operation: create

    /**
     * Get the initial instance of {@link CustWorkTimeSlotEbo}.
     *
     * @param ids
     *            Requested paging and sorting information.
     * @return A result containing a instance of {@link CustWorkTimeSlotEbo}.
     */

    public RestResult<CustWorkTimeSlotEbo> createFromQuery780M1Sync(Ids ids) {
        // Asks the server for an initial slot instance to fill in; nothing is stored yet.
        return this.createSync(FUNC_CODE, PAGE_ID_Query780M1, "create", ids);
    }

    // List780M2
    // Operation: view

    /**
     * Get the entity of {@link CustWorkTimeSlotEbo} from List780M2.
     *
     * @param bean
     *            The bean identifying the entity.
     * @param ids
     *            Request ids.
     * @return A result containing a {@link CustWorkTimeSlotEbo} instance.
     */

    public RestResult<CustWorkTimeSlotEbo> viewFromList780M2Sync(CustWorkTimeSlotEbo bean,
            Ids ids) {

        return this.viewSync(FUNC_CODE, PAGE_ID_List780M2, bean, ids);
    }

    // Operation: update

    /**
     * Update the given {@link CustWorkTimeSlotEbo} instance. When updating the instance,
     * data converting may occur depending on its type.
     *
     * @param bean
     *            The data bean to be updated.
     * @param ids
     *            Request ids.
     * @return A result containing the updated {@link CustWorkTimeSlotEbo}.
     */

    public RestResult<CustWorkTimeSlotEbo> updateFromList780M2Sync(CustWorkTimeSlotEbo bean,
            Ids ids) {

        // Updates are allowed straight from the list page as well as from View780M3.
        return this.updateSync(FUNC_CODE, PAGE_ID_List780M2, "update", bean, ids);
    }

    // View780M3
    // Operation: update

    /**
     * Update the given {@link CustWorkTimeSlotEbo} instance from View780M3.
     *
     * @param bean
     *            The data bean to be updated.
     * @param ids
     *            Request ids.
     * @return A result containing the updated {@link CustWorkTimeSlotEbo}.
     */

    public RestResult<CustWorkTimeSlotEbo> updateFromView780M3Sync(CustWorkTimeSlotEbo bean,
                                                                  Ids ids) {

        return this.updateSync(FUNC_CODE, PAGE_ID_View780M3, "update", bean, ids);
    }



    // Operation: delete
    public RestResult<Object> deleteFromView780M3Sync(CustWorkTimeSlotEbo bean, Ids ids) {
        // Deletes the slot identified by the bean through the View780M3 page.
        return deleteSync(FUNC_CODE, PAGE_ID_View780M3, "delete", bean, ids);
    }
    // Operation: save

    /**
     * Save the given {@link CustWorkTimeSlotEbo} instance by either creating it if the PK
     * is absent, or updating it if PK present. When creating or updating the
     * instance, data converting may occur depending on its type.
     *
     * @param bean
     *            The data bean to be saved.
     * @param ids
     *            Request ids.
     * @return A result containing the saved {@link CustWorkTimeSlotEbo}.
     */

    public RestResult<CustWorkTimeSlotEbo> saveFromCreate780M4Sync(CustWorkTimeSlotEbo bean, Ids ids) {

        // Create and update pages share saveSync; the server decides between insert and update by
        // whether the primary key is present.
        return this.saveSync(FUNC_CODE, PAGE_ID_Create780M4, "save", bean, CustWorkTimeSlotEbo.class, ids);
    }

    public RestResult<CustWorkTimeSlotEbo> saveFromUpdate780M5Sync(CustWorkTimeSlotEbo bean, Ids ids) {

        return this.saveSync(FUNC_CODE, PAGE_ID_Update780M5, "save", bean, CustWorkTimeSlotEbo.class, ids);
    }

    // Menu
    // Operation: execute780M

    /**
     * Query the paged collection of {@link CustWorkTimeSlotEbo} objects. Public fields of
     * the query bean are used as query conditions.
     *
     * @param query
     *            Search bean.
     * @param ids
     *            Request paging and sorting information.
     * @return A result containing a {@link Page} instance of {@link CustWorkTimeSlotEbo}.
     */
    public RestResult<Page<CustWorkTimeSlotEbo>> execute780MFromMenuSync(
            CustWorkTimeSlotQueryBean query, Ids ids) {

        // Menu execute, using the literal "Menu" page like HRS771M.
        return this.executeSync(FUNC_CODE, "Menu", "execute780M", query, ids);
    }

    /**
     * Query the paged collection of {@link CustWorkTimeSlotEbo} objects.
     */
    public CallWrapper execute780MFromMenuAsync(
            OkHttpApiCallback<Page<CustWorkTimeSlotEbo>> callback,
            CustWorkTimeSlotQueryBean queryBean, Ids ids) {

        return this.executeAsync(callback, FUNC_CODE, "Menu", "execute780M", queryBean,
                ids);
    }
}
