/*
 * Gives client-side REST access to check-in records on top of SdtRsc, using CheckInEbo as the
 * record type and CheckInQueryBean as the query type. The three overridden getters read the
 * service code and path pieces from string resources. pkToPath turns a record's checkOid into the
 * key segment of its URL. The query and execute calls come in blocking and callback forms: passing
 * a Class reads one record, and passing a Jackson TypeReference reads a page. Named actions, image
 * and attachment transfer, and employee and department lookups each build a URL with an inherited
 * helper and call the shared HTTP client.
 */
package com.belvalia.ckn.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.ckn.R;
import com.belvalia.ckn.android.data.CheckInDoCheckInOrOutArgData;
import com.belvalia.ckn.android.data.CheckInEbo;
import com.belvalia.ckn.android.data.CheckInQueryBean;
import com.belvalia.ckn.android.data.DepartmentQueryBean;
import com.belvalia.ckn.android.data.EmployeeQueryBean;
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

public class CheckInCoreRsc extends SdtRsc<CheckInEbo, CheckInQueryBean> {

    public CheckInCoreRsc(Context context) {
        super(context, CheckInEbo.class, CheckInQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the code does not depend on the device's locale. A
        // default-locale toUpperCase under Turkish settings would turn 'i' into a dotted capital
        // and give a different code.
        return context.getString(R.string.ckn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.ckn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ckn_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(CheckInEbo ebo) {
        // A null record gives an empty key segment. A null checkOid falls back to 0, so checkOid
        // 42 yields "42/" and an unsaved record yields "0/".
        if (ebo == null) return "";
        return (ebo.checkOid != null ? ebo.checkOid : 0) + "/";
    }

    /**
     * Passing CheckInEbo.class rather than a TypeReference selects the inherited overload that
     * reads the response as one record instead of a page.
     */
    public RestResult<CheckInEbo> executeForOneSync(String contextPath, String dwebId, String dwebPath, CheckInQueryBean checkInQueryBean, Ids ids) {
        return executeSync(contextPath, dwebId, dwebPath, checkInQueryBean, CheckInEbo.class, ids);
    }

    /**
     * Callback form of executeForOneSync, which returns the CallWrapper for the started call
     * instead of a result.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CheckInEbo> callback, String contextPath, String dwebId, String dwebPath, CheckInQueryBean checkInQueryBean, Ids ids) {
        return executeAsync(callback, contextPath, dwebId, dwebPath, checkInQueryBean, CheckInEbo.class, ids);
    }


    public RestResult<Page<CheckInEbo>> executeSync(String contextPath, String dwebId, String dwebPath, CheckInQueryBean checkInQueryBean, Ids ids) {
        // The empty anonymous subclass keeps the full Page<CheckInEbo> type at run time, which
        // Jackson needs because Java erases generics. A class literal could not carry the element
        // type.
        TypeReference<Page<CheckInEbo>> tr = new TypeReference<Page<CheckInEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, checkInQueryBean, tr, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<CheckInEbo>> callback, String contextPath, String dwebId, String dwebPath, CheckInQueryBean checkInQueryBean, Ids ids) {
        TypeReference<Page<CheckInEbo>> tr = new TypeReference<Page<CheckInEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, checkInQueryBean, tr, ids);
    }


    /**
     * Builds exactly the same request as executeSync above, so both names return the same paged
     * result for the same arguments.
     */
    public RestResult<Page<CheckInEbo>> querySync(String contextPath, String dwebId, String dwebPath, CheckInQueryBean checkInQueryBean, Ids ids) {
        TypeReference<Page<CheckInEbo>> tr = new TypeReference<Page<CheckInEbo>>() { };
        return executeSync(contextPath, dwebId, dwebPath, checkInQueryBean, tr, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<CheckInEbo>> callback, String contextPath, String dwebId, String dwebPath, CheckInQueryBean checkInQueryBean, Ids ids) {
        // Callback form of querySync, identical in effect to executeAsync.
        TypeReference<Page<CheckInEbo>> tr = new TypeReference<Page<CheckInEbo>>() { };
        return executeAsync(callback, contextPath, dwebId, dwebPath, checkInQueryBean, tr, ids);
    }

    // For request getCurrentCheckOut
    public RestResult<CheckInEbo> getCurrentCheckOutSync(String contextPath, String dwebId, Ids ids) {
        // makeResourcePath joins the context path, dwebId and the operation name. The call goes
        // through the client's put with a null body, and the reply is read as a single CheckInEbo.
        String url = makeResourcePath(contextPath, dwebId, "getCurrentCheckOut");
        return getOkHttpClient().put(url, null, CheckInEbo.class, ids);
    }

    // For request doCheckInOrOut
    public RestResult<CheckInEbo> doCheckInOrOutSync(String contextPath, String dwebId, CheckInDoCheckInOrOutArgData onlineCheckInData, Ids ids) {
        // onlineCheckInData travels as the put body, and the reply is read as the single resulting
        // record.
        String url = makeResourcePath(contextPath, dwebId, "doCheckInOrOut");
        return getOkHttpClient().put(url, onlineCheckInData, CheckInEbo.class, ids);
    }

    // For request findTodayLastUnCheckOut
    public RestResult<CheckInEbo> findTodayLastUnCheckOutSync(String contextPath, String dwebId, Ids ids) {
        // Same shape as getCurrentCheckOutSync: a bodiless put whose reply is one CheckInEbo.
        String url = makeResourcePath(contextPath, dwebId, "findTodayLastUnCheckOut");
        return getOkHttpClient().put(url, null, CheckInEbo.class, ids);
    }

    // For upload file field images
    public RestResult<UploadFileInfo> uploadImages(Uri uri, Ids ids) {
        // Uses the file field named "images". downloadImages and getImagesPath must use the same
        // field name, or they would address a different field.
        return uploadFile(uri, "images", ids);
    }

    public File downloadImages(String dwebId, CheckInEbo ebo, Ids ids) throws RestException {
        // Declared to throw RestException, so a failed download reaches the caller as an exception
        // rather than inside a RestResult.
        return downloadFile(dwebId, "images", ebo, ids);
    }

    public String getImagesPath(String dwebId, CheckInEbo ebo, ImageSizeEnum imageSizeEnum) {
        // Only builds a path string and sends no request. imageSizeEnum selects the size variant
        // that goes into the path.
        return makeImageDownloadPath(dwebId, "images", ebo, imageSizeEnum);
    }

    // For upload file field attFiles
    public RestResult<UploadFileInfo> uploadAttFiles(Uri uri, Ids ids) {
        // Attachment counterpart of uploadImages, using the field name "attFiles".
        return uploadFile(uri, "attFiles", ids);
    }

    public File downloadAttFiles(String dwebId, CheckInEbo ebo, Ids ids) throws RestException {
        return downloadFile(dwebId, "attFiles", ebo, ids);
    }

    public String getAttFilesPath(String dwebId, CheckInEbo ebo) {
        // Unlike getImagesPath, this uses makeDownloadPath, which takes no image size.
        return makeDownloadPath(dwebId, "attFiles", ebo);
    }

    // For request getEmployeeList, suggestEmployeeList
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String contextPath, String dwebId, EmployeeQueryBean employeeQueryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // "employees" names the foreign-key list to fetch. Each entry pairs a String label with an
        // Integer value. The method is declared to throw Exception, so callers must catch failures
        // as well as reading the RestResult.
        return this.getFkListSync(contextPath, dwebId, "employees", employeeQueryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String contextPath, String dwebId, SortTypeEnum sortTypeEnum, String searchText, Ids ids) {
        // makeSuggestPath puts sortTypeEnum and searchText into the URL itself, so the get carries
        // no body.
        String url = makeSuggestPath(contextPath, dwebId, "employees", sortTypeEnum, searchText);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(url, tr, ids);
    }

    // For request getDepartmentList, suggestDepartmentList
    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String contextPath, String dwebId, DepartmentQueryBean departmentQueryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
        // Department counterpart of getEmployeeList, using the "departments" key with the same
        // label and value types.
        return this.getFkListSync(contextPath, dwebId, "departments", departmentQueryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String contextPath, String dwebId, SortTypeEnum sortTypeEnum, String searchText, Ids ids) {
        // Department counterpart of suggestEmployeeList: the search text travels in the URL of a
        // bodiless get.
        String url = makeSuggestPath(contextPath, dwebId, "departments", sortTypeEnum, searchText);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return getOkHttpClient().get(url, tr, ids);
    }
}
