/*
 * Client-side access to expense records on a remote REST service, built on the generic SdtRsc base
 * with ExpenseEbo as the record type and ExpenseQueryBean as the search criteria. The overrides
 * give the base class the service code, paths and per-record key segment. The public methods are
 * thin wrappers around base-class helpers and the shared OkHttp client. Queries go through
 * executeSync/executeAsync. Workflow actions make a per-record path and send a PUT. Files go
 * through the upload/download helpers. Lookup lists use getFkListSync, makeSuggestPath or
 * makeEformSuggestApproverPath. The class keeps no state of its own beyond what the base class
 * holds, such as context.
 */
package com.belvalia.ers.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.ers.R;
import com.belvalia.ers.android.data.CompanyQueryBean;
import com.belvalia.ers.android.data.DepartmentQueryBean;
import com.belvalia.ers.android.data.EmployeeQueryBean;
import com.belvalia.ers.android.data.ExpenseApproveExpenseArgData;
import com.belvalia.ers.android.data.ExpenseApproveExpenseTaskArgData;
import com.belvalia.ers.android.data.ExpenseCancelExpenseArgData;
import com.belvalia.ers.android.data.ExpenseCancelExpenseTaskArgData;
import com.belvalia.ers.android.data.ExpenseEbo;
import com.belvalia.ers.android.data.ExpenseEscalateExpenseArgData;
import com.belvalia.ers.android.data.ExpenseEscalateExpenseExt2ArgData;
import com.belvalia.ers.android.data.ExpenseEscalateExpenseExtArgData;
import com.belvalia.ers.android.data.ExpenseEscalateExpenseTaskArgData;
import com.belvalia.ers.android.data.ExpensePayExpenseArgData;
import com.belvalia.ers.android.data.ExpensePayExpenseTaskArgData;
import com.belvalia.ers.android.data.ExpenseQueryBean;
import com.belvalia.ers.android.data.ExpenseRejectExpenseArgData;
import com.belvalia.ers.android.data.ExpenseRejectExpenseTaskArgData;
import com.belvalia.ers.android.data.ExpenseResubmitExpenseTaskArgData;
import com.belvalia.ers.android.data.ExpenseWithdrawExpenseArgData;
import com.belvalia.ers.android.data.ExpenseWithdrawExpenseTaskArgData;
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
 * Binds the base resource to expense types, so inherited generic helpers read and write ExpenseEbo
 * and take ExpenseQueryBean criteria.
 */
public class ExpenseCoreRsc extends SdtRsc<ExpenseEbo, ExpenseQueryBean> {

