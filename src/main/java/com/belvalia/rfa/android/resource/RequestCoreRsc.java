/*
 * Gives Android code a typed client for the request resource of a REST service, built on the
 * SdtRsc base class. The base class is given the service's system code, REST path and context path
 * from string resources, and is told how to turn a RequestEbo's key into a path segment. Every
 * other method builds a path with a base-class helper. It then either hands off to an inherited
 * execute or file helper, or sends a GET or PUT through getOkHttpClient(). Responses are decoded
 * as RequestEbo, Page<RequestEbo>, UploadFileInfo, File or lists of label/value pairs. The Ids
 * argument of each call is forwarded as given.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.rfa.R;
import com.belvalia.rfa.android.data.DepartmentQueryBean;
import com.belvalia.rfa.android.data.EmployeeQueryBean;
import com.belvalia.rfa.android.data.RequestApproveRequestArgData;
import com.belvalia.rfa.android.data.RequestApproveRequestTaskArgData;
import com.belvalia.rfa.android.data.RequestCancelRequestArgData;
import com.belvalia.rfa.android.data.RequestCancelRequestTaskArgData;
import com.belvalia.rfa.android.data.RequestEbo;
import com.belvalia.rfa.android.data.RequestEscalateRequestArgData;
import com.belvalia.rfa.android.data.RequestEscalateRequestExtArgData;
import com.belvalia.rfa.android.data.RequestEscalateRequestTaskArgData;
import com.belvalia.rfa.android.data.RequestQueryBean;
import com.belvalia.rfa.android.data.RequestRejectRequestArgData;
import com.belvalia.rfa.android.data.RequestRejectRequestTaskArgData;
import com.belvalia.rfa.android.data.RequestResubmitRequestTaskArgData;
import com.belvalia.rfa.android.data.RequestWithdrawRequestArgData;
import com.belvalia.rfa.android.data.RequestWithdrawRequestTaskArgData;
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

/**
 * Typed as SdtRsc<RequestEbo, RequestQueryBean>, so the inherited generic helpers work on requests
 * and their query beans. It declares no fields of its own and reads the context kept by the base
 * class.
 */
public class RequestCoreRsc extends SdtRsc<RequestEbo, RequestQueryBean> {

