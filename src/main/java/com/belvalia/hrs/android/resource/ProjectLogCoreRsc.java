/*
 * Client-side REST accessor for ProjectLogEbo records, built on the generic SdtRsc base. The
 * constructor passes the record and query classes to the base. The overridden hooks supply the
 * service code, the REST paths and the per-record path segment that the inherited code reads. Each
 * public method does one of two things: it forwards to an inherited executeSync/executeAsync
 * overload with the expected result type, or it builds a path for a lookup list and sends it
 * through the base's HTTP client. Synchronous methods return a RestResult, while asynchronous ones
 * return a CallWrapper and hand the result to the given callback.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.ProjectLogEbo;
import com.belvalia.hrs.android.data.ProjectLogQueryBean;
import com.belvalia.hrs.android.data.ProjectQueryBean;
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

public class ProjectLogCoreRsc extends SdtRsc<ProjectLogEbo, ProjectLogQueryBean> {
    public ProjectLogCoreRsc(Context context) {
        // The base receives the record and query classes together with the Context, and the hooks
        // below read that Context through the inherited context field.
        super(context, ProjectLogEbo.class, ProjectLogQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Both paths come from string resources, so they can differ between builds without code
        // changes.
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(ProjectLogEbo project) {
        // A null record yields an empty segment, so no id part is produced.
        if (project == null)
            return "";

        // Builds the id followed by a slash. A logOid of 42 gives "42/", and a record whose logOid
        // is null gives "0/" instead of throwing.
        return (project.logOid != null ? project.logOid.intValue() : 0) + "/";
    }

    // Type: S, Name: executeForOneSync, Desc:
    public RestResult<ProjectLogEbo> executeForOneSync(String tid, String dwebSid, String contextPath, ProjectLogQueryBean queryBean, Ids ids) {
        // Passing the plain ProjectLogEbo class makes the base decode the reply as one record
        // rather than a page.
        return executeSync(tid, dwebSid, contextPath, queryBean, ProjectLogEbo.class, ids);
    }

    // Type: A, Name: executeForOneAsync, Desc:
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ProjectLogEbo> callback, String tid, String dwebSid, String contextPath, ProjectLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, ProjectLogEbo.class, ids);
    }

    // Type: S, Name: executeSync, Desc:
    public RestResult<Page<ProjectLogEbo>> executeSync(String tid, String dwebSid, String contextPath, ProjectLogQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass keeps the full generic type Page<ProjectLogEbo> at
        // runtime, which Jackson needs because a Class object cannot carry type arguments.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ProjectLogEbo>>() {}, ids);
    }

    // Type: A, Name: executeAsync, Desc:
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ProjectLogEbo>> callback, String tid, String dwebSid, String contextPath, ProjectLogQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ProjectLogEbo>>() {}, ids);
    }

    // Type: S, Name: querySync, Desc:
    public RestResult<Page<ProjectLogEbo>> querySync(String tid, String dwebSid, String contextPath, ProjectLogQueryBean queryBean, Ids ids) {
        // Makes exactly the same inherited call as executeSync, with identical arguments and
        // result type.
        return executeSync(tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ProjectLogEbo>>() {}, ids);
    }

    // Type: A, Name: queryAsync, Desc:
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ProjectLogEbo>> callback, String tid, String dwebSid, String contextPath, ProjectLogQueryBean queryBean, Ids ids) {
        // Makes the same inherited call as executeAsync. The page reaches the caller through
        // callback, not through the return value.
        return executeAsync(callback, tid, dwebSid, contextPath, queryBean, new TypeReference<Page<ProjectLogEbo>>() {}, ids);
    }

    // Type: S, Name: getEmployeeList, Desc:
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String tid, String dwebSid,
                                                                             EmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {

        // The "employees" name selects which foreign-key list the base fetches, filtered by
        // queryBean and ordered by sortTypeEnum. The result is typed as LabelValueBean<String,
        // Integer>, and the declared Exception passes straight through to the caller.
        return this.getFkListSync(tid, dwebSid, "employees", queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    //    Type: S, Name: suggestEmployeeList, Desc: suggest employee list
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String tid, String dwebSid,
                                                                                 SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        // Unlike getEmployeeList, no query bean is sent; the keyword and sort order are folded
        // into the suggest path.
        String path = this.makeSuggestPath(tid, dwebSid, "employees", sortTypeEnum, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> resultTypeReference = new TypeReference<List<LabelValueBean<String, Integer>>> () {};
        // Sent as a GET with only the path, so anything the server filters on has to be in that
        // path.
        return this.getOkHttpClient().get(path, resultTypeReference, ids);
    }

    // Type: S, Name: getProjectList, Desc:
    public RestResult<List<LabelValueBean<String, Integer>>> getProjectList(String tid, String dwebSid,
                                                                            ProjectQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {

        // Same as getEmployeeList, but with the "projects" list name and a ProjectQueryBean
        // filter.
        return this.getFkListSync(tid, dwebSid, "projects", queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

    //    Type: S, Name: suggestProjectList, Desc: suggest project list
    public RestResult<List<LabelValueBean<String, Integer>>> suggestProjectList(String tid, String dwebSid,
                                                                                 SortTypeEnum sortTypeEnum, String keyword, Ids ids) {
        // Mirrors suggestEmployeeList, with "projects" as the list name.
        String path = this.makeSuggestPath(tid, dwebSid, "projects", sortTypeEnum, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> resultTypeReference = new TypeReference<List<LabelValueBean<String, Integer>>> () {};
        return this.getOkHttpClient().get(path, resultTypeReference, ids);
    }

}
