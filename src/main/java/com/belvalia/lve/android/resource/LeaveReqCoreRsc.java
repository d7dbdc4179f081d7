/*
 * Client-side wrapper for the leave-request REST resource. It gives its superclass the service
 * code, the base paths and the path segment for one request, then offers one method per server
 * operation. Each method builds a path through an inherited helper and passes that path, any
 * argument object and the expected result type to the shared HTTP client. Sync methods return a
 * RestResult and async ones return a CallWrapper. Workflow actions take the request entity so the
 * path can address that one request, while list, lookup and suggest calls address the collection.
 * Every code and path string is read through the Context handed to the constructor.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lve.R;
import com.belvalia.lve.android.data.HrsEmployeeQueryBean;
import com.belvalia.lve.android.data.LeaveReqAcceptWithdrawArgData;
import com.belvalia.lve.android.data.LeaveReqAcceptWithdrawTaskArgData;
import com.belvalia.lve.android.data.LeaveReqApproveLeaveArgData;
import com.belvalia.lve.android.data.LeaveReqApproveLeaveTaskArgData;
import com.belvalia.lve.android.data.LeaveReqCancelLeaveArgData;
import com.belvalia.lve.android.data.LeaveReqCancelLeaveTaskArgData;
import com.belvalia.lve.android.data.LeaveReqEbo;
import com.belvalia.lve.android.data.LeaveReqEscalateLeaveArgData;
import com.belvalia.lve.android.data.LeaveReqEscalateLeaveTaskArgData;
import com.belvalia.lve.android.data.LeaveReqGetLeaveTypeInfoArgData;
import com.belvalia.lve.android.data.LeaveReqListLveReqByRangeArgData;
import com.belvalia.lve.android.data.LeaveReqListLveReqStatByYearArgData;
import com.belvalia.lve.android.data.LeaveReqListTodayReqArgData;
import com.belvalia.lve.android.data.LeaveReqListUpcomingReqArgData;
import com.belvalia.lve.android.data.LeaveReqQueryBean;
import com.belvalia.lve.android.data.LeaveReqRejectLeaveArgData;
import com.belvalia.lve.android.data.LeaveReqRejectLeaveTaskArgData;
import com.belvalia.lve.android.data.LeaveReqWithdrawLeaveArgData;
import com.belvalia.lve.android.data.LeaveTypeInfoData;
import com.belvalia.lve.android.data.LeaveTypeQueryBean;
import com.belvalia.lve.android.data.UpcomingLeaveReqEbo;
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
 * Typed over LeaveReqEbo and LeaveReqQueryBean, so the inherited generic helpers accept and return
 * these types.
 */
public class LeaveReqCoreRsc extends SdtRsc<LeaveReqEbo, LeaveReqQueryBean> {

	/**
	 * Passes the entity and query classes explicitly because generic type arguments are erased at
	 * runtime, and the superclass cannot recover them from its type parameters alone.
	 */
	public LeaveReqCoreRsc(Context context) {
		super(context, LeaveReqEbo.class, LeaveReqQueryBean.class);
	}