    public RequestCoreRsc(Context context) {
        // The Class objects go to the base class alongside the generic type arguments, because
        // those arguments are erased at runtime and cannot be recovered from the type parameters
        // alone.
        super(context, RequestEbo.class, RequestQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing uses Locale.US so the code does not depend on the device locale; under a
        // Turkish locale, for example, a lowercase i would otherwise become a dotted capital
        // letter.
        return context.getString(R.string.rfa_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from the string resources on each call rather than cached, so it follows whichever
        // resource configuration the context resolves.
        return context.getString(R.string.rfa_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Like the REST path, this comes from a string resource through the same context on every
        // call.
        return context.getString(R.string.rfa_service_dweb_context_path);
    }

    /**
     * Builds the key segment with a trailing slash; for example, requestId 42 gives "42/". The two
     * null cases differ: a null requestId still yields "/", but a null ebo yields an empty string
     * with no slash at all.
     */
    @Override
    protected String pkToPath(RequestEbo ebo) {
        if (ebo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The conditional keeps a null requestId from being appended as the text "null".
        sb.append(ebo.requestId != null ? ebo.requestId : "");
        sb.append("/");
        return sb.toString();
    }

    //////////////////////////////////////////////////////
    // Standard method

    public RestResult<RequestEbo> executeForOneSync(String language,
            String authId, String path, RequestQueryBean queryBean,
            Ids ids) {
        // Passing RequestEbo.class makes the response decode as one request rather than as a page.
        return executeSync(language, authId, path, queryBean, RequestEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<RequestEbo> callback,
        String language, String authId, String path,
        RequestQueryBean queryBean, Ids ids) {
        // Returns a CallWrapper for the pending call straight away; the decoded RequestEbo reaches
        // the callback, not the return value.
        return executeAsync(callback, language, authId, path, queryBean, RequestEbo.class, ids);
    }

    public RestResult<Page<RequestEbo>> executeSync(String language,
                                   String authId,
                                   String path,
                                   RequestQueryBean queryBean,
                                   Ids ids) {
        // The anonymous TypeReference subclass keeps the full Page<RequestEbo> type, which a plain
        // Class cannot express because of erasure, so the body decodes as a page of requests.
        return executeSync(language, authId, path, queryBean, new TypeReference<Page<RequestEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(final OkHttpApiCallback<Page<RequestEbo>> callback, String language, String authId, String path, RequestQueryBean queryBean, Ids ids) {
        // Same decoding as the synchronous page call, with the result delivered through the
        // callback.
        return executeAsync(callback, language, authId, path, queryBean, new TypeReference<Page<RequestEbo>>() {}, ids);
    }

    public RestResult<Page<RequestEbo>> querySync(String language,
            String authId, String path,
            RequestQueryBean filter, Ids ids) {
        // Makes exactly the same call as executeSync with the same arguments; only the parameter
        // name filter differs.
        return executeSync(language, authId, path, filter, new TypeReference<Page<RequestEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(final OkHttpApiCallback<Page<RequestEbo>> callback, String language, String authId, String path, RequestQueryBean filter, Ids ids) {
        // Identical to executeAsync in behaviour, so the two can be swapped freely.
        return executeAsync(callback, language, authId, path, filter, new TypeReference<Page<RequestEbo>>() {}, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action submitRequest method
    public RestResult<RequestEbo> submitRequestSync(String language,
            String authorization,
            RequestEbo target,
            Ids ids) {
        // The action name together with the target's key builds the path. Here the target is also
        // the body, so the whole request entity is sent.
        String path = makeResourcePath(language, authorization, "submitRequest", target);
        // The response body is decoded as a RequestEbo.
        return getOkHttpClient().put(path, target, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action resubmitRequest method
    public RestResult<RequestEbo> resubmitRequestSync(String language,
            String authorization,
            RequestEbo target,
            Ids ids) {
        // Like submitRequest, this sends the target itself as the body rather than a separate
        // argument object.
        String path = makeResourcePath(language, authorization, "resubmitRequest", target);
        return getOkHttpClient().put(path, target, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action resubmitRequestTask method
    public RestResult<RequestEbo> resubmitRequestTaskSync(String language,
            String authorization,
            RequestEbo target,
            RequestResubmitRequestTaskArgData arg,
            Ids ids) {
        // The target only supplies the key for the path and the body is arg, so none of the
        // target's other fields are sent. The same split holds for every action below that takes
        // an arg, apart from escalateRequestExtEntry.
        String path = makeResourcePath(language, authorization, "resubmitRequestTask", target);
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action cancelRequest method
    public RestResult<RequestEbo> cancelRequestSync(String language,
            String authorization,
            RequestEbo target,
            RequestCancelRequestArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "cancelRequest", target);
        // The cancel arguments travel in the body, and the target picks the request through the
        // path.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action cancelRequestTask method
    public RestResult<RequestEbo> cancelRequestTaskSync(String language,
            String authorization,
            RequestEbo target,
            RequestCancelRequestTaskArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "cancelRequestTask", target);
        // Same shape as cancelRequest but with the task action name and its own argument type.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action approveRequest method
    public RestResult<RequestEbo> approveRequestSync(String language,
            String authorization,
            RequestEbo target,
            RequestApproveRequestArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "approveRequest", target);
        // The approval data goes in arg; if target is null, pkToPath gives no key segment for the
        // path.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }


    public RestResult<RequestEbo> approveRequestTaskSync(String language,
            String authorization,
            RequestEbo target,
            RequestApproveRequestTaskArgData arg,
            Ids ids) {
        // This approve action has no section header but follows the same path-then-PUT pattern as
        // the others.
        String path = makeResourcePath(language, authorization, "approveRequestTask", target);
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }


    //////////////////////////////////////////////////////////////////////////
    // Action rejectRequest method
    public RestResult<RequestEbo> rejectRequestSync(String language,
            String authorization,
            RequestEbo target,
            RequestRejectRequestArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "rejectRequest", target);
        // The rejection data is the body, and the response is decoded as RequestEbo.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action rejectRequestTask method
    public RestResult<RequestEbo> rejectRequestTaskSync(String language,
            String authorization,
            RequestEbo target,
            RequestRejectRequestTaskArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "rejectRequestTask", target);
        // Only the action name and the argument type set this apart from rejectRequest.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action escalateRequest method
    public RestResult<RequestEbo> escalateRequestSync(String language,
            String authorization,
            RequestEbo target,
            RequestEscalateRequestArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "escalateRequest", target);
        // Sends the escalation arguments as the body under the escalateRequest action.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action escalateRequestExt method
    public RestResult<RequestEbo> escalateRequestExtSync(String language,
            String authorization,
            RequestEbo target,
            RequestEscalateRequestExtArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "escalateRequestExt", target);
        // Uses its own argument type and action name, and is otherwise the same as
        // escalateRequest.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action escalateRequestExtEntry method
    public RestResult<RequestEbo> escalateRequestExtEntrySync(String language,
            String authorization,
            RequestEbo target,
            Ids ids) {
        // Unlike the other escalate actions, this takes no arg and sends the full target as the
        // body, as submitRequest does.
        String path = makeResourcePath(language, authorization, "escalateRequestExtEntry", target);
        return getOkHttpClient().put(path, target, RequestEbo.class, ids);
    }

    //////////////////////////////////////////////////////////////////////////
    // Action escalateRequestTask method
    public RestResult<RequestEbo> escalateRequestTaskSync(String language,
            String authorization,
            RequestEbo target,
            RequestEscalateRequestTaskArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "escalateRequestTask", target);
        // The task variant of escalation, with the body taken from arg.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    ////////////////////////////
    // Action withdrawRequest method
    public RestResult<RequestEbo> withdrawRequestSync(String language,
            String authorization,
            RequestEbo target,
            RequestWithdrawRequestArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "withdrawRequest", target);
        // The withdrawal arguments are sent as the body, and the target gives only the path key.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    ////////////////////////////
    // Action withdrawRequestTask method
    public RestResult<RequestEbo> withdrawRequestTaskSync(String language,
            String authorization,
            RequestEbo target,
            RequestWithdrawRequestTaskArgData arg,
            Ids ids) {
        String path = makeResourcePath(language, authorization, "withdrawRequestTask", target);
        // Last of the PUT actions. Each one returns a RestResult<RequestEbo> instead of throwing.
        return getOkHttpClient().put(path, arg, RequestEbo.class, ids);
    }

    ////////////////////////////////////////////////////
    // images
    public RestResult<UploadFileInfo> uploadImages(Uri fileUri, Ids ids) {
        // Takes no authorization and no target: only the field name images and the file's Uri go
        // to uploadFile, and the result is decoded as UploadFileInfo.
        return uploadFile(fileUri, "images", ids);
    }

    public File downloadImages(String authorization, RequestEbo target, Ids ids) throws RestException {
        // Declares RestException rather than wrapping failure in a RestResult, so callers must
        // catch it.
        return downloadFile(authorization, "images", target, ids);
    }

    public String getImagesPath(String sysCode, RequestEbo target, ImageSizeEnum imageType) {
        // Only builds a path string, with no network call; imageType is passed on to
        // makeImageDownloadPath.
        return makeImageDownloadPath(sysCode, "images", target, imageType);
    }
    ////////////////////////////////////////////////////
    // attFiles
    public RestResult<UploadFileInfo> uploadAttFiles(Uri fileUri, Ids ids) {
        // Same as uploadImages but under the attFiles field name.
        return uploadFile(fileUri, "attFiles", ids);
    }

    public File downloadAttFiles(String authorization, RequestEbo target, Ids ids) throws RestException {
        // Like downloadImages, this can throw RestException rather than return a failed result.
        return downloadFile(authorization, "attFiles", target, ids);
    }

    public String getAttFilesPath(String sysCode, RequestEbo target) {
        // Unlike getImagesPath, this takes no size and goes through makeDownloadPath.
        return makeDownloadPath(sysCode, "attFiles", target);
    }

    /////////////////////////////////////////////////////
    // FK
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(
                    String language, String authorization,
                    EmployeeQueryBean queryBean,
                    SortTypeEnum sortType,
                    Ids ids) throws Exception {
        // Gets employee choices under the name employees through getFkListSync, as String/Integer
        // label-value pairs. It is declared to throw Exception, so callers must handle checked
        // failures.
        return getFkListSync(language, authorization, "employees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String language, String authorization, SortTypeEnum sortType, String matchValue, Ids ids) {
        // The match text and sort order both go into the suggest path, and the request is a plain
        // GET.
        String path = makeSuggestPath(language, authorization, "employees", sortType, matchValue);
        // A fresh anonymous TypeReference on each call keeps the generic list type for decoding.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    // eformApprEmployees
    public RestResult<List<LabelValueBean<String, Integer>>> getEformApprEmployeeList(
                    String language, String authorization,
                    EmployeeQueryBean queryBean,
                    SortTypeEnum sortType,
                    Ids ids) throws Exception {
        // Same as getEmployeeList, but under the name eformApprEmployees; it still takes an
        // EmployeeQueryBean.
        return getFkListSync(language, authorization, "eformApprEmployees", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestEformApprEmployeeList(String language, String authorization, SortTypeEnum sortType, String matchValue, Ids ids) {
        // The suggest path uses the eformApprEmployees name, and the decoding matches the employee
        // suggestion.
        String path = makeSuggestPath(language, authorization, "eformApprEmployees", sortType, matchValue);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    // departments
    public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(
                    String language, String authorization,
                    DepartmentQueryBean queryBean,
                    SortTypeEnum sortType,
                    Ids ids) throws Exception {
        // Department choices use a DepartmentQueryBean and the departments name, with the same
        // pair type as employees.
        return getFkListSync(language, authorization, "departments", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String language, String authorization, SortTypeEnum sortType, String matchValue, Ids ids) {
        // Builds a departments suggest path from matchValue and sortType, then sends a GET.
        String path = makeSuggestPath(language, authorization, "departments", sortType, matchValue);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    //////////////////////////////////////////////////////
    // E-Form
    ////////////////////////////////////////////////////////////////////////
    // List102M2 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList102M2(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Helper argument order differs from this method's own: uniqueId goes before sortType. All
        // thirteen approver-suggestion methods build the same path from the fixed name RfaRequest,
        // so equal arguments give equal requests whichever one is called.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // The result is decoded as the usual label/value list; declared to throw Exception.
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // View102M3 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView102M3(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same request as the List102M2 variant; only the method name differs.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // Create102M4 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInCreate102M4(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same path and decoding as the other approver suggestions.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // Update102M5 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate102M5(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Uses uniqueId and sortType in the same helper order as the variants above.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // List121M2 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList121M2(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same fixed RfaRequest path as the rest; only the method name differs.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // View121M3 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView121M3(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same request as the List121M2 variant.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // Update121M4 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate121M4(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same path construction, with the result decoded as String/Integer pairs.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // List141M2 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList141M2(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same RfaRequest approver path as the others.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // View141M3 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView141M3(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same request as the List141M2 variant.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // List142M2 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList142M2(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same path construction as every other approver suggestion.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // View142M3 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView142M3(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same request as the List142M2 variant.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // List143M2 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList143M2(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Same helper call, with uniqueId placed before sortType.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    ////////////////////////////////////////////////////////////////////////
    // View143M3 - E-Form Approver 
    // @param authorization
    // @param uniqueId
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView143M3(String language,
                    String authorization, SortTypeEnum sortType, String uniqueId, Ids ids) throws Exception {
        // Last approver suggestion, sending the same GET as the others.
        String path = makeEformSuggestApproverPath(language, authorization, "RfaRequest", uniqueId, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
