/*
 * Client-side REST resource for EmpImpReqDataEbo records on the shared SdtRsc base. Overridden
 * hooks give the system code, the service paths and the per-record path segment, and the public
 * methods fix the decoded result type before forwarding to inherited execute, put, file or list
 * helpers. The action methods ignore, notice, process and skip each build a path for their action
 * name and send it through the client's put call. The file methods cover photoFile and reqFile.
 * Each related list has a pair of methods: a get method that forwards a query bean and sort order
 * to getFkListSync, and a suggest method that builds a path from a sort order and filter text and
 * issues a get call. Both decode label/value pairs.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.AccUserQueryBean;
import com.belvalia.hrs.android.data.BranchOfficeQueryBean;
import com.belvalia.hrs.android.data.CompanyQueryBean;
import com.belvalia.hrs.android.data.DepImpReqDataQueryBean;
import com.belvalia.hrs.android.data.DepartmentQueryBean;
import com.belvalia.hrs.android.data.EmpImpReqDataEbo;
import com.belvalia.hrs.android.data.EmpImpReqDataProcessArgData;
import com.belvalia.hrs.android.data.EmpImpReqDataQueryBean;
import com.belvalia.hrs.android.data.EmpImpReqQueryBean;
import com.belvalia.hrs.android.data.EmpTypeQueryBean;
import com.belvalia.hrs.android.data.EmployeeQueryBean;
import com.belvalia.hrs.android.data.JobTitleQueryBean;
import com.belvalia.hrs.android.data.JobTypeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class EmpImpReqDataCoreRsc extends SdtRsc<EmpImpReqDataEbo, EmpImpReqDataQueryBean> {

    public EmpImpReqDataCoreRsc(Context context) {
        super(context, EmpImpReqDataEbo.class, EmpImpReqDataQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uses the same Locale.US uppercasing as the request resource, so the system code does not
        // vary with the device locale.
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
    protected String pkToPath(EmpImpReqDataEbo ebo) {
        // The segment comes from empDataOidEnc. A null entity gives "", a null key gives "0/", and
        // a key of abc gives "abc/".
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(ebo.empDataOidEnc == null ? 0 : ebo.empDataOidEnc).append("/");
        return sb.toString();
    }

    public RestResult<EmpImpReqDataEbo> executeForOneSync(String host, String subCode, String resourcePath, EmpImpReqDataQueryBean queryBean, Ids ids) {
        // The class literal makes the reply decode as a single entity; the overloads below use a
        // TypeReference to decode a Page instead.
        return executeSync(host, subCode, resourcePath, queryBean, EmpImpReqDataEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmpImpReqDataEbo> callback, String host, String subCode, String resourcePath, EmpImpReqDataQueryBean queryBean, Ids ids) {
        return executeAsync(callback, host, subCode, resourcePath, queryBean, EmpImpReqDataEbo.class, ids);
    }

    public RestResult<Page<EmpImpReqDataEbo>> executeSync(String host, String subCode, String resourcePath, EmpImpReqDataQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass preserves Page<EmpImpReqDataEbo> at runtime for
        // Jackson, which a class literal cannot express.
        return executeSync(host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqDataEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmpImpReqDataEbo>> callback, String host, String subCode, String resourcePath, EmpImpReqDataQueryBean queryBean, Ids ids) {
        return executeAsync(callback, host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqDataEbo>>(){}, ids);
    }

    public RestResult<Page<EmpImpReqDataEbo>> querySync(String host, String subCode, String resourcePath, EmpImpReqDataQueryBean queryBean, Ids ids) {
        // Makes the identical call to the Page-typed executeSync.
        return executeSync(host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqDataEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmpImpReqDataEbo>> callback, String host, String subCode, String resourcePath, EmpImpReqDataQueryBean queryBean, Ids ids) {
        return executeAsync(callback, host, subCode, resourcePath, queryBean, new TypeReference<Page<EmpImpReqDataEbo>>(){}, ids);
    }

    public RestResult<EmpImpReqDataEbo> ignoreSync(String host, String subCode, EmpImpReqDataEbo input, Ids ids) {
        // The entity supplies the path through makeResourcePath with the action "ignore" and is
        // also the put body; noticeSync below differs only in the action name "notice".
        String resourcePath = makeResourcePath(host, subCode, "ignore", input);
        return getOkHttpClient().put(resourcePath, input, EmpImpReqDataEbo.class, ids);
    }

    public RestResult<EmpImpReqDataEbo> noticeSync(String host, String subCode, EmpImpReqDataEbo input, Ids ids) {
        String resourcePath = makeResourcePath(host, subCode, "notice", input);
        return getOkHttpClient().put(resourcePath, input, EmpImpReqDataEbo.class, ids);
    }

    public RestResult<Void> processSync(String host, String subCode, EmpImpReqDataProcessArgData input, Ids ids) {
        // No entity is given to makeResourcePath here. The process argument object is the body,
        // and the result is typed Void, so callers get no entity back.
        String resourcePath = makeResourcePath(host, subCode, "process");
        return getOkHttpClient().put(resourcePath, input, Void.class, ids);
    }

    public RestResult<Void> skipSync(String host, String subCode, Ids ids) {
        String resourcePath = makeResourcePath(host, subCode, "skip");
        // Sends a put with a null body, so the action path and the ids are all that the request
        // carries.
        return getOkHttpClient().put(resourcePath, null, Void.class, ids);
    }

    public RestResult<UploadFileInfo> uploadPhotoFile(Uri uri, Ids ids) {
        return uploadFile(uri, "photoFile", ids);
    }

    public File downloadPhotoFile(String host, EmpImpReqDataEbo input, Ids ids) throws RestException {
        // Declared to throw RestException, so callers must handle a failed download; the reqFile
        // download below does the same.
        return downloadFile(host, "photoFile", input, ids);
    }

    public String getPhotoFilePath(String host, EmpImpReqDataEbo resourceEbo, ImageSizeEnum imageSize) {
        // Photo links go through makeImageDownloadPath with the requested ImageSizeEnum, while the
        // reqFile link below comes from the plain makeDownloadPath.
        return makeImageDownloadPath(host, "photoFile", resourceEbo, imageSize);
    }

    public RestResult<UploadFileInfo> uploadReqFile(Uri uri, Ids ids) {
        return uploadFile(uri, "reqFile", ids);
    }

    public File downloadReqFile(String host, EmpImpReqDataEbo input, Ids ids) throws RestException {
        return downloadFile(host, "reqFile", input, ids);
    }

    public String getReqFilePath(String host, EmpImpReqDataEbo resourceEbo) {
        return makeDownloadPath(host, "reqFile", resourceEbo);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String host, String subCode, DepartmentQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Declared to throw Exception, unlike its suggest counterpart. "departments" is the key
        // passed to getFkListSync, the same key suggestDepartmentList uses, and each item pairs a
        // String with an Integer.
        return getFkListSync(host, subCode, "departments", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        // The sort order and the filter text go into makeSuggestPath, and the list is fetched with
        // a plain get call instead of through getFkListSync.
        String resourcePath =  makeSuggestPath(host, subCode, "departments", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeTypeList(String host, String subCode, EmpTypeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Same pattern as departments, keyed "employeeTypes" and filtered with an
        // EmpTypeQueryBean.
        return getFkListSync(host, subCode, "employeeTypes", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeTypeList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "employeeTypes", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getCompanyList(String host, String subCode, CompanyQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Keyed "companys" exactly as written, filtered with a CompanyQueryBean; the suggest
        // method uses the same key.
        return getFkListSync(host, subCode, "companys", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestCompanyList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "companys", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getBranchOfficeList(String host, String subCode, BranchOfficeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Keyed "branchOffices" and filtered with a BranchOfficeQueryBean.
        return getFkListSync(host, subCode, "branchOffices", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestBranchOfficeList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "branchOffices", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDepImpReqList(String host, String subCode, DepImpReqDataQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Keyed "depImpReqs", with a DepImpReqDataQueryBean as the filter.
        return getFkListSync(host, subCode, "depImpReqs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepImpReqList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "depImpReqs", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getJobTitleList(String host, String subCode, JobTitleQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Keyed "jobTitles" and filtered with a JobTitleQueryBean.
        return getFkListSync(host, subCode, "jobTitles", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestJobTitleList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "jobTitles", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDotLineMgrList(String host, String subCode, EmployeeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Keyed "dotLineMgrs", with an EmployeeQueryBean as the filter type.
        return getFkListSync(host, subCode, "dotLineMgrs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDotLineMgrList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "dotLineMgrs", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getReqList(String host, String subCode, EmpImpReqQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Keyed "reqs", with an EmpImpReqQueryBean as the filter type.
        return getFkListSync(host, subCode, "reqs", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestReqList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "reqs", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, Integer>>> getJobTypeList(String host, String subCode, JobTypeQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // Keyed "jobTypes" and filtered with a JobTypeQueryBean.
        return getFkListSync(host, subCode, "jobTypes", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestJobTypeList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        String resourcePath =  makeSuggestPath(host, subCode, "jobTypes", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

    public RestResult<List<LabelValueBean<String, String>>> getAccUserList(String host, String subCode, AccUserQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        // This is the only pair whose values are Strings rather than Integers. Its TypeReference
        // names LabelValueBean<String, String>, so the decoded values come back as Strings.
        return getFkListSync(host, subCode, "accUsers", queryBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, String>>> suggestAccUserList(String host, String subCode, SortTypeEnum sortType, String filter, Ids ids) {
        // Suggest variant for "accUsers", decoding String values to match getAccUserList.
        String resourcePath =  makeSuggestPath(host, subCode, "accUsers", sortType, filter);
        TypeReference<List<LabelValueBean<String, String>>> tr = new TypeReference<List<LabelValueBean<String, String>>>(){};
        return getOkHttpClient().get(resourcePath, tr, ids);

    }

}
