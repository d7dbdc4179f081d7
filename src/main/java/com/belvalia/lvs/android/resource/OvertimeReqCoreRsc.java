/*
 * Wraps the overtime-request REST resource for the app, on top of the generic SdtRsc base class,
 * which does the actual HTTP work. Paged or single-entity queries run either blocking or through
 * an OkHttp callback, each choosing its result shape with a Class or a Jackson TypeReference. Two
 * file fields, images and attFiles, each get upload, download and URL-building methods keyed by
 * field name. Foreign-key lists and keyword suggestions for departments, employees and line
 * managers, plus approver suggestions, build URLs with base-class helpers and GET them through the
 * shared client. The protected overrides supply service code, web paths and the id path segment
 * the base class needs.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.OvertimeReqEbo;
import com.belvalia.lvs.android.data.OvertimeReqQueryBean;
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
 * Ties the base class to OvertimeReqEbo and OvertimeReqQueryBean, so inherited helpers decode into
 * and send these types.
 */
public class OvertimeReqCoreRsc extends SdtRsc<OvertimeReqEbo, OvertimeReqQueryBean> {

	/**
	 * A Class argument asks the base to decode one entity rather than a Page; the async form below
	 * swaps reason, ticketId and responseView for parentUuid, dialogCode and productCode.
	 */
	public RestResult<OvertimeReqEbo> executeForOneSync(final String reason, final String ticketId, final String responseView, final OvertimeReqQueryBean conditionBean, final Ids ids) {
		return executeSync(reason, ticketId, responseView, conditionBean, OvertimeReqEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(final OkHttpApiCallback<OvertimeReqEbo> callback, final String parentUuid, final String dialogCode, final String productCode, final OvertimeReqQueryBean conditionBean, final Ids ids) {
		return executeAsync(callback, parentUuid, dialogCode, productCode, conditionBean, OvertimeReqEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference subclass keeps Page<OvertimeReqEbo> as a full generic type at
	 * runtime so Jackson can build the page and its entities.
	 */
	public RestResult<Page<OvertimeReqEbo>> executeSync(final String reason, final String ticketId, final String responseView, final OvertimeReqQueryBean conditionBean, final Ids ids) {
		return executeSync(reason, ticketId, responseView, conditionBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<OvertimeReqEbo>> callback, final String parentUuid, final String dialogCode, final String productCode, final OvertimeReqQueryBean conditionBean, final Ids ids) {
		return executeAsync(callback, parentUuid, dialogCode, productCode, conditionBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
	}

	/**
	 * Sends exactly the same call as executeSync with the same arguments, so either name yields
	 * the same paged result.
	 */
	public RestResult<Page<OvertimeReqEbo>> querySync(final String reason, final String ticketId, final String responseView, final OvertimeReqQueryBean conditionBean, final Ids ids) {
		return executeSync(reason, ticketId, responseView, conditionBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<OvertimeReqEbo>> callback, final String parentUuid, final String dialogCode, final String productCode, final OvertimeReqQueryBean conditionBean, final Ids ids) {
		return executeAsync(callback, parentUuid, dialogCode, productCode, conditionBean, new TypeReference<Page<OvertimeReqEbo>>() {}, ids);
	}

	/**
	 * Uploads go to the "images" field; the same key is used by downloadImages and getImagesPath,
	 * so all three must change together.
	 */
	public RestResult<UploadFileInfo> uploadImages(final Uri uri, final Ids ids) {
		return uploadFile(uri, "images", ids);
	}

	public File downloadImages(final String destinationPath, final OvertimeReqEbo ebo, final Ids ids) throws RestException {
		return downloadFile(destinationPath, "images", ebo, ids);
	}

	/**
	 * Unlike getAttFilesPath, this goes through makeImageDownloadPath with an ImageSizeEnum, so
	 * the URL names which image size to fetch.
	 */
	public String getImagesPath(final String uri, final OvertimeReqEbo ebo, final ImageSizeEnum imageSizeEnum) {
		return makeImageDownloadPath(uri, "images", ebo, imageSizeEnum);
	}

	/**
	 * "attFiles" is the second file field; its upload, download and path methods mirror the images
	 * trio but build plain download paths.
	 */
	public RestResult<UploadFileInfo> uploadAttFiles(final Uri uri, final Ids ids) {
		return uploadFile(uri, "attFiles", ids);
	}

	/**
	 * The entity's pkToPath segment lets the base locate this request's file; errors are thrown as
	 * RestException instead of being returned in a RestResult.
	 */
	public File downloadAttFiles(final String destinationPath, final OvertimeReqEbo ebo, final Ids ids) throws RestException {
		return downloadFile(destinationPath, "attFiles", ebo, ids);
	}

	public String getAttFilesPath(final String uri, final OvertimeReqEbo ebo) {
		return makeDownloadPath(uri, "attFiles", ebo);
	}

	/**
	 * Loads department choices for the "deps" foreign key, filtered by a department query bean;
	 * values are Integer ids paired with String labels.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getDepList(final String parentUuid, final String dialogCode, final HrsDepartmentQueryBean fkParamBean, final SortTypeEnum sortType, final Ids ids) throws Exception {
		return getFkListSync(parentUuid, dialogCode, "deps", fkParamBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids); 
	}

	/**
	 * Builds the suggest URL from sort order and keyword for "deps", then GETs it directly through
	 * the base class's OkHttp client.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) {
		final String url = makeSuggestPath(parentUuid, dialogCode, "deps", sortType, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	/**
	 * Employee choices use the "emps" key with an employee query bean as filter.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(final String parentUuid, final String dialogCode, final HrsEmployeeQueryBean fkParamBean, final SortTypeEnum sortType, final Ids ids) throws Exception {
		return getFkListSync(parentUuid, dialogCode, "emps", fkParamBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids); 
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) {
		final String url = makeSuggestPath(parentUuid, dialogCode, "emps", sortType, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	/**
	 * Line managers are filtered with the same employee query bean type as emps but are read under
	 * their own "lineManagers" key.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getLineManagerList(final String parentUuid, final String dialogCode, final HrsEmployeeQueryBean fkParamBean, final SortTypeEnum sortType, final Ids ids) throws Exception {
		return getFkListSync(parentUuid, dialogCode, "lineManagers", fkParamBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids); 
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestLineManagerList(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) {
		final String url = makeSuggestPath(parentUuid, dialogCode, "lineManagers", sortType, keyword);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	/**
	 * Each of the nine approver-suggestion methods here builds an identical URL with form code
	 * "LeaveRequest" regardless of suffix; keyword precedes sortType in this builder's arguments,
	 * unlike makeSuggestPath.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	/**
	 * As with the others, only parentUuid, dialogCode, keyword and sortType affect the request.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the upper-casing independent of the device locale, so the system code
		// does not change with the user's language.
		return context.getString(com.belvalia.lvs.R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.lvs.R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.lvs.R.string.lvs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(OvertimeReqEbo ebo) {
		// A null entity yields "", a null otReqIdEnc yields "/" alone, and otherwise the encoded
		// id plus a slash, so otReqIdEnc "abc" becomes "abc/".
		return (null == ebo) ? "" : (((ebo.otReqIdEnc == null ? "" : ebo.otReqIdEnc)) + "/");
	}

	/**
	 * Passes the entity and query-bean classes to SdtRsc together with the Context used by the
	 * resource lookups above.
	 */
	public OvertimeReqCoreRsc(Context context) {
		super(context, OvertimeReqEbo.class, OvertimeReqQueryBean.class);
	}
}
