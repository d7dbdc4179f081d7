/*
 * Client-side REST access to project records, built on the SdtRsc base with ProjectEbo and
 * ProjectQueryBean. Besides the configuration getters, pkToPath and the execute/query wrappers
 * that match the other resources, it adds named actions. Each action builds a path with
 * makeResourcePath and sends a PUT through the base's client. listAllEmp takes a separate argument
 * object and returns employee display data. listPrjEmpData, markDelete, enable and disable send
 * the project entity itself and decode the reply as a ProjectEbo. A final pair of methods loads
 * parent-project options as label/value lists.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpDispData;
import com.belvalia.hrs.android.data.ProjectEbo;
import com.belvalia.hrs.android.data.ProjectListAllEmpArgData;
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

public class ProjectCoreRsc extends SdtRsc<ProjectEbo, ProjectQueryBean>{

    public ProjectCoreRsc(Context context) {
        super(context, ProjectEbo.class, ProjectQueryBean.class);
    }
    
    @Override
    protected String getSystemCode() {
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
    protected String pkToPath(ProjectEbo ebo) {
        if(ebo == null) {
            return "";
        }

        // Keyed on prjOidEnc rather than a plain oid; null entity gives "", null prjOidEnc gives
        // "0/".
        return (ebo.prjOidEnc != null? ebo.prjOidEnc : 0) + "/";
    }

    public RestResult<ProjectEbo> executeForOneSync(String systemCode,
            String dwebPath, String listPath, ProjectQueryBean query,
            Ids metadata) {
        // Decodes the response as a single ProjectEbo.
        return executeSync(systemCode, dwebPath, listPath, query, ProjectEbo.class, metadata);
    }
    
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ProjectEbo> callback,
        String systemCode, String dwebPath, String listPath, ProjectQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, ProjectEbo.class, metadata);
    }

    public RestResult<Page<ProjectEbo>> executeSync(String systemCode,
            String dwebPath, String listPath, ProjectQueryBean query,
            Ids metadata) {
        // TypeReference keeps Page<ProjectEbo> available at runtime for Jackson's element
        // decoding.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<ProjectEbo>>(){}, metadata);
    }
    
    public CallWrapper executeAsync(OkHttpApiCallback<Page<ProjectEbo>> callback,
        String systemCode, String dwebPath, String listPath, ProjectQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<ProjectEbo>>(){}, metadata);
    }

    public RestResult<Page<ProjectEbo>> querySync(String systemCode,
            String dwebPath, String listPath, ProjectQueryBean query,
            Ids metadata) {
        // Makes the same call as the paged executeSync above.
        return executeSync(systemCode, dwebPath, listPath, query, new TypeReference<Page<ProjectEbo>>(){}, metadata);
    }
    
    public CallWrapper queryAsync(OkHttpApiCallback<Page<ProjectEbo>> callback,
        String systemCode, String dwebPath, String listPath, ProjectQueryBean query,
        Ids metadata) {
        return executeAsync(callback, systemCode, dwebPath, listPath, query, new TypeReference<Page<ProjectEbo>>(){}, metadata);
    }
    
    public RestResult<List<EmpDispData>> listAllEmpSync(String systemCode,
            String dwebPath, ProjectListAllEmpArgData input, Ids metadata) {
        // The path is built from the action name alone, without an entity, because this action
        // takes a ProjectListAllEmpArgData instead.
        String path = makeResourcePath(systemCode, dwebPath, "listAllEmp");
        // PUTs the argument object as the body and decodes the reply as a list of EmpDispData
        // through a generic TypeReference.
        return getOkHttpClient().put(path, input, new TypeReference<List<EmpDispData>>(){}, metadata);
    }
    
    public RestResult<ProjectEbo> listPrjEmpDataSync(String systemCode,
            String dwebPath, ProjectEbo ebo, Ids metadata) {
        // The entity goes both to the path builder and, on the next line, as the PUT body; the
        // reply is decoded as a ProjectEbo.
        String path = makeResourcePath(systemCode, dwebPath, "listPrjEmpData", ebo);
        return getOkHttpClient().put(path, ebo, ProjectEbo.class, metadata);
    }
    
    public RestResult<ProjectEbo> markDeleteSync(String systemCode,
            String dwebPath, ProjectEbo ebo, Ids metadata) {
        String path = makeResourcePath(systemCode, dwebPath, "markDelete", ebo);
        // Same PUT pattern as listPrjEmpDataSync under the "markDelete" action name, returning the
        // project as the server sends it back.
        return getOkHttpClient().put(path, ebo, ProjectEbo.class, metadata);
    }
    
    public RestResult<ProjectEbo> enableSync(String systemCode,
            String dwebPath, ProjectEbo ebo, Ids metadata) {
        String path = makeResourcePath(systemCode, dwebPath, "enable", ebo);
        // Same PUT pattern under the "enable" action; disableSync below differs only in its action
        // name.
        return getOkHttpClient().put(path, ebo, ProjectEbo.class, metadata);
    }
    
    public RestResult<ProjectEbo> disableSync(String systemCode,
            String dwebPath, ProjectEbo ebo, Ids metadata) {
        String path = makeResourcePath(systemCode, dwebPath, "disable", ebo);
        return getOkHttpClient().put(path, ebo, ProjectEbo.class, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> getParentPrjList(
            String systemCode, String dwebPath, ProjectQueryBean query,
            SortTypeEnum sortBy, Ids metadata) throws Exception {
        // Parent-project options use a ProjectQueryBean filter, since parents are projects
        // themselves; it declares Exception.
        return getFkListSync(systemCode, dwebPath, "parentPrjs",
                query, sortBy, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, metadata);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestParentPrjList(String systemCode, String dwebPath, SortTypeEnum sortBy, String keyword, Ids metadata) {
        // Suggestion counterpart of getParentPrjList, built from the same "parentPrjs" name plus
        // sort and keyword.
        String path = makeSuggestPath(systemCode, dwebPath, "parentPrjs", sortBy, keyword);
        TypeReference typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(path, typeReference, metadata);
    }
    
}