	/**
	 * Upper-cases with Locale.US so the code comes out the same on every device; under a Turkish
	 * default locale, for example, a lower-case i would become a dotted capital and the code would
	 * differ.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.lve_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Read from string resources, so pointing the client at another REST path needs only a
	 * resource change.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.lve_rest_dweb_path);
	}

	/**
	 * Same approach as the REST path: the service context path comes from resources.
	 */
	@Override	
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.lve_service_dweb_context_path);
	}
	
	/**
	 * Builds the segment for one request from its encoded id plus a trailing slash, so an id of
	 * abc gives abc/. A null entity gives an empty string, while an entity whose encoded id is
	 * null gives just the slash.
	 */
	@Override
	protected String pkToPath(LeaveReqEbo ebo) {
		if (ebo == null)
			return "";
		return new StringBuilder()	.append(ebo.leaveReqIdEnc != null ? ebo.leaveReqIdEnc : "").append("/")	.toString();
	}

	/**
	 * Decodes the reply as a single LeaveReqEbo by passing the plain class, whereas the paged
	 * variants below need a TypeReference.
	 */
	public RestResult<LeaveReqEbo> executeForOneSync(String action, String locale, String outputFormat,
			LeaveReqQueryBean Query, Ids ids) {
		return executeSync(action, locale, outputFormat, Query,
			LeaveReqEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveReqEbo> callback, String action, String locale, String outputFormat,
			LeaveReqQueryBean Query, Ids ids) {
		return executeAsync(callback, action, locale, outputFormat, Query,
			LeaveReqEbo.class, ids);
	}

	/**
	 * This calls the inherited overload that takes a TypeReference, not itself. The anonymous
	 * TypeReference subclass keeps Page<LeaveReqEbo> visible to Jackson, which a Class object
	 * cannot carry.
	 */
	public RestResult<Page<LeaveReqEbo>> executeSync(String action, String locale, String outputFormat,
			LeaveReqQueryBean Query, Ids ids) {
		return executeSync(action, locale, outputFormat, Query,
			new TypeReference<Page<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * Same request as executeSync, but the decoded page goes to the callback and the method
	 * returns the client's CallWrapper.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveReqEbo>> callback, String action, String locale, String outputFormat,
			LeaveReqQueryBean Query, Ids ids) {
		return executeAsync(callback, action, locale, outputFormat, Query,
			new TypeReference<Page<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * Builds the same request and decoding as executeSync with identical arguments, under a
	 * query-oriented name.
	 */
	public RestResult<Page<LeaveReqEbo>> querySync(String action, String locale, String outputFormat,
			LeaveReqQueryBean Query, Ids ids) {
		return executeSync(action, locale, outputFormat, Query,
			new TypeReference<Page<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * Async form of querySync, matching executeAsync argument for argument.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveReqEbo>> callback, String action, String locale, String outputFormat,
			LeaveReqQueryBean Query, Ids ids) {
		return executeAsync(callback, action, locale, outputFormat, Query,
			new TypeReference<Page<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * Collection-level call: makeResourcePath gets no entity, so no request id enters the path.
	 * The argument object and the list type to decode both go to the client's put.
	 */
	public RestResult<List<LeaveReqEbo>> listTodayReqSync(String action, String locale,
			LeaveReqListTodayReqArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "listTodayReq");
		return getOkHttpClient().put(path,
			Data, new TypeReference<List<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * Same shape as listTodayReqSync, but the entries decode as UpcomingLeaveReqEbo.
	 */
	public RestResult<List<UpcomingLeaveReqEbo>> listUpcomingReqSync(String action, String locale,
			LeaveReqListUpcomingReqArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "listUpcomingReq");
		return getOkHttpClient().put(path,
			Data, new TypeReference<List<UpcomingLeaveReqEbo>>() {}, ids);
	}

	/**
	 * No argument object exists for this operation, so null is passed where the others pass Data;
	 * no year is supplied by the client.
	 */
	public RestResult<List<LeaveReqEbo>> listCurrentYearLveReqStatSync(String action, String locale,
			Ids ids) {
		String path = makeResourcePath(action, locale, "listCurrentYearLveReqStat");
		return getOkHttpClient().put(path,
			null, new TypeReference<List<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * Also passes null as the argument object, and decodes each entry as UpcomingLeaveReqEbo.
	 */
	public RestResult<List<UpcomingLeaveReqEbo>> listLastYearLveReqStatSync(String action, String locale,
			Ids ids) {
		String path = makeResourcePath(action, locale, "listLastYearLveReqStat");
		return getOkHttpClient().put(path,
			null, new TypeReference<List<UpcomingLeaveReqEbo>>() {}, ids);
	}

	/**
	 * The year to report on travels inside Data, unlike the current-year and last-year calls.
	 */
	public RestResult<List<LeaveReqEbo>> listLveReqStatByYearSync(String action, String locale,
			LeaveReqListLveReqStatByYearArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "listLveReqStatByYear");
		return getOkHttpClient().put(path,
			Data, new TypeReference<List<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * Unlike the other list calls, this decodes a Page wrapper rather than a bare List.
	 */
	public RestResult<Page<LeaveReqEbo>> listLveReqByRangeSync(String action, String locale,
			LeaveReqListLveReqByRangeArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "listLveReqByRange");
		return getOkHttpClient().put(path,
			Data, new TypeReference<Page<LeaveReqEbo>>() {}, ids);
	}

	/**
	 * The four-argument makeResourcePath takes Ebo so the path addresses one leave request; Data
	 * carries the action's extra input, and the reply is decoded as a LeaveReqEbo.
	 */
	public RestResult<LeaveReqEbo> approveLeaveSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqApproveLeaveArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "approveLeave", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * The Task variant differs only in operation name and argument type; the path building and
	 * reply decoding follow approveLeaveSync.
	 */
	public RestResult<LeaveReqEbo> approveLeaveTaskSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqApproveLeaveTaskArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "approveLeaveTask", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Rejection follows the same per-request pattern as approval, with its own argument type.
	 */
	public RestResult<LeaveReqEbo> rejectLeaveSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqRejectLeaveArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "rejectLeave", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Task form of rejection, addressed to the request in Ebo.
	 */
	public RestResult<LeaveReqEbo> rejectLeaveTaskSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqRejectLeaveTaskArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "rejectLeaveTask", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Escalation is addressed to the request in Ebo as well, so Ebo must identify the request
	 * being escalated.
	 */
	public RestResult<LeaveReqEbo> escalateLeaveSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqEscalateLeaveArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "escalateLeave", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Task form of escalation with its own argument type.
	 */
	public RestResult<LeaveReqEbo> escalateLeaveTaskSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqEscalateLeaveTaskArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "escalateLeaveTask", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Cancellation, built the same way as the other workflow actions.
	 */
	public RestResult<LeaveReqEbo> cancelLeaveSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqCancelLeaveArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "cancelLeave", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Task form of cancellation.
	 */
	public RestResult<LeaveReqEbo> cancelLeaveTaskSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqCancelLeaveTaskArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "cancelLeaveTask", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Withdrawal request for the leave in Ebo.
	 */
	public RestResult<LeaveReqEbo> withdrawLeaveSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqWithdrawLeaveArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "withdrawLeave", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Accepting a withdrawal is a separate operation from withdrawLeave and has its own argument
	 * type.
	 */
	public RestResult<LeaveReqEbo> acceptWithdrawSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqAcceptWithdrawArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "acceptWithdraw", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Task form of accepting a withdrawal, the last of the per-request workflow calls.
	 */
	public RestResult<LeaveReqEbo> acceptWithdrawTaskSync(String action, String locale,
			LeaveReqEbo Ebo, LeaveReqAcceptWithdrawTaskArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "acceptWithdrawTask", Ebo);
		return getOkHttpClient().put(path,
			Data, LeaveReqEbo.class, ids);
	}

	/**
	 * Collection-level lookup whose reply is decoded into LeaveTypeInfoData rather than a leave
	 * request.
	 */
	public RestResult<LeaveTypeInfoData> getLeaveTypeInfoSync(String action, String locale,
			LeaveReqGetLeaveTypeInfoArgData Data, Ids ids) {
		String path = makeResourcePath(action, locale, "getLeaveTypeInfo");
		return getOkHttpClient().put(path,
			Data, LeaveTypeInfoData.class, ids);
	}

	/**
	 * The string images is the field name handed to the inherited upload helper; the reply carries
	 * an UploadFileInfo.
	 */
	public RestResult<UploadFileInfo> uploadImages(Uri fileUri, Ids ids) {
		return uploadFile(fileUri, "images", ids);
	}

	/**
	 * Errors surface as a thrown RestException from downloadFile, not inside a RestResult as with
	 * the upload.
	 */
	public File downloadImages(String action, LeaveReqEbo leaveReq, Ids ids) throws RestException {
		return downloadFile(action, "images", leaveReq, ids);
	}

	/**
	 * imageSize chooses which image size the returned path points at; the attachment path below
	 * takes no size.
	 */
	public String getImagesPath(String action, LeaveReqEbo leaveReq, ImageSizeEnum imageSize) {
		return makeImageDownloadPath(action, "images", leaveReq, imageSize);
	}

	/**
	 * Same upload helper as uploadImages, keyed by attFiles instead.
	 */
	public RestResult<UploadFileInfo> uploadAttFiles(Uri fileUri, Ids ids) {
		return uploadFile(fileUri, "attFiles", ids);
	}

	/**
	 * Downloads the attachment field of leaveReq and, like downloadImages, throws RestException on
	 * failure.
	 */
	public File downloadAttFiles(String action, LeaveReqEbo leaveReq, Ids ids) throws RestException {
		return downloadFile(action, "attFiles", leaveReq, ids);
	}

	/**
	 * Builds the attachment path with makeDownloadPath, since attachments have no size variants.
	 */
	public String getAttFilesPath(String action, LeaveReqEbo leaveReq) {
		return makeDownloadPath(action, "attFiles", leaveReq);
	}

	/**
	 * The string emps names the foreign-key list to fetch; queryBean and sort go to getFkListSync,
	 * and the entries decode as LabelValueBean<String, Integer> pairs.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String locale, String outputFormat, HrsEmployeeQueryBean queryBean,
			SortTypeEnum sort, Ids ids) throws Exception {
		return getFkListSync(locale, outputFormat, "emps", queryBean, sort,
			new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	/**
	 * Suggestion lookup over the same emps list: makeSuggestPath takes sort before query, and the
	 * result is fetched with the client's get.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) {
		String path = makeSuggestPath(action, locale, "emps", sort, query);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Foreign-key list for leaveTypes, filtered by a LeaveTypeQueryBean instead of an employee
	 * query.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String locale, String outputFormat, LeaveTypeQueryBean queryBean,
			SortTypeEnum sort, Ids ids) throws Exception {
		return getFkListSync(locale, outputFormat, "leaveTypes", queryBean, sort,
			new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	/**
	 * Suggestion lookup keyed by leaveTypes, built the same way as suggestEmpList.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) {
		String path = makeSuggestPath(action, locale, "leaveTypes", sort, query);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Approver employees are fetched under their own key, eformApproverEmps, but still filtered by
	 * an HrsEmployeeQueryBean.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEformApproverEmpList(String locale, String outputFormat, HrsEmployeeQueryBean queryBean,
			SortTypeEnum sort, Ids ids) throws Exception {
		return getFkListSync(locale, outputFormat, "eformApproverEmps", queryBean, sort,
			new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	/**
	 * Suggestion lookup keyed by eformApproverEmps.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestEformApproverEmpList(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) {
		String path = makeSuggestPath(action, locale, "eformApproverEmps", sort, query);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Builds an approver suggestion path for the fixed form name LveLeaveReq. This helper takes
	 * query before sort, the reverse of makeSuggestPath, so swapping them silently mixes up the
	 * two strings.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Sends the same request as the List003M2 method, because the screen code in the method name
	 * never enters the path.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same fixed form name and argument order as the other approver suggestions.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Identical request to the other approver suggestions; only the method name differs.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * The path depends only on action, locale, query and sort, so callers on any screen get the
	 * same result for the same input.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same approver suggestion request, under this screen's method name.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Used from a create screen by its name, yet it builds the same path as the list and view
	 * variants.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same request as the other approver suggestions.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same request, with the form name fixed to LveLeaveReq.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same request; the sort and query order must still follow makeEformSuggestApproverPath.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same request as the List121M2 method.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Same approver suggestion request.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList131M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Last of the approver suggestion methods, built identically to the rest.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String action, String locale,
			SortTypeEnum sort, String query, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(action, locale, "LveLeaveReq", query, sort);
		TypeReference<List<LabelValueBean<String,Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

}