	public ExpenseCoreRsc(Context context) {
		// The two class objects give the base class the record and criteria types at runtime,
		// which erased generics cannot.
		super(context, ExpenseEbo.class, ExpenseQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing the same on every device; under some locales, such as
		// Turkish, a lowercase i would otherwise become a dotted capital. For example, a resource
		// value of abc always yields ABC.
		return context.getString(R.string.ers_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Read from string resources, so a different deployment path needs only a resource change,
		// not a code change.
		return context.getString(R.string.ers_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// Like the REST path above, this comes from resources and is not built in code.
		return context.getString(R.string.ers_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(ExpenseEbo ebo) {
		// A null record gives an empty segment instead of throwing, so no key part is added.
		if (ebo == null)
			return "";

		// A record without an id still yields a segment, just an empty one before the slash.
		String expenseIdPath = ebo.expenseId != null ? ebo.expenseId : "";

		// The trailing slash is always added for a non-null record: expenseId E1 gives E1/, and a
		// null expenseId gives a bare /.
		return expenseIdPath+"/";
	}

	public RestResult<ExpenseEbo> executeForOneSync(String accessToken, String rollId, String tenantId, ExpenseQueryBean criteria, Ids ids) {
		// Passing ExpenseEbo.class makes the response parse as one record rather than a page. Use
		// this when the criteria identify a single expense.
		return this.executeSync(accessToken, rollId, tenantId, criteria, ExpenseEbo.class, ids);
	}
	public CallWrapper executeForOneAsync(OkHttpApiCallback<ExpenseEbo> callback, String accessToken, String rollId, String tenantId, ExpenseQueryBean criteria, Ids ids) {
		// Async twin of executeForOneSync. The callback gets the single record, and the returned
		// CallWrapper belongs to the caller.
		return this.executeAsync(callback, accessToken, rollId, tenantId, criteria, ExpenseEbo.class, ids);
	}

	public RestResult<Page<ExpenseEbo>> executeSync(String accessToken, String rollId, String tenantId, ExpenseQueryBean criteria, Ids ids) {
		// The anonymous TypeReference subclass keeps the full generic type Page<ExpenseEbo> at
		// runtime for the JSON mapper, which a plain class literal cannot express.
		return this.executeSync(accessToken, rollId, tenantId, criteria, new TypeReference<Page<ExpenseEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<ExpenseEbo>> callback, String accessToken, String rollId, String tenantId, ExpenseQueryBean criteria, Ids ids) {
		// Same request as executeSync, but it returns at once with a CallWrapper while the
		// callback later receives the parsed page.
		return this.executeAsync(callback, accessToken, rollId, tenantId, criteria, new TypeReference<Page<ExpenseEbo>>() {}, ids);
	}

	public RestResult<Page<ExpenseEbo>> querySync(String accessToken, String rollId, String tenantId, ExpenseQueryBean criteria, Ids ids) {
		// Sends exactly the same call as executeSync above with the same arguments, so the two
		// return the same kind of paged result.
		return this.executeSync(accessToken, rollId, tenantId, criteria, new TypeReference<Page<ExpenseEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<ExpenseEbo>> callback, String accessToken, String rollId, String tenantId, ExpenseQueryBean criteria, Ids ids) {
		// Matches executeAsync call for call; either may be used for a paged search in the
		// background.
		return this.executeAsync(callback, accessToken, rollId, tenantId, criteria, new TypeReference<Page<ExpenseEbo>>() {}, ids);
	}


	public RestResult<ExpenseEbo> submitExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, Ids ids) {
		// The action name and the record go to makeResourcePath together, so each workflow action
		// gets its own path for this expense.
		String resourcePath = makeResourcePath(accessToken, rollId, "submitExpense", ebo);

		// Here the record itself is the PUT body. The reply is parsed back into an ExpenseEbo,
		// which reflects the server's copy after the action.
		return getOkHttpClient().put(resourcePath, ebo, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> resubmitExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, Ids ids) {
		// Like submitExpenseSync, this sends the whole record as the body; only the action name in
		// the path differs.
		String resourcePath = makeResourcePath(accessToken, rollId, "resubmitExpense", ebo);

		return getOkHttpClient().put(resourcePath, ebo, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> resubmitExpenseTaskSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseResubmitExpenseTaskArgData taskData, Ids ids) {
		// In the task variants the record serves only to build the path; it is not sent.
		String resourcePath = makeResourcePath(accessToken, rollId, "resubmitExpenseTask", ebo);

		// The body is the task argument object, and the reply is still read as an ExpenseEbo.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> cancelExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseCancelExpenseArgData taskData, Ids ids) {
		// Cancel carries its own argument type, kept apart from the task form below, so callers
		// must fill the matching class.
		String resourcePath = makeResourcePath(accessToken, rollId, "cancelExpense", ebo);

		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> cancelExpenseTaskSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseCancelExpenseTaskArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "cancelExpenseTask", ebo);

		// Same PUT pattern, with the task-specific cancel argument as the body.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> approveExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseApproveExpenseArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "approveExpense", ebo);

		// Approval details travel in taskData; the record's own fields are not sent by this call.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> approveExpenseTaskSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseApproveExpenseTaskArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "approveExpenseTask", ebo);

		// The task form of approval takes a separate argument class from approveExpenseSync.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> rejectExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseRejectExpenseArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "rejectExpense", ebo);

		// The reject arguments are the whole body; any edits made to ebo before this call are not
		// transmitted.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> rejectExpenseTaskSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseRejectExpenseTaskArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "rejectExpenseTask", ebo);

		// Reject task variant; same path rule, different body type.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> escalateExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseEscalateExpenseArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "escalateExpense", ebo);

		// There are several escalate actions, each with its own action name and argument class;
		// they share only the PUT pattern.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> escalateExpenseExtSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseEscalateExpenseExtArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "escalateExpenseExt", ebo);

		// Ext form: a distinct action name gives a distinct path from escalateExpense.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> escalateExpenseExt2Sync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseEscalateExpenseExt2ArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "escalateExpenseExt2", ebo);

		// Ext2 form, with its own argument type and action name.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> escalateExpenseExtEntrySync(String accessToken, String rollId, ExpenseEbo ebo, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "escalateExpenseExtEntry", ebo);

		// Unlike the other escalate calls, this one takes no argument object and sends the record
		// itself as the body.
		return getOkHttpClient().put(resourcePath, ebo, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> escalateExpenseTaskSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseEscalateExpenseTaskArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "escalateExpenseTask", ebo);

		// Task form of escalation, again with only taskData in the body.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> payExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, ExpensePayExpenseArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "payExpense", ebo);

		// Payment arguments form the body; the record only supplies the path.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> payExpenseTaskSync(String accessToken, String rollId, ExpenseEbo ebo, ExpensePayExpenseTaskArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "payExpenseTask", ebo);

		// Pay task variant with its own argument class.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> withdrawExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseWithdrawExpenseArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "withdrawExpense", ebo);

		// Withdraw sends its argument object, not the record.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> withdrawExpenseTaskSync(String accessToken, String rollId, ExpenseEbo ebo, ExpenseWithdrawExpenseTaskArgData taskData, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "withdrawExpenseTask", ebo);

		// Task form of withdraw, same shape as the other task calls.
		return getOkHttpClient().put(resourcePath, taskData, ExpenseEbo.class, ids);
	}

	public RestResult<ExpenseEbo> copyExpenseSync(String accessToken, String rollId, ExpenseEbo ebo, Ids ids) {
		String resourcePath = makeResourcePath(accessToken, rollId, "copyExpense", ebo);

		// Copy takes no argument object and sends the full record, like submit; the reply is read
		// as an ExpenseEbo.
		return getOkHttpClient().put(resourcePath, ebo, ExpenseEbo.class, ids);
	}


	public RestResult<UploadFileInfo> uploadImages(Uri uri, Ids ids) {
		// The field name images picks the file slot. Upload takes no access token here, unlike the
		// download below, and returns upload info wrapped in a RestResult.
		return super.uploadFile(uri, "images", ids);
	}

	public File downloadImages(String accessToken, ExpenseEbo expenseEbo, Ids ids) throws RestException {
		// Failures come out as a RestException rather than inside a RestResult, so callers need a
		// try block.
		return super.downloadFile(accessToken, "images", expenseEbo, ids);
	}

	public String getImagesPath(String accessToken, ExpenseEbo ebo, ImageSizeEnum imageSizeEnum) {
		// Only builds the download path as a string and makes no request; imageSizeEnum picks
		// which image size the path asks for.
		return super.makeImageDownloadPath(accessToken, "images", ebo, imageSizeEnum);
	}

	public RestResult<UploadFileInfo> uploadAttFiles(Uri uri, Ids ids) {
		// Same upload helper as images, keyed by the attFiles field name.
		return super.uploadFile(uri, "attFiles", ids);
	}

	public File downloadAttFiles(String accessToken, ExpenseEbo expenseEbo, Ids ids) throws RestException {
		// Fetches the attached file for this record into a File; errors are thrown as
		// RestException.
		return super.downloadFile(accessToken, "attFiles", expenseEbo, ids);
	}

	public String getAttFilesPath(String accessToken, ExpenseEbo ebo) {
		// Attachments use the plain download path helper, which takes no image size.
		return super.makeDownloadPath(accessToken, "attFiles", ebo);
	}


	public RestResult<List<LabelValueBean<String, Integer>>> getSignEmployeeList(String accessToken, String rollId, EmployeeQueryBean criteria, SortTypeEnum sortType, Ids ids) throws Exception {
		// getFkListSync applies the criteria and sort order to the signEmployees lookup. The
		// TypeReference keeps the label/value generic types for parsing.
		return this.getFkListSync(accessToken, rollId, "signEmployees", criteria, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestSignEmployeeList(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) {
		// Type-ahead form: the search word and sort order go into the path built by
		// makeSuggestPath instead of a criteria object.
		String resourcePath = makeSuggestPath(accessToken, rollId, "signEmployees", sortType, word);

		// A GET whose reply is parsed into the same label/value list shape as the full lookup.
		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String accessToken, String rollId, EmployeeQueryBean criteria, SortTypeEnum sortType, Ids ids) throws Exception {
		// Same lookup flow as signEmployees, aimed at the employees field.
		return this.getFkListSync(accessToken, rollId, "employees", criteria, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) {
		// Suggestion path for employees; an empty or partial word is passed through as given.
		String resourcePath = makeSuggestPath(accessToken, rollId, "employees", sortType, word);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getEformApprEmployeeList(String accessToken, String rollId, EmployeeQueryBean criteria, SortTypeEnum sortType, Ids ids) throws Exception {
		// Lookup for the eformApprEmployees field, with the same criteria type as the other
		// employee lists.
		return this.getFkListSync(accessToken, rollId, "eformApprEmployees", criteria, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestEformApprEmployeeList(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) {
		// Type-ahead for eformApprEmployees through the shared suggest path builder.
		String resourcePath = makeSuggestPath(accessToken, rollId, "eformApprEmployees", sortType, word);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getCompanyList(String accessToken, String rollId, CompanyQueryBean criteria, SortTypeEnum sortType, Ids ids) throws Exception {
		// Company lookup; the field name companys is used as it stands in the path.
		return this.getFkListSync(accessToken, rollId, "companys", criteria, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestCompanyList(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) {
		// Must match the companys name used in getCompanyList.
		String resourcePath = makeSuggestPath(accessToken, rollId, "companys", sortType, word);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String accessToken, String rollId, DepartmentQueryBean criteria, SortTypeEnum sortType, Ids ids) throws Exception {
		// Department lookup, filtered by a DepartmentQueryBean.
		return this.getFkListSync(accessToken, rollId, "departments", criteria, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) {
		// Type-ahead for departments, same GET and parse as the other suggest calls.
		String resourcePath = makeSuggestPath(accessToken, rollId, "departments", sortType, word);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList101M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// makeEformSuggestApproverPath takes word before sortType, the reverse of makeSuggestPath.
		// Every suggestApprover4ErsExpense method builds this same path from the fixed ErsExpense
		// name, so the suffix in the method name never reaches the request.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView101M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same request as the List101M2 variant; only the method name differs.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate101M4(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Identical path and parse as the other approver suggestions.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate101M5(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Passes word and sortType in the approver path builder's order.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList102M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same ErsExpense approver lookup; results are label/value pairs.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView102M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Identical call to the other approver suggestions.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInCreate102M4(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same fixed ErsExpense name, so the result depends only on the arguments.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M5(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same request shape; the M5 suffix does not change the path.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate102M6(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// A second Update102 entry point that sends the same request as Update102M5.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList103M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same approver suggestion request as the variants above.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView103M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Identical to the List103M2 variant.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList121M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same path builder, same ErsExpense name and argument order.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView121M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same lookup as the others, declared to throw Exception like them.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInUpdate121M5(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same request; the token and rollId are passed through unchanged.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList122M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Identical approver suggestion call.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView122M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same path and reply type as the List122M2 variant.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList141M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same ErsExpense approver lookup as above.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView141M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Identical to the List141M2 variant.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList142M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same request shape as every other approver suggestion.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView142M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same path builder call; only the method name differs.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInList143M2(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Same ErsExpense approver suggestion GET.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4ErsExpenseInView143M3(String accessToken, String rollId, SortTypeEnum sortType, String word, Ids ids) throws Exception {
		// Last of the approver variants; it sends the same request as the rest.
		String resourcePath = makeEformSuggestApproverPath(accessToken, rollId, "ErsExpense", word, sortType);

		return getOkHttpClient().get(resourcePath, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
}
