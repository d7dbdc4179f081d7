/*
 * REST client for EmpJobTypeChgRecEbo records on SdtRsc. The hooks read the system code and REST
 * paths from string resources through the inherited context, and pkToPath builds each record's
 * segment from recOidEnc. Single-record and Page methods pick the decode type and delegate to the
 * inherited execute calls, blocking or async with a callback. Three pairs of pick-list methods
 * serve the tos, employees and froms paths: getFkListSync with a query bean, or a GET on a path
 * made by makeSuggestPath from a keyword, each decoding LabelValueBean<String, Integer> lists.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpJobTypeChgRecEbo;
import com.belvalia.hrs.android.data.EmpJobTypeChgRecQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.JobTypeQueryBean;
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

public class EmpJobTypeChgRecCoreRsc extends SdtRsc<EmpJobTypeChgRecEbo, EmpJobTypeChgRecQueryBean> {

    public EmpJobTypeChgRecCoreRsc(final Context context) {
        super(context, EmpJobTypeChgRecEbo.class, EmpJobTypeChgRecQueryBean.class);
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
    protected String pkToPath(EmpJobTypeChgRecEbo ebo) {
        if(null == ebo) return "";

        return (null != ebo.recOidEnc? ebo.recOidEnc: 0) + "/";
    }

    /**
     * Passes the EmpJobTypeChgRecEbo class so the reply decodes to one record; executeForOneAsync
     * returns a CallWrapper and delivers the record to the callback.
     */
    public RestResult<EmpJobTypeChgRecEbo> executeForOneSync(String systemCode, String actionCode, String resourcePath
            , EmpJobTypeChgRecQueryBean queryBean, Ids ids) {
        return super.executeSync(systemCode, actionCode, resourcePath, queryBean, EmpJobTypeChgRecEbo.class, ids);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpJobTypeChgRecEbo> callback, String systemCode, String actionCode, String resourcePath
            , EmpJobTypeChgRecQueryBean queryBean, Ids ids) {
        return super.executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, EmpJobTypeChgRecEbo.class, ids);
    }

    /**
     * Page decoding needs the anonymous TypeReference, because a class literal would lose the
     * EmpJobTypeChgRecEbo element type.
     */
    public RestResult<Page<EmpJobTypeChgRecEbo>> executeSync(String systemCode, String actionCode, String resourcePath
            , EmpJobTypeChgRecQueryBean queryBean, Ids ids) {
        return super.executeSync(systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTypeChgRecEbo>>() {}, ids);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpJobTypeChgRecEbo>> callback, String systemCode, String actionCode, String resourcePath
            , EmpJobTypeChgRecQueryBean queryBean, Ids ids) {
        return super.executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTypeChgRecEbo>>() {}, ids);
    }

    /**
     * These six-argument calls bind to the inherited TypeReference overloads, not to the
     * five-parameter methods above.
     */
    public RestResult<Page<EmpJobTypeChgRecEbo>> querySync(String systemCode, String actionCode, String resourcePath
            , EmpJobTypeChgRecQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTypeChgRecEbo>>() {}, ids);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpJobTypeChgRecEbo>> callback, String systemCode, String actionCode, String resourcePath
            , EmpJobTypeChgRecQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTypeChgRecEbo>>() {}, ids);
    }


    /**
     * Label/value list for the tos path, filtered by a JobTypeQueryBean and sorted by sortType
     * through getFkListSync; callers must handle the declared Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getToList(String systemCode, String actionCode, JobTypeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return super.getFkListSync(systemCode, actionCode, "tos", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * GET on a suggestion path built from tos, sortType and keyword, decoded through typeRef.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestToList(String systemCode, String actionCode, SortTypeEnum sortType, final String keyword,  Ids ids) {
        String resourcePath = makeSuggestPath(systemCode, actionCode, "tos", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
   /**
    * Employees list, the same as getToList but filtered by an EmployeeQueryBean.
    */
   public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String systemCode, String actionCode, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return super.getFkListSync(systemCode, actionCode, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String systemCode, String actionCode, SortTypeEnum sortType, final String keyword,  Ids ids) {
        String resourcePath = makeSuggestPath(systemCode, actionCode, "employees", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
    /**
     * froms uses a JobTypeQueryBean, like tos, and changes only the path name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getFromList(String systemCode, String actionCode, JobTypeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return super.getFkListSync(systemCode, actionCode, "froms", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * Keyword suggestions for the froms path, in the same steps as the two suggest methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestFromList(String systemCode, String actionCode, SortTypeEnum sortType, final String keyword,  Ids ids) {
        String resourcePath = makeSuggestPath(systemCode, actionCode, "froms", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
}
