/*
 * Client-side REST access to project-employee log records, built on the SdtRsc base with the log
 * entity and its query bean. The overridden getters take the system code and both service paths
 * from Android string resources, and pkToPath builds a path segment from logOid. The execute and
 * query wrappers forward to inherited calls and pick single-entity or paged decoding. Four pairs
 * of methods load label/value option lists for the related employees, project-employee maps,
 * projects and creating employees. In each pair one method runs a filtered query and the other
 * runs a keyword suggestion.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.PrjEmpLogEbo;
import com.belvalia.hrs.android.data.PrjEmpLogQueryBean;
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

public class PrjEmpLogCoreRsc extends SdtRsc<PrjEmpLogEbo, PrjEmpLogQueryBean>{

    public PrjEmpLogCoreRsc(Context context) {
        super(context, PrjEmpLogEbo.class, PrjEmpLogQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the system code stays the same whatever locale the device
        // uses.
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
    protected String pkToPath(PrjEmpLogEbo ebo) {
        if(ebo == null) {
            return "";
        }

        // A null entity gives "", and a null logOid gives "0/", while logOid 7 gives "7/".
        return (ebo.logOid != null? ebo.logOid : 0) + "/";
    }

    public RestResult<PrjEmpLogEbo> executeForOneSync(String systemCode,
            String dwebPath, String listPath, PrjEmpLogQueryBean query,
            Ids metadata) {
        // Decodes the response as a single PrjEmpLogEbo rather than a page.
        return executeSync(systemCode, dwebPath, listPath, query, PrjEmpLogEbo.class, metadata);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<PrjEmpLogEbo> callback,
        String systemCode, String dwebPath, String listPath, PrjEmpLogQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, PrjEmpLogEbo.class, metadata);
    }

    public RestResult<Page<PrjEmpLogEbo>> executeSync(String systemCode,
            String dwebPath, String listPath, PrjEmpLogQueryBean query,
            Ids metadata) {
        // TypeReference captures Page<PrjEmpLogEbo> at runtime so that page elements are decoded
        // as log entities, not as generic maps.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpLogEbo>>(){}, metadata);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<PrjEmpLogEbo>> callback,
        String systemCode, String dwebPath, String listPath, PrjEmpLogQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpLogEbo>>(){}, metadata);
    }

    public RestResult<Page<PrjEmpLogEbo>> querySync(String systemCode,
            String dwebPath, String listPath, PrjEmpLogQueryBean query,
            Ids metadata) {
        // Makes the same call as the paged executeSync above; both names return the same result.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpLogEbo>>(){}, metadata);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<PrjEmpLogEbo>> callback,
        String systemCode, String dwebPath, String listPath, PrjEmpLogQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<PrjEmpLogEbo>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(
            String systemCode, String dwebPath, EmployeeQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // "employees" is the list name given to the base's foreign-key call; the EmployeeQueryBean
        // filters and sortBy orders the label/value pairs.
        return getFkListSync(systemCode, dwebPath, "employees",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        // Keyword suggestions for the same "employees" list, fetched with a GET on the path that
        // makeSuggestPath builds.
        String path = makeSuggestPath(systemCode, dwebPath, "employees", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getPrjEmpMapList(
            String systemCode, String dwebPath, PrjEmpMapQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // Map options are filtered with a PrjEmpMapQueryBean, unlike the employee lists, which
        // take an EmployeeQueryBean.
        return getFkListSync(systemCode, dwebPath, "prjEmpMaps",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestPrjEmpMapList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        // Suggestion counterpart of getPrjEmpMapList, using the same "prjEmpMaps" name so both
        // read the same option list.
        String path = makeSuggestPath(systemCode, dwebPath, "prjEmpMaps", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getProjectList(
            String systemCode, String dwebPath, ProjectQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // Project options filtered by a ProjectQueryBean and returned as label/value pairs.
        return getFkListSync(systemCode, dwebPath, "projects",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestProjectList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        String path = makeSuggestPath(systemCode, dwebPath, "projects", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    public RestResult<List<LabelValueBean<String, Integer>>> getCreateEmployeeList(
            String systemCode, String dwebPath, EmployeeQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // Uses its own "createEmployees" list name but the same EmployeeQueryBean filter as
        // getEmployeeList.
        return getFkListSync(systemCode, dwebPath, "createEmployees",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestCreateEmployeeList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        // Suggestion counterpart of getCreateEmployeeList, with the same list name, sort order and
        // keyword.
        String path = makeSuggestPath(systemCode, dwebPath, "createEmployees", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    
}
