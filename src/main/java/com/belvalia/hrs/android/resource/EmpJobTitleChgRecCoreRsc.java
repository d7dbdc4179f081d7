/*
 * REST client for EmpJobTitleChgRecEbo records on SdtRsc. String resources from the inherited
 * context give the system code and paths, and pkToPath builds the key segment from recOidEnc.
 * Execute and query methods decode replies as one record or as a Page and hand them to the
 * inherited sync or async calls. Three pairs of methods fill pick lists under the path names tos,
 * employees and froms: the get*List methods send a query bean through getFkListSync, and the
 * suggest*List methods build a keyword path with makeSuggestPath and issue a GET, both decoding
 * lists of LabelValueBean<String, Integer>.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.EmpJobTitleChgRecEbo;
import com.belvalia.hrs.android.data.EmpJobTitleChgRecQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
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

public class EmpJobTitleChgRecCoreRsc extends SdtRsc<EmpJobTitleChgRecEbo, EmpJobTitleChgRecQueryBean> {

    public EmpJobTitleChgRecCoreRsc(final Context context) {
        super(context, EmpJobTitleChgRecEbo.class, EmpJobTitleChgRecQueryBean.class);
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
    protected String pkToPath(EmpJobTitleChgRecEbo ebo) {
        if(null == ebo) return "";

        return (null != ebo.recOidEnc? ebo.recOidEnc: 0) + "/";
    }

    /**
     * Decodes a single EmpJobTitleChgRecEbo by passing its class literal to the inherited
     * executeSync; the async twin below reports through the callback instead of returning.
     */
    public RestResult<EmpJobTitleChgRecEbo> executeForOneSync(String systemCode, String actionCode, String resourcePath
            , EmpJobTitleChgRecQueryBean queryBean, Ids ids) {
        return super.executeSync(systemCode, actionCode, resourcePath, queryBean, EmpJobTitleChgRecEbo.class, ids);
    }
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpJobTitleChgRecEbo> callback, String systemCode, String actionCode, String resourcePath
            , EmpJobTitleChgRecQueryBean queryBean, Ids ids) {
        return super.executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, EmpJobTitleChgRecEbo.class, ids);
    }

    /**
     * Decodes a Page of records; the anonymous TypeReference keeps the generic element type at run
     * time for the deserializer.
     */
    public RestResult<Page<EmpJobTitleChgRecEbo>> executeSync(String systemCode, String actionCode, String resourcePath
            , EmpJobTitleChgRecQueryBean queryBean, Ids ids) {
        return super.executeSync(systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTitleChgRecEbo>>() {}, ids);
    }
    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpJobTitleChgRecEbo>> callback, String systemCode, String actionCode, String resourcePath
            , EmpJobTitleChgRecQueryBean queryBean, Ids ids) {
        return super.executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTitleChgRecEbo>>() {}, ids);
    }

    /**
     * The six-argument call goes to the inherited TypeReference overload rather than the
     * five-parameter executeSync above, so the query and execute variants send the same request.
     */
    public RestResult<Page<EmpJobTitleChgRecEbo>> querySync(String systemCode, String actionCode, String resourcePath
            , EmpJobTitleChgRecQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTitleChgRecEbo>>() {}, ids);
    }
    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpJobTitleChgRecEbo>> callback, String systemCode, String actionCode, String resourcePath
            , EmpJobTitleChgRecQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, actionCode, resourcePath, queryBean, new TypeReference<Page<EmpJobTitleChgRecEbo>>() {}, ids);
    }


    /**
     * Fetches label/value pairs for the tos path through getFkListSync, filtered by a
     * JobTitleQueryBean and ordered by sortType; callers must handle the declared Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getToList(String systemCode, String actionCode, JobTitleQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return super.getFkListSync(systemCode, actionCode, "tos", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * Builds a suggestion path from the same tos name plus sortType and keyword, then issues a GET
     * whose body is decoded through typeRef into label/value pairs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestToList(String systemCode, String actionCode, SortTypeEnum sortType, final String keyword,  Ids ids) {
        String resourcePath = makeSuggestPath(systemCode, actionCode, "tos", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
   /**
    * Same pattern for the employees path, but filtered with an EmployeeQueryBean.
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
     * The froms list takes a JobTitleQueryBean, the same query type as tos, and differs only in
     * its path name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getFromList(String systemCode, String actionCode, JobTitleQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        return super.getFkListSync(systemCode, actionCode, "froms", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }
    
    /**
     * Keyword suggestions for froms, built the same way as suggestToList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestFromList(String systemCode, String actionCode, SortTypeEnum sortType, final String keyword,  Ids ids) {
        String resourcePath = makeSuggestPath(systemCode, actionCode, "froms", sortType, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, typeRef, ids);
    }
}
