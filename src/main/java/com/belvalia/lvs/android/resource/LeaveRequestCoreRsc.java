/*
 * Client-side wrapper for the leave-request REST resource. It binds the generic SdtRsc base to
 * LeaveRequestEbo records and LeaveRequestQueryBean queries, reads its service name and path
 * settings from string resources, and turns a record into its key path segment. Each workflow
 * action (approve, reject, escalate, cancel, withdraw and their Task variants) builds a resource
 * path from tenant, owner, a fixed action name and the record. It then sends the argument object
 * with a PUT and decodes one LeaveRequestEbo. File, foreign-key list and suggestion methods pass a
 * fixed sub-resource name to inherited helpers, and that literal string is what selects the server
 * endpoint.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestApproveLeaveArgData;
import com.belvalia.lvs.android.data.LeaveRequestApproveLeaveTaskArgData;
import com.belvalia.lvs.android.data.LeaveRequestApproveWithdrawArgData;
import com.belvalia.lvs.android.data.LeaveRequestApproveWithdrawTaskArgData;
import com.belvalia.lvs.android.data.LeaveRequestCancelLeaveArgData;
import com.belvalia.lvs.android.data.LeaveRequestCancelLeaveTaskArgData;
import com.belvalia.lvs.android.data.LeaveRequestEbo;
import com.belvalia.lvs.android.data.LeaveRequestEscalateLeaveArgData;
import com.belvalia.lvs.android.data.LeaveRequestEscalateLeaveTaskArgData;
import com.belvalia.lvs.android.data.LeaveRequestQueryBean;
import com.belvalia.lvs.android.data.LeaveRequestRejectLeaveArgData;
import com.belvalia.lvs.android.data.LeaveRequestRejectLeaveTaskArgData;
import com.belvalia.lvs.android.data.LeaveRequestUpdateFrontEndLeaveReqArgData;
import com.belvalia.lvs.android.data.LeaveRequestWithdrawLeaveArgData;
import com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean;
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
 * The two type arguments fix the record and query types that every inherited helper works with.
 */
public class LeaveRequestCoreRsc extends SdtRsc<LeaveRequestEbo, LeaveRequestQueryBean> {

