/*
 * Wraps the overtime-request attachment REST resource for the app, on top of the generic SdtRsc
 * base class. Each public method picks a field key, a URL builder or a Jackson TypeReference, and
 * hands the real work to an inherited helper or to the shared OkHttp client. Queries come in a
 * blocking form returning RestResult and a callback form returning CallWrapper. The three
 * protected overrides feed the base class its service code and web paths from string resources.
 * pkToPath turns an entity's encoded id into the path segment used when building download URLs.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.lvs.android.data.OvertimeReqAttEbo;
import com.belvalia.lvs.android.data.OvertimeReqAttQueryBean;
import com.belvalia.lvs.android.data.OvertimeReqQueryBean;
import com.ralvovo.ama.data.Ids;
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
 * The type arguments tell SdtRsc which entity class and query bean it decodes and sends, so
 * inherited helpers return OvertimeReqAttEbo without casts.
 */
public class OvertimeReqAttCoreRsc extends SdtRsc<OvertimeReqAttEbo, OvertimeReqAttQueryBean> {

	/**
	 * Passing a plain Class makes the base decode the response as one entity instead of a Page;
	 * the blocking form takes reason, ticketId and responseView, while the async one takes
	 * parentUuid, dialogCode and productCode.
	 */
	public RestResult<OvertimeReqAttEbo> executeForOneSync(final String reason, final String ticketId, final String responseView, final OvertimeReqAttQueryBean conditionBean, final Ids ids) {
		return executeSync(reason, ticketId, responseView, conditionBean, OvertimeReqAttEbo.class, ids);
	}

	/**
	 * Returns at once with a CallWrapper for the running call, and the decoded entity is delivered
	 * to the callback later.
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<OvertimeReqAttEbo> callback, final String parentUuid, final String dialogCode, final String productCode, final OvertimeReqAttQueryBean conditionBean, final Ids ids) {
		return executeAsync(callback, parentUuid, dialogCode, productCode, conditionBean, OvertimeReqAttEbo.class, ids);
	}

	/**
	 * The empty anonymous TypeReference subclass keeps the full generic type
	 * Page<OvertimeReqAttEbo> at runtime for Jackson, which a class literal cannot express.
	 */
	public RestResult<Page<OvertimeReqAttEbo>> executeSync(final String reason, final String ticketId, final String responseView, final OvertimeReqAttQueryBean conditionBean, final Ids ids) {
		return executeSync(reason, ticketId, responseView, conditionBean, new TypeReference<Page<OvertimeReqAttEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<OvertimeReqAttEbo>> callback, final String parentUuid, final String dialogCode, final String productCode, final OvertimeReqAttQueryBean conditionBean, final Ids ids) {
		return executeAsync(callback, parentUuid, dialogCode, productCode, conditionBean, new TypeReference<Page<OvertimeReqAttEbo>>() {}, ids);
	}

	/**
	 * Sends exactly the same call as executeSync with the same arguments, so both names give the
	 * same paged result.
	 */
	public RestResult<Page<OvertimeReqAttEbo>> querySync(final String reason, final String ticketId, final String responseView, final OvertimeReqAttQueryBean conditionBean, final Ids ids) {
		return executeSync(reason, ticketId, responseView, conditionBean, new TypeReference<Page<OvertimeReqAttEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<OvertimeReqAttEbo>> callback, final String parentUuid, final String dialogCode, final String productCode, final OvertimeReqAttQueryBean conditionBean, final Ids ids) {
		return executeAsync(callback, parentUuid, dialogCode, productCode, conditionBean, new TypeReference<Page<OvertimeReqAttEbo>>() {}, ids);
	}

	/**
	 * The "attFile" key is shared by the upload, download and path methods below, so changing it
	 * in one place only would send them to different fields.
	 */
	public RestResult<UploadFileInfo> uploadAttFile(final Uri uri, final Ids ids) {
		return uploadFile(uri, "attFile", ids);
	}

	/**
	 * The entity goes to downloadFile so its pkToPath segment can be part of the request; failures
	 * surface as a thrown RestException rather than inside a RestResult.
	 */
	public File downloadAttFile(final String destinationPath, final OvertimeReqAttEbo ebo, final Ids ids) throws RestException {
		return downloadFile(destinationPath, "attFile", ebo, ids);
	}

	/**
	 * Only builds the download URL string from the base uri, the field key and the entity's id
	 * segment; no request is made.
	 */
	public String getAttFilePath(final String uri, final OvertimeReqAttEbo ebo) {
		return makeDownloadPath(uri, "attFile", ebo);
	}

	/**
	 * Fetches the selectable values for the otReqIds foreign key, filtered by an overtime-request
	 * query bean; values here are String, unlike the Integer values of the approver lists.
	 */
	public RestResult<List<LabelValueBean<String, String>>> getOtReqIdList(final String parentUuid, final String dialogCode, final OvertimeReqQueryBean fkParamBean, final SortTypeEnum sortType, final Ids ids) throws Exception {
		return getFkListSync(parentUuid, dialogCode, "otReqIds", fkParamBean, sortType, new TypeReference<List<LabelValueBean<String, String>>>() {}, ids); 
	}

	/**
	 * Builds a suggest URL from sort order and keyword for the otReqIds field, then does a plain
	 * GET through the base class's OkHttp client, decoding into label/value pairs.
	 */
	public RestResult<List<LabelValueBean<String, String>>> suggestOtReqIdList(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) {
		final String url = makeSuggestPath(parentUuid, dialogCode, "otReqIds", sortType, keyword);
		final TypeReference<List<LabelValueBean<String, String>>> typeReference = new TypeReference<List<LabelValueBean<String, String>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	/**
	 * Each of the nine approver-suggestion methods in this class builds the same URL with the form
	 * code "LeaveRequest", whatever its suffix says; note that keyword comes before sortType here,
	 * the reverse of makeSuggestPath.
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

	/**
	 * Like the other variants, the result depends only on parentUuid, dialogCode, keyword and
	 * sortType, so any of them can serve any screen.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(final String parentUuid, final String dialogCode, final SortTypeEnum sortType, final String keyword, final Ids ids) throws Exception {
		final String url = makeEformSuggestApproverPath(parentUuid, dialogCode, "LeaveRequest", keyword, sortType);
		final TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(url, typeReference, ids);
	}

	@Override
	protected String getSystemCode() {
		// Upper-casing with Locale.US keeps the code stable on devices whose default locale
		// changes letter case, such as Turkish dotted and dotless i.
		return context.getString(com.belvalia.lvs.R.string.lvs_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Read from string resources on each call, so the path can vary by build or resource
		// configuration without code changes.
		return context.getString(com.belvalia.lvs.R.string.lvs_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.lvs.R.string.lvs_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(OvertimeReqAttEbo ebo) {
		// A null entity gives an empty segment, a null attOidEnc is written as 0, and any other
		// value is followed by a slash, so attOidEnc 42 gives "42/" and null gives "0/".
		return (null == ebo) ? "" : (((ebo.attOidEnc == null ? 0 : ebo.attOidEnc)) + "/");
	}

	/**
	 * Hands the entity and query-bean classes to SdtRsc along with the Context that the resource
	 * getters above read through.
	 */
	public OvertimeReqAttCoreRsc(Context context) {
		super(context, OvertimeReqAttEbo.class, OvertimeReqAttQueryBean.class);
	}
}
