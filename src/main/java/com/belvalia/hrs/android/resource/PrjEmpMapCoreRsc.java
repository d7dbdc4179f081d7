/*
 * Client-side REST access to project-employee map records, built on the SdtRsc base with the map
 * entity and its query bean. Configuration comes from Android string resources through the three
 * overridden getters, and pkToPath builds the key segment from mapOid. The execute and query
 * wrappers forward to inherited calls with either the entity class or a paged TypeReference. Two
 * method pairs load employee and project options as label/value lists, either by filtered query or
 * by keyword suggestion.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.PrjEmpMapEbo;
import com.belvalia.hrs.android.data.PrjEmpMapQueryBean;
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

public class PrjEmpMapCoreRsc extends SdtRsc<PrjEmpMapEbo, PrjEmpMapQueryBean>{

    public PrjEmpMapCoreRsc(Context context) {
        super(context, PrjEmpMapEbo.class, PrjEmpMapQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-cased system code the same on every device locale.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }
    
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }
    
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }
    @Override
    protected String pkToPath(PrjEmpMapEbo ebo) {
        if(ebo == null) {
            return "";
        }

        // A null entity yields "", and a null mapOid falls back to 0, so the result is "0/", while
        // mapOid 15 yields "15/".
        return (ebo.mapOid != null? ebo.mapOid : 0) + "/";
    }

    public RestResult<PrjEmpMapEbo> executeForOneSync(String systemCode,
            String dwebPath, String listPath, PrjEmpMapQueryBean query,
            Ids metadata) {
        // Single-entity decoding: the response body is read as one PrjEmpMapEbo.
        return executeSync(systemCode, dwebPath, listPath, query, PrjEmpMapEbo.class, metadata);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<PrjEmpMapEbo> callback,
        String systemCode, String dwebPath, String listPath, PrjEmpMapQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, PrjEmpMapEbo.class, metadata);
    }

    public RestResult<Page<PrjEmpMapEbo>> executeSync(String systemCode,
            String dwebPath, String listPath, PrjEmpMapQueryBean query,
            Ids metadata) {
        // The TypeReference subclass preserves Page<PrjEmpMapEbo> so Jackson knows the element
        // type of the page.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpMapEbo>>(){}, metadata);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<PrjEmpMapEbo>> callback,
        String systemCode, String dwebPath, String listPath, PrjEmpMapQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpMapEbo>>(){}, metadata);
    }

    public RestResult<Page<PrjEmpMapEbo>> querySync(String systemCode,
            String dwebPath, String listPath, PrjEmpMapQueryBean query,
            Ids metadata) {
        // Makes the same call as executeSync above, so the two can be used interchangeably.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpMapEbo>>(){}, metadata);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<PrjEmpMapEbo>> callback,
        String systemCode, String dwebPath, String listPath, PrjEmpMapQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpMapEbo>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(
            String systemCode, String dwebPath, EmployeeQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // Employee options for a map, filtered by EmployeeQueryBean and ordered by sortBy; it
        // declares Exception.
        return getFkListSync(systemCode, dwebPath, "employees",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        // Builds the suggest path from the "employees" list name, sort and keyword, then issues a
        // GET expecting label/value pairs.
        String path = makeSuggestPath(systemCode, dwebPath, "employees", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getProjectList(
            String systemCode, String dwebPath, ProjectQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // Project options for a map, requested under the "projects" list name with a
        // ProjectQueryBean filter.
        return getFkListSync(systemCode, dwebPath, "projects",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestProjectList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        // Keyword suggestions for projects, sharing the "projects" list name with getProjectList.
        String path = makeSuggestPath(systemCode, dwebPath, "projects", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    
}
