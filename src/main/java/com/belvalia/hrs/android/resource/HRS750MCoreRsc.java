/*
 * Maps the HRS750M department function's page actions onto DepartmentRsc helpers, passing
 * FUNC_CODE and the issuing page id. It also sends four direct REST requests: active employees,
 * batch department change, active tree, and active tree with permission. Each direct request
 * builds its path with makeRestApiPath and calls the OkHttp client itself, in an Async form that
 * takes a callback and returns a CallWrapper and a Sync form that returns a RestResult. The create
 * and update pages fetch parent-department and manager label/value lists sorted by Label.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.android.data.ActiveTreeData;
import com.belvalia.hrs.android.data.DepartmentEbo;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.EmployeeBatchChgDepArgData;
import com.belvalia.hrs.android.data.EmployeeEbo;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class HRS750MCoreRsc extends DepartmentRsc {

    /**
     * FUNC_CODE goes to the helper calls; the direct REST methods below spell out the same
     * "HRS750M" literal instead.
     */
    public static final String FUNC_CODE = "HRS750M",
        ADOPTED_FUNC_CODE = "HRS750M";
    /**
     * Unlike HRS760M, this function has both a Create750M3 and an Update750M5 page, and each
     * fetches its own lookup lists.
     */
    protected static final String PAGE_ID_Menu000W1 = "Menu000W1",
        PAGE_ID_List750M2 = "List750M2",
        PAGE_ID_Create750M3 = "Create750M3",
        PAGE_ID_View750M4 = "View750M4",
        PAGE_ID_Update750M5 = "Update750M5",
        PAGE_ID_Query750M1 = "Query750M1";

    public HRS750MCoreRsc(Context context) {
        super(context);
    }

    /**
     * The anonymous TypeReference subclass keeps the generic type SkyListWrapper<EmployeeEbo>
     * available at runtime for Jackson, which a plain Class cannot express because of erasure.
     * Here the callback is the last parameter, unlike the helper wrappers further down, which take
     * it first.
     */
    public CallWrapper listActiveEmpAsync(Ids ids, final OkHttpApiCallback<SkyListWrapper<EmployeeEbo>> apiCallback) {
        String path = makeRestApiPath("HRS750M", "listActiveEmp");
        TypeReference<SkyListWrapper<EmployeeEbo>> tf = new TypeReference<SkyListWrapper<EmployeeEbo>>() {};
        return getOkHttpClient().getFG(apiCallback, path, tf, ids);
    }


    /**
     * Same path and type reference as the async form, but uses the blocking get and returns the
     * parsed RestResult.
     */
    public RestResult<SkyListWrapper<EmployeeEbo>> listActiveEmpSync(Ids ids) {
        String path = makeRestApiPath("HRS750M", "listActiveEmp");
        TypeReference<SkyListWrapper<EmployeeEbo>> tf = new TypeReference<SkyListWrapper<EmployeeEbo>>() {};
        return getOkHttpClient().get(path, tf, ids);
    }


    /**
     * Sends arg as the body of a PUT; the response is typed as Void through the TypeReference.
     */
    public CallWrapper batchChgDepAsync(EmployeeBatchChgDepArgData arg, Ids ids, final OkHttpApiCallback<Void> apiCallback) {
        String path = makeRestApiPath("HRS750M", "batchChgDep");
        TypeReference<Void> tf = new TypeReference<Void>() {};
        return getOkHttpClient().putFG(apiCallback, path, arg, tf, ids);
    }


    /**
     * The blocking form maps the response to Object.class, so callers receive RestResult<Object>
     * rather than a Void-typed result.
     */
    public RestResult<Object> batchChgDepSync(EmployeeBatchChgDepArgData arg, Ids ids) {
        String path = makeRestApiPath("HRS750M", "batchChgDep");
        return getOkHttpClient().put(path, arg, Object.class, ids);
    }


    /**
     * GET of the active department tree, parsed as a Page of DepartmentEbo.
     */
    public CallWrapper getActiveTreeAsync(Ids ids, final OkHttpApiCallback<Page<DepartmentEbo>> apiCallback) {
        String path = makeRestApiPath("HRS750M", "getActiveTree");
        TypeReference<Page<DepartmentEbo>> tf = new TypeReference<Page<DepartmentEbo>>() {};
        return getOkHttpClient().getFG(apiCallback, path, tf, ids);
    }


    public RestResult<Page<DepartmentEbo>> getActiveTreeSync(Ids ids) {
        String path = makeRestApiPath("HRS750M", "getActiveTree");
        TypeReference<Page<DepartmentEbo>> tf = new TypeReference<Page<DepartmentEbo>>() {};
        return getOkHttpClient().get(path, tf, ids);
    }


    /**
     * Same endpoint pattern as getActiveTreeAsync but for the "getActiveTreeWithPermission"
     * action, parsed into ActiveTreeData.
     */
    public CallWrapper getActiveTreeWithPermissionAsync(Ids ids, final OkHttpApiCallback<ActiveTreeData> apiCallback) {
        String path = makeRestApiPath("HRS750M", "getActiveTreeWithPermission");
        TypeReference<ActiveTreeData> tf = new TypeReference<ActiveTreeData>() {};
        return getOkHttpClient().getFG(apiCallback, path, tf, ids);
    }


    public RestResult<ActiveTreeData> getActiveTreeWithPermissionSync(Ids ids) {
        String path = makeRestApiPath("HRS750M", "getActiveTreeWithPermission");
        TypeReference<ActiveTreeData> tf = new TypeReference<ActiveTreeData>() {};
        return getOkHttpClient().get(path, tf, ids);
    }


    /**
     * Query from Query750M1 with the "query" action, returning a page of departments.
     */
    public RestResult<Page<DepartmentEbo>> queryFromQuery750M1Sync(DepartmentQueryBean queryPd, Ids ids) {
        return querySync(FUNC_CODE, PAGE_ID_Query750M1, "query", queryPd, ids);
    }

    public CallWrapper queryFromQuery750M1Async(final OkHttpApiCallback<Page<DepartmentEbo>> apiCallback, DepartmentQueryBean queryPd,
            Ids ids) {
        return queryAsync(apiCallback, FUNC_CODE, PAGE_ID_Query750M1, "query", queryPd, ids);
    }


    /**
     * createSync takes no entity, only the "create" action from the query page; the department
     * comes back in the result.
     */
    public RestResult<DepartmentEbo> createFromQuery750M1Sync(Ids ids) {
        return createSync(FUNC_CODE, PAGE_ID_Query750M1, "create", ids);
    }


    public RestResult<DepartmentEbo> viewFromList750M2Sync(DepartmentEbo ebo, Ids ids) {
        return viewSync(FUNC_CODE, PAGE_ID_List750M2, ebo, ids);
    }

    public RestResult<DepartmentEbo> updateFromList750M2Sync(DepartmentEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_List750M2, "update", ebo, ids);
    }


    /**
     * Saves from the Create750M3 page; DepartmentEbo.class is passed alongside the entity.
     */
    public RestResult<DepartmentEbo> saveFromCreate750M3Sync(DepartmentEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Create750M3, "save", ebo, DepartmentEbo.class, ids);
    }


    /**
     * sysAuthBits is an ordinary Ids passed in the same position as ids in the other methods; the
     * query bean is empty and the list is sorted by Label.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getParentDepList4Create750M3(Ids sysAuthBits) throws Exception {
        // call service with empty DepartmentQueryBean
        return getParentDepList(FUNC_CODE, PAGE_ID_Create750M3, new DepartmentQueryBean(), SortTypeEnum.valueOf("Label"), sysAuthBits);
        
    }



    /**
     * Manager list for the create page, built the same way as the parent-department list.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList4Create750M3(Ids sysAuthBits) throws Exception {
        // call service with empty EmployeeQueryBean
        return getManagerList(FUNC_CODE, PAGE_ID_Create750M3, new EmployeeQueryBean(), SortTypeEnum.valueOf("Label"), sysAuthBits);
        
    }


    /**
     * Issues the "update" action from View750M4; updateFromList750M2Sync differs only by page id.
     */
    public RestResult<DepartmentEbo> updateFromView750M4Sync(DepartmentEbo ebo, Ids ids) {
        return updateSync(FUNC_CODE, PAGE_ID_View750M4, "update", ebo, ids);
    }

    /**
     * deactivateSync, like viewSync, takes no action-name string.
     */
    public RestResult<DepartmentEbo> deactivateFromView750M4Sync(DepartmentEbo ebo, Ids ids) {
        return deactivateSync(FUNC_CODE, PAGE_ID_View750M4, ebo, ids);
    }


    /**
     * Same save as on the create page, but tagged with the Update750M5 page id.
     */
    public RestResult<DepartmentEbo> saveFromUpdate750M5Sync(DepartmentEbo ebo, Ids ids) {
        return saveSync(FUNC_CODE, PAGE_ID_Update750M5, "save", ebo, DepartmentEbo.class, ids);
    }


    /**
     * Same manager list as on the create page, but requested with the Update750M5 page id.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getManagerList4Update750M5(Ids sysAuthBits) throws Exception {
        // call service with empty EmployeeQueryBean
        return getManagerList(FUNC_CODE, PAGE_ID_Update750M5, new EmployeeQueryBean(), SortTypeEnum.valueOf("Label"), sysAuthBits);
        
    }


    public RestResult<List<LabelValueBean<String, Integer>>> getParentDepList4Update750M5(Ids sysAuthBits) throws Exception {
        // call service with empty DepartmentQueryBean
        return getParentDepList(FUNC_CODE, PAGE_ID_Update750M5, new DepartmentQueryBean(), SortTypeEnum.valueOf("Label"), sysAuthBits);
        
    }


    /**
     * Runs "execute750M" from "Menu" with a department query bean and returns a page of
     * departments.
     */
    public RestResult<Page<DepartmentEbo>> execute750MFromMenuSync(DepartmentQueryBean queryPd, Ids ids) {
        return executeSync(FUNC_CODE, "Menu", "execute750M", queryPd, ids);
    }

    /**
     * Callback-based form of execute750MFromMenuSync.
     */
    public CallWrapper execute750MFromMenuAsync(final OkHttpApiCallback<Page<DepartmentEbo>> apiCallback, DepartmentQueryBean queryPd,
            Ids ids) {
        return executeAsync(apiCallback, FUNC_CODE, "Menu", "execute750M", queryPd, ids);
    }


}
