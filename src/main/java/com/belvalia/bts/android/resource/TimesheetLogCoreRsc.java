/*
 * Client for timesheet log records, built the same way as the detail client. It supplies SdtRsc's
 * hooks (system code, REST and context paths, key segment) and adds wrappers that fix the response
 * type of each call. Its lookup lists cover only employees and timesheets, each offered as a
 * filtered list and as a pattern suggestion.
 */
package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.R;
import com.belvalia.bts.android.data.HrsEmployeeQueryBean;
import com.belvalia.bts.android.data.TimesheetLogEbo;
import com.belvalia.bts.android.data.TimesheetLogQueryBean;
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
 * Binds the generic base to TimesheetLogEbo records and TimesheetLogQueryBean filters.
 */
public class TimesheetLogCoreRsc extends SdtRsc<TimesheetLogEbo, TimesheetLogQueryBean> {
    public TimesheetLogCoreRsc(Context context) {
        super(context, TimesheetLogEbo.class, TimesheetLogQueryBean.class);
    }

    protected String getSystemCode() {
        // Locale.US makes the upper-cased code independent of the device's default locale.
        return context.getString(R.string.bts_service_name).toUpperCase(Locale.US);
    }

    protected String getRestDwebPath() {
        return context.getString(R.string.bts_rest_dweb_path);
    }

    protected String getServiceDwebContextPath() {
        return context.getString(R.string.bts_service_dweb_context_path);
    }

    /**
     * Key segment for a log record: logOid 7 gives "7/", a missing logOid gives "0/", and a null
     * record gives "".
     */
    protected String pkToPath(TimesheetLogEbo data) {
        if (data == null) {
            return "";
        }

        return ((data.logOid != null) ? data.logOid : 0) + "/";
    }

    //GEN-BEGIN:RestRscOp

    public RestResult<TimesheetLogEbo> executeForOneSync(
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetLogQueryBean data,
            Ids optHeaderIds) {
        // The class literal picks the overload that yields one TimesheetLogEbo instead of a page.
        return executeSync(operationName, serviceSectionId, clientInfo, data, TimesheetLogEbo.class, optHeaderIds);
    }

    public CallWrapper executeForOneAsync(
            OkHttpApiCallback<TimesheetLogEbo> callback,
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetLogQueryBean data,
            Ids optHeaderIds) {
        // The single record is delivered to the callback rather than returned.
        return executeAsync(callback, operationName, serviceSectionId, clientInfo, data, TimesheetLogEbo.class, optHeaderIds);
    }

    public RestResult<Page<TimesheetLogEbo>> executeSync(
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetLogQueryBean data,
            Ids optHeaderIds) {
        // The TypeReference subclass carries Page<TimesheetLogEbo> past erasure so the response
        // decodes as a page.
        return executeSync(operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetLogEbo>>() {}, optHeaderIds);
    }

    public CallWrapper executeAsync(
            OkHttpApiCallback<Page<TimesheetLogEbo>> callback,
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetLogQueryBean data,
            Ids optHeaderIds) {
        return executeAsync(callback, operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetLogEbo>>() {}, optHeaderIds);
    }

    public RestResult<Page<TimesheetLogEbo>> querySync(
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetLogQueryBean data,
            Ids optHeaderIds) {
        // Same call as executeSync above, returning a page of log records.
        return executeSync(operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetLogEbo>>() {}, optHeaderIds);
    }

    public CallWrapper queryAsync(
            OkHttpApiCallback<Page<TimesheetLogEbo>> callback,
            String operationName,
            String serviceSectionId,
            String clientInfo,
            TimesheetLogQueryBean data,
            Ids optHeaderIds) {
        // Same call as executeAsync above; the page reaches the callback.
        return executeAsync(callback, operationName, serviceSectionId, clientInfo, data, new TypeReference<Page<TimesheetLogEbo>>() {}, optHeaderIds);
    }
    //GEN-END:RestRscOp

    //GEN-BEGIN:FkListSvcRscOp
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String serviceSectionId, String clientInfo, HrsEmployeeQueryBean data, SortTypeEnum sortType, Ids optHeaderIds) throws Exception {
        // Employee lookup under the "employees" segment; failures surface through the declared
        // Exception.
        return getFkListSync(serviceSectionId, clientInfo, "employees", data, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String serviceSectionId, String clientInfo, SortTypeEnum sortType, String suggestPattern, Ids optHeaderIds) {
        // Builds the suggestion path from the segment, sort order and pattern, then runs a
        // blocking GET and returns its result.
        String path = makeSuggestPath(serviceSectionId, clientInfo, "employees", sortType, suggestPattern);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getTimesheetList(String serviceSectionId, String clientInfo, TimesheetQueryBean data, SortTypeEnum sortType, Ids optHeaderIds) throws Exception {
        // Timesheet lookup under the "timesheets" segment, filtered by a TimesheetQueryBean.
        return getFkListSync(serviceSectionId, clientInfo, "timesheets", data, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, optHeaderIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestTimesheetList(String serviceSectionId, String clientInfo, SortTypeEnum sortType, String suggestPattern, Ids optHeaderIds) {
        // Uses the same "timesheets" segment as getTimesheetList, so both address one list.
        String path = makeSuggestPath(serviceSectionId, clientInfo, "timesheets", sortType, suggestPattern);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeRef, optHeaderIds);
    }
    //GEN-END:FkListSvcRscOp
}
