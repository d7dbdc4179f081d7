/*
 * Client-side REST access for employee records, built on SdtRsc with HrsEmployeeEbo as the record
 * type and HrsEmployeeQueryBean as the query type. The three path getters read string resources
 * from the Android context so the base class can assemble request URLs, and pkToPath turns a
 * record's key into the trailing path segment. The single-record calls forward to the inherited
 * executeSync/executeAsync with a plain class. The page calls forward with a TypeReference, so the
 * response is parsed into the right shape. Lookup and suggestion methods return label/value lists
 * for employee types, departments and leave-request approvers; the suggestion ones issue a
 * blocking GET through the shared OkHttp client.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
import com.belvalia.lvs.android.data.HrsEmpTypeQueryBean;
import com.belvalia.lvs.android.data.HrsEmployeeEbo;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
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

public class HrsEmployeeCoreRsc extends SdtRsc<HrsEmployeeEbo, HrsEmployeeQueryBean> {
	/**
	 * Hands the record and query classes to SdtRsc together with the context that the path getters
	 * below read from.
	 */
	public HrsEmployeeCoreRsc(Context contextIn) {
		super(contextIn, HrsEmployeeEbo.class, HrsEmployeeQueryBean.class);
	}

	@Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the result does not change on devices whose locale has
        // different casing rules, such as Turkish, where a lowercase "i" would not become a plain
        // "I".
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

	@Override
    protected String getRestDwebPath() {
        // Read from string resources on each call, so the value comes from whatever resources the
        // held context resolves.
        return context.getString(R.string.lvs_rest_dweb_path);
    }

	@Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }

	@Override
    protected String pkToPath(HrsEmployeeEbo pk) {
        // A null key yields an empty segment, so the URL gets no id part at all.
        if (pk == null) {
            return "";
        }

        // A missing empOidEnc is written as 0, so a key without it still produces "0/"; a value of
        // 17 produces "17/". The trailing slash is always added, so anything the base class
        // appends follows it directly.
        return new StringBuilder()
            .append((pk.empOidEnc != null ? pk.empOidEnc : 0))
            .append("/").toString();
    }

	/**
	 * Expects a single HrsEmployeeEbo in the reply; a plain Class is enough because that result
	 * type has no generic parameter.
	 */
	public RestResult<HrsEmployeeEbo> executeForOneSync(String funcCode, String pageId, String API_NAME, HrsEmployeeQueryBean qb, Ids ids) {
		return executeSync(funcCode, pageId, API_NAME, qb, HrsEmployeeEbo.class, ids);
	}

	/**
	 * Returns the CallWrapper at once and delivers the parsed HrsEmployeeEbo to the callback
	 * later.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmployeeEbo> callback, String funcCode, String pageId, String API_NAME, HrsEmployeeQueryBean qb, Ids ids) {
		return executeAsync(callback, funcCode, pageId, API_NAME, qb, HrsEmployeeEbo.class, ids);
	}

	/**
	 * The anonymous TypeReference subclass keeps the generic Page<HrsEmployeeEbo> type at runtime,
	 * which a Class object cannot express because of type erasure.
	 */
	public RestResult<Page<HrsEmployeeEbo>> executeSync(String funcCode, String pageId, String API_NAME, HrsEmployeeQueryBean qb, Ids ids) {
		return executeSync(funcCode, pageId, API_NAME, qb, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, String funcCode, String pageId, String API_NAME, HrsEmployeeQueryBean qb, Ids ids) {
		return executeAsync(callback, funcCode, pageId, API_NAME, qb, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
	}

	/**
	 * Sends the same call shape as executeSync above; the API_NAME the caller passes, such as
	 * "query", decides which server operation runs.
	 */
	public RestResult<Page<HrsEmployeeEbo>> querySync(String funcCode, String pageId, String API_NAME, HrsEmployeeQueryBean qb, Ids ids) {
		return executeSync(funcCode, pageId, API_NAME, qb, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmployeeEbo>> callback, String funcCode, String pageId, String API_NAME, HrsEmployeeQueryBean qb, Ids ids) {
		return executeAsync(callback, funcCode, pageId, API_NAME, qb, new TypeReference<Page<HrsEmployeeEbo>>() {}, ids);
	}

    /**
     * Fetches employee-type choices through getFkListSync under the fixed name "employeeTypes",
     * passing sortType through; each entry pairs a String label with an Integer value.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeTypeList(String funcCode, String pageId, HrsEmpTypeQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        return getFkListSync(funcCode, pageId, "employeeTypes", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeTypeList(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) {
        // Builds the suggestion URL for "employeeTypes" from the page, the sort order and the
        // typed filter.
        String url = makeSuggestPath(funcCode, pageId, "employeeTypes", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // Blocks the calling thread until the reply is parsed, so this must not be called on the
        // Android main thread.
        return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String funcCode, String pageId, HrsDepartmentQueryBean qb, SortTypeEnum sortType, Ids ids) throws Exception {
        // Same lookup as getEmployeeTypeList, but under the name "deps" and filtered by a
        // department query bean.
        return getFkListSync(funcCode, pageId, "deps", qb, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) {
        // Same flow as suggestEmployeeTypeList, but for the "deps" list.
        String url = makeSuggestPath(funcCode, pageId, "deps", sortType, filter);
        TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	// makeEformSuggestApproverPath takes filter before sortType, which is the reverse of the
    	// order makeSuggestPath uses above.
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    /**
     * Each suggestApprover4LeaveRequestIn variant has this same body and differs only in name, so
     * the screen is told apart only by the funcCode and pageId the caller supplies.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    /**
     * Like the others, this variant fixes the eform code to "LeaveRequest" and does a blocking
     * GET.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }

    /**
     * Last of the identical variants; any change to how approver suggestions are requested has to
     * be made in every one of them.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String funcCode, String pageId, SortTypeEnum sortType, String filter, Ids ids) throws Exception {
		String eformCode = "LeaveRequest";
    	String url = makeEformSuggestApproverPath(funcCode, pageId, eformCode, filter, sortType);
    	TypeReference<List<LabelValueBean<String, Integer>>> responseTypeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

    	return getOkHttpClient().get(url, responseTypeRef, ids);
    }
}
