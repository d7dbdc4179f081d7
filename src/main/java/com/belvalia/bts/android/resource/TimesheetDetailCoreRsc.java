/*
 * Client for timesheet detail records on the REST service. It supplies the hooks SdtRsc calls: the
 * system code, the REST and context paths, and the key segment of a record URL. It also adds typed
 * wrappers over the inherited execute and lookup calls. Each wrapper only chooses the response
 * type (one TimesheetDetailEbo, a Page of them, or a label/value list) and passes every other
 * argument through unchanged. The generated blocks cover operations and the lookup lists for
 * employees, timesheets, projects and departments.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.R;
import com.belvalia.bts.android.data.HrsDepartmentQueryBean;
import com.belvalia.bts.android.data.HrsEmployeeQueryBean;
import com.belvalia.bts.android.data.ProjectQueryBean;
import com.belvalia.bts.android.data.TimesheetDetailEbo;
import com.belvalia.bts.android.data.TimesheetDetailQueryBean;
import com.belvalia.bts.android.data.TimesheetQueryBean;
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

/**
 * Binds the generic base to TimesheetDetailEbo records and TimesheetDetailQueryBean filters; the
 * constructor hands both class literals up to SdtRsc.
 */
public class TimesheetDetailCoreRsc extends SdtRsc<TimesheetDetailEbo, TimesheetDetailQueryBean> {
    public TimesheetDetailCoreRsc(Context context) {
        super(context, TimesheetDetailEbo.class, TimesheetDetailQueryBean.class);
    }

    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the code the same on every device; under a Turkish
        // default locale, toUpperCase() would turn 'i' into a dotted capital İ.
        return context.getString(R.string.bts_service_name).toUpperCase(Locale.US);
    }

    /**
     * The paths come from string resources, so pointing the client at another server path is a
     * resource change, not a code change.
     */
    protected String getRestDwebPath() {
        return context.getString(R.string.bts_rest_dweb_path);
    }

    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bts_service_dweb_context_path);
    }

    /**
     * Builds the key segment of a record URL: detailOid 42 gives "42/", a record without a
     * detailOid gives "0/", and a null record gives "", so no key segment is added.
     */
    protected String pkToPath(TimesheetDetailEbo data) {
        if (data == null) {
            return "";
        }

        return ((data.detailOid != null) ? data.detailOid : 0) + "/";
    }

    //GEN-BEGIN:RestRscOp

    public RestResult<TimesheetDetailEbo> executeForOneSync(
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetDetailQueryBean data,
            Ids optHeaderIds) {
        // Passing the class literal selects the inherited overload whose result is a single
        // TimesheetDetailEbo rather than a page.
        return executeSync(operationName, serviceSectionId, clientInfo, data, TimesheetDetailEbo.class, optHeaderIds);
    }

    public CallWrapper executeForOneAsync(
            OkHttpApiCallback<TimesheetDetailEbo> callback,
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetDetailQueryBean data,
            Ids optHeaderIds) {
        // Async form of executeForOneSync: the single record goes to the callback instead of being
        // returned.
        return executeAsync(callback, operationName, serviceSectionId, clientInfo, data, TimesheetDetailEbo.class, optHeaderIds);
    }

    public RestResult<Page<TimesheetDetailEbo>> executeSync(
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetDetailQueryBean data,
            Ids optHeaderIds) {
        // The anonymous TypeReference subclass keeps the full Page<TimesheetDetailEbo> type at
        // runtime, which a class literal cannot carry because of erasure; Jackson reads it to
        // decode the page.
        return executeSync(operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetDetailEbo>>() {}, optHeaderIds);
    }

    public CallWrapper executeAsync(
            OkHttpApiCallback<Page<TimesheetDetailEbo>> callback,
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetDetailQueryBean data,
            Ids optHeaderIds) {
        return executeAsync(callback, operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetDetailEbo>>() {}, optHeaderIds);
    }

    public RestResult<Page<TimesheetDetailEbo>> querySync(
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetDetailQueryBean data,
            Ids optHeaderIds) {
        // Makes the same call as executeSync above; both yield a page of records for the named
        // operation.
        return executeSync(operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetDetailEbo>>() {}, optHeaderIds);
    }

    public CallWrapper queryAsync(
            OkHttpApiCallback<Page<TimesheetDetailEbo>> callback,
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetDetailQueryBean data,
            Ids optHeaderIds) {
        // Makes the same call as executeAsync above; the page is delivered to the callback, not
        // returned.
        return executeAsync(callback, operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetDetailEbo>>() {}, optHeaderIds);
    }
    //GEN-END:RestRscOp

    //GEN-BEGIN:FkListSvcRscOp
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String serviceSectionId, String clientInfo, HrsEmployeeQueryBean data, SortTypeEnum sortType, Ids optHeaderIds) throws Exception {
        // Lookup list for the employee field, with "employees" as the path segment and Integer
        // values in the label/value pairs. The throws Exception clause forces callers to handle
        // failures; the suggest methods declare no such clause.
        return getFkListSync(serviceSectionId, clientInfo, "employees", data, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String serviceSectionId, String clientInfo, SortTypeEnum sortType, String suggestPattern, Ids optHeaderIds) {
        // Builds the suggestion URL from the same "employees" segment, the sort order and the
        // typed pattern. It then issues a GET on the shared HTTP client and returns the result
        // directly, with no callback.
        String path = makeSuggestPath(serviceSectionId, clientInfo, "employees", sortType, suggestPattern);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getTimesheetList(String serviceSectionId, String clientInfo, TimesheetQueryBean data, SortTypeEnum sortType, Ids optHeaderIds) throws Exception {
        // Same shape as getEmployeeList, filtered by a TimesheetQueryBean under the "timesheets"
        // segment.
        return getFkListSync(serviceSectionId, clientInfo, "timesheets", data, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestTimesheetList(String serviceSectionId, String clientInfo, SortTypeEnum sortType, String suggestPattern, Ids optHeaderIds) {
        // The segment must match getTimesheetList so that suggestions and the full list address
        // the same list.
        String path = makeSuggestPath(serviceSectionId, clientInfo, "timesheets", sortType, suggestPattern);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getProjectList(String serviceSectionId, String clientInfo, ProjectQueryBean data, SortTypeEnum sortType, Ids optHeaderIds) throws Exception {
        // Project lookup list, filtered by a ProjectQueryBean under the "projects" segment.
        return getFkListSync(serviceSectionId, clientInfo, "projects", data, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestProjectList(String serviceSectionId, String clientInfo, SortTypeEnum sortType, String suggestPattern, Ids optHeaderIds) {
        // Suggestions come from the same "projects" segment as getProjectList.
        String path = makeSuggestPath(serviceSectionId, clientInfo, "projects", sortType, suggestPattern);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String serviceSectionId, String clientInfo, HrsDepartmentQueryBean data, SortTypeEnum sortType, Ids optHeaderIds) throws Exception {
        // Department lookup list, filtered by an HrsDepartmentQueryBean under the "departments"
        // segment.
        return getFkListSync(serviceSectionId, clientInfo, "departments", data, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String serviceSectionId, String clientInfo, SortTypeEnum sortType, String suggestPattern, Ids optHeaderIds) {
        // Suggestions come from the same "departments" segment as getDepartmentList, fetched
        // synchronously through the shared client.
        String path = makeSuggestPath(serviceSectionId, clientInfo, "departments", sortType, suggestPattern);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, optHeaderIds);
    }
    //GEN-END:FkListSvcRscOp
}