    public LeaveRequestCoreRsc(Context context) {
        // The Class objects are passed explicitly because generic type arguments are erased at
        // runtime, so the base class cannot recover them from the declaration alone.
        super(context, LeaveRequestEbo.class, LeaveRequestQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the result the same under locales with special case
        // rules, such as Turkish, where a lowercase i would otherwise become a dotted capital.
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read through the Context given to the constructor on every call, so the value comes from
        // the app's resources rather than from code.
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Resolved the same way as the REST path, from a string resource on each call.
        return context.getString(R.string.lvs_service_dweb_context_path);
    }

    /**
     * Builds the key segment for one record from its encoded id and always ends it with a slash
     * when a record is given; for leaveReqIdEnc "A1b" the result is "A1b/".
     */
    @Override
    protected String pkToPath(LeaveRequestEbo ebo) {
        // A null record yields an empty string, so no key segment is produced at all.
        if(null == ebo)
            return "";

        StringBuilder path = new StringBuilder();
        // A null encoded id is replaced by the empty string, so a record without an id yields just
        // "/" rather than "null/".
        path.append(null != ebo.leaveReqIdEnc ? ebo.leaveReqIdEnc : "").append("/");

        return path.toString();
    }

    /**
     * Single-record variant: the Class token tells the inherited executeSync to decode the
     * response as one LeaveRequestEbo instead of a page.
     */
    public RestResult<LeaveRequestEbo> executeForOneSync(String tenantId, String ownerId, String model, LeaveRequestQueryBean args, Ids ids) {
        return executeSync(tenantId, ownerId, model, args, LeaveRequestEbo.class, ids );
    }

    /**
     * Asynchronous counterpart of executeForOneSync; the decoded record goes to the callback, and
     * the CallWrapper from the inherited executeAsync is returned unchanged.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveRequestEbo> callback, String tenantId, String ownerId, String model, LeaveRequestQueryBean args, Ids ids) {
        return executeAsync(callback, tenantId, ownerId, model, args, LeaveRequestEbo.class, ids );
    }

    public RestResult<Page<LeaveRequestEbo>> executeSync(String tenantId, String ownerId, String model, LeaveRequestQueryBean args, Ids ids) {
        // The empty anonymous subclass keeps the full generic type Page<LeaveRequestEbo> available
        // to Jackson at runtime, which a plain Class token cannot express.
        return executeSync(tenantId, ownerId, model, args, new TypeReference<Page<LeaveRequestEbo>>() { }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveRequestEbo>> callback, String tenantId, String ownerId, String model, LeaveRequestQueryBean args, Ids ids) {
        // Same paged decoding as executeSync, but the result is delivered through the callback.
        return executeAsync(callback, tenantId, ownerId, model, args, new TypeReference<Page<LeaveRequestEbo>>() { }, ids);
    }

    /**
     * Sends exactly the same request as executeSync with the same arguments; only the method name
     * differs.
     */
    public RestResult<Page<LeaveRequestEbo>> querySync(String tenantId, String ownerId, String model, LeaveRequestQueryBean args, Ids ids) {
        return executeSync(tenantId, ownerId, model, args, new TypeReference<Page<LeaveRequestEbo>>() { }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveRequestEbo>> callback, String tenantId, String ownerId, String model, LeaveRequestQueryBean args, Ids ids) {
        // Same delegation as executeAsync, decoded as a page.
        return executeAsync(callback, tenantId, ownerId, model, args, new TypeReference<Page<LeaveRequestEbo>>() { }, ids);
    }

    public RestResult<LeaveRequestEbo> approveLeaveSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestApproveLeaveArgData args, Ids ids) {
        // The action name is a string literal, so a typo here silently targets a different server
        // endpoint with no compile error.
        String path = makeResourcePath(tenantId, ownerId, "approveLeave", ebo);
        // The args object is the PUT body, and the response is decoded as a single
        // LeaveRequestEbo.
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    /**
     * The Task variants follow the same pattern; the argument class is the only compile-time link
     * between an action and the payload it expects.
     */
    public RestResult<LeaveRequestEbo> approveLeaveTaskSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestApproveLeaveTaskArgData args, Ids ids) {
        String path = makeResourcePath(tenantId, ownerId, "approveLeaveTask", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> rejectLeaveSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestRejectLeaveArgData args, Ids ids) {
        // Same PUT pattern as approveLeave, under the "rejectLeave" action.
        String path = makeResourcePath(tenantId, ownerId, "rejectLeave", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> rejectLeaveTaskSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestRejectLeaveTaskArgData args, Ids ids) {
        // Task form of the reject action, with its own argument type.
        String path = makeResourcePath(tenantId, ownerId, "rejectLeaveTask", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> escalateLeaveSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestEscalateLeaveArgData args, Ids ids) {
        // Same PUT pattern, under the "escalateLeave" action.
        String path = makeResourcePath(tenantId, ownerId, "escalateLeave", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> escalateLeaveTaskSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestEscalateLeaveTaskArgData args, Ids ids) {
        // Task form of escalation, with its own argument type.
        String path = makeResourcePath(tenantId, ownerId, "escalateLeaveTask", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> cancelLeaveSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestCancelLeaveArgData args, Ids ids) {
        // Same PUT pattern, under the "cancelLeave" action.
        String path = makeResourcePath(tenantId, ownerId, "cancelLeave", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> cancelLeaveTaskSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestCancelLeaveTaskArgData args, Ids ids) {
        // Task form of cancellation, with its own argument type.
        String path = makeResourcePath(tenantId, ownerId, "cancelLeaveTask", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> withdrawLeaveSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestWithdrawLeaveArgData args, Ids ids) {
        // Same PUT pattern, under the "withdrawLeave" action.
        String path = makeResourcePath(tenantId, ownerId, "withdrawLeave", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> approveWithdrawSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestApproveWithdrawArgData args, Ids ids) {
        // Same PUT pattern, under the "approveWithdraw" action.
        String path = makeResourcePath(tenantId, ownerId, "approveWithdraw", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> approveWithdrawTaskSync(String tenantId, String ownerId, LeaveRequestEbo ebo, LeaveRequestApproveWithdrawTaskArgData args, Ids ids) {
        // Task form of withdraw approval, with its own argument type.
        String path = makeResourcePath(tenantId, ownerId, "approveWithdrawTask", ebo);
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<LeaveRequestEbo> updateFrontEndLeaveReqSync(String tenantId, String ownerId, LeaveRequestUpdateFrontEndLeaveReqArgData args, Ids ids) {
        // No record is passed here, so the path uses only tenant, owner and action name, and any
        // record identity must travel inside args.
        String path = makeResourcePath(tenantId, ownerId, "updateFrontEndLeaveReq");
        return getOkHttpClient().put(path, args, LeaveRequestEbo.class, ids);
    }

    public RestResult<UploadFileInfo> uploadImages(Uri uri, Ids ids) {
        // Uploads the content at the Uri under the "images" sub-resource; no tenant, owner or
        // record is part of this call.
        return uploadFile( uri, "images", ids);
    }

    public File downloadImages(String tenantId, LeaveRequestEbo ebo, Ids ids) throws RestException {
        // Fetches the "images" content for the given record; a RestException from the inherited
        // helper propagates to the caller.
        return downloadFile(tenantId, "images", ebo, ids);
    }

    public String getImagesPath(String tenantId, LeaveRequestEbo ebo, ImageSizeEnum imageSize) {
        // Only builds the download path string for the chosen image size; nothing is fetched here.
        return makeImageDownloadPath(tenantId, "images", ebo, imageSize);
    }

    public RestResult<UploadFileInfo> uploadAttFiles(Uri uri, Ids ids) {
        // Same as uploadImages but under the "attFiles" sub-resource.
        return uploadFile( uri, "attFiles", ids);
    }

    public File downloadAttFiles(String tenantId, LeaveRequestEbo ebo, Ids ids) throws RestException {
        // Same as downloadImages but under the "attFiles" sub-resource.
        return downloadFile(tenantId, "attFiles", ebo, ids);
    }

    public String getAttFilesPath(String tenantId, LeaveRequestEbo ebo) {
        // Unlike getImagesPath, takes no size and uses makeDownloadPath.
        return makeDownloadPath(tenantId, "attFiles", ebo);
    }

    public RestResult<UploadFileInfo> uploadEmpPhoto(Uri uri, Ids ids) {
        throw new UnsupportedOperationException("TBD");
    }

    public String getEmpPhotoPath(String tenantId, LeaveRequestEbo ebo) {
        throw new UnsupportedOperationException("TBD");
    }

    public File downloadEmpPhoto(String tenantId, LeaveRequestEbo ebo, Ids ids) throws RestException {
        throw new UnsupportedOperationException("TBD");
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String tenantId, String ownerId, HrsDepartmentQueryBean args, SortTypeEnum sortType, Ids ids) throws Exception {
        // Department list: the query bean filters, sortType orders, and the type reference decodes
        // a list of LabelValueBean<String, Integer>. The method declares throws Exception, so
        // callers must handle whatever getFkListSync throws.
        return getFkListSync(tenantId, ownerId, "deps", args, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) {
        // The suggestion variant builds a GET path from a keyword and sort order instead of a
        // query bean.
        String path = makeSuggestPath( tenantId, ownerId,  "deps", sortType, keyword);
        // The type reference carries the list element type to Jackson so the items are decoded as
        // LabelValueBean rather than generic maps.
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String tenantId, String ownerId, HrsEmployeeQueryBean args, SortTypeEnum sortType, Ids ids) throws Exception {
        // Employee list under "emps", filtered by an HrsEmployeeQueryBean.
        return getFkListSync(tenantId, ownerId, "emps", args, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword suggestion under "emps".
        String path = makeSuggestPath( tenantId, ownerId,  "emps", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String tenantId, String ownerId, LeaveTypeCodeQueryBean args, SortTypeEnum sortType, Ids ids) throws Exception {
        // Leave-type list under "leaveTypes", filtered by a LeaveTypeCodeQueryBean.
        return getFkListSync(tenantId, ownerId, "leaveTypes", args, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword suggestion under "leaveTypes".
        String path = makeSuggestPath( tenantId, ownerId,  "leaveTypes", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getLineManagerList(String tenantId, String ownerId, HrsEmployeeQueryBean args, SortTypeEnum sortType, Ids ids) throws Exception {
        // Takes the same employee query bean as getEmpList; only the sub-resource name
        // "lineManagers" differs.
        return getFkListSync(tenantId, ownerId, "lineManagers", args, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestLineManagerList(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword suggestion under "lineManagers".
        String path = makeSuggestPath( tenantId, ownerId,  "lineManagers", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getApplyEmpList(String tenantId, String ownerId, HrsEmployeeQueryBean args, SortTypeEnum sortType, Ids ids) throws Exception {
        // Also filtered by the employee query bean, under "applyEmps".
        return getFkListSync(tenantId, ownerId, "applyEmps", args, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() { }, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApplyEmpList(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) {
        // Keyword suggestion under "applyEmps".
        String path = makeSuggestPath( tenantId, ownerId,  "applyEmps", sortType, keyword);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Approver suggestions for a form: the form name is fixed to "LeaveRequest", and keyword
        // is passed before sortType, the reverse of this method's parameter order.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Builds the same path and request as suggestApprover4LeaveRequestInList005M2; only the
        // method name differs.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Identical request to the other approver-suggestion methods.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Identical request to the other approver-suggestion methods.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Identical request to the other approver-suggestion methods.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Identical request to the other approver-suggestion methods.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Identical request to the other approver-suggestion methods.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Identical request to the other approver-suggestion methods.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String tenantId, String ownerId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        // Identical request to the other approver-suggestion methods; the fixed form name and
        // argument order match them too.
        String path = makeEformSuggestApproverPath(tenantId, ownerId, "LeaveRequest", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() { };
        return  getOkHttpClient().get(path, typeRef, ids);
    }

}
