/*
 * Provides the Android client calls for service configuration records, reading the system code and
 * two URL path pieces from string resources through the inherited context. The generic fetches
 * come in blocking and callback pairs. Each hands its arguments to an inherited execute method
 * along with a decoding target: either the single-entity class or a Page type token. All remaining
 * methods request suggested approvers for one named e-form. Each builds a path from company, user,
 * form name, JSON parameters and sort basis, then issues a blocking GET that decodes a list of
 * label/value pairs.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.SvcCfgEbo;
import com.belvalia.ccn.android.data.SvcCfgQueryBean;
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

/**
 * Binds the generic resource base to SvcCfgEbo as the entity type and SvcCfgQueryBean as the query
 * type, so inherited operations work with these two classes.
 */
public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {

	/**
	 * Passes both class objects to the base constructor alongside the context; the resource
	 * getters below call getString on the inherited context field, so they depend on it being set.
	 */
	public SvcCfgCoreRsc(Context context) {
		super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		return context.getString(com.belvalia.ccn.R.string.ccn_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(com.belvalia.ccn.R.string.ccn_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(com.belvalia.ccn.R.string.ccn_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(SvcCfgEbo ebo) {
		return "";
	}

    /**
     * Supplies SvcCfgEbo.class as the decoding target so the response body is read as one entity
     * rather than a page; the base's RestResult is returned unchanged.
     */
    public RestResult<SvcCfgEbo> executeForOneSync(String companyId, String userId, String pathPart, SvcCfgQueryBean query, Ids ids) {
        return executeSync(companyId, userId, pathPart, query, SvcCfgEbo.class, ids);
    }

    /**
     * Returns a CallWrapper at once while the decoded SvcCfgEbo is delivered later through the
     * callback; the arguments are forwarded in the same order as the blocking form.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String companyId, String userId, String pathPart, SvcCfgQueryBean query, Ids ids) {
        return executeAsync(callback, companyId, userId, pathPart, query, SvcCfgEbo.class, ids);
    }

    public RestResult<Page<SvcCfgEbo>> executeSync(String companyId, String userId, String pathPart, SvcCfgQueryBean query, Ids ids) {
        // The six-argument call resolves to the inherited overload that takes a type argument, not
        // back to this five-argument method. The anonymous TypeReference subclass preserves the
        // full Page<SvcCfgEbo> generic type, which erasure would drop from a plain class literal.
        return executeSync(companyId, userId, pathPart, query, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String companyId, String userId, String pathPart, SvcCfgQueryBean query, Ids ids) {
        // Same overload resolution as the blocking form: the extra TypeReference argument selects
        // the inherited executeAsync, and the page arrives through the callback.
        return executeAsync(callback, companyId, userId, pathPart, query, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }

    /**
     * Delegates exactly as executeSync above does, with pathPart and query passed through
     * unchanged, so the two produce the same request for the same arguments.
     */
    public RestResult<Page<SvcCfgEbo>> querySync(String companyId, String userId, String pathPart, SvcCfgQueryBean query, Ids ids) {
        return executeSync(companyId, userId, pathPart, query, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }

    /**
     * Mirrors executeAsync: same inherited call, same Page type token, result through the
     * callback.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String companyId, String userId, String pathPart, SvcCfgQueryBean query, Ids ids) {
        return executeAsync(callback, companyId, userId, pathPart, query, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
    }

	/**
	 * Every suggestApprover method below follows this shape and throws Exception, so any failure
	 * from path building or the HTTP client propagates to the caller instead of being caught here.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// The parameter order differs from the builder's: baseOn is the third parameter here but
		// is passed last, after the form name and paramsJson.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        // A fresh anonymous subclass keeps List<LabelValueBean<String, Integer>> intact at runtime
        // so the JSON array decodes into typed pairs rather than untyped maps.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		// Returns the decoded RestResult directly; there is no callback variant for approver
		// suggestions in this class.
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * Uses the same form name as the Create variant above. The Create/Update part of the method
	 * name never reaches the request, so identical arguments yield an identical GET.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Passes the CcnPunchAppeal form name; only this literal differs from the CcnPunchMakeUp
		// methods.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchAppeal", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Passes the CcnShiftPunchMakeUp form name; the numeric suffix in the method name is not
		// sent.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnShiftPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Passes the CcnShiftPunchAppeal form name; otherwise identical to its neighbours.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnShiftPunchAppeal", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Passes the CcnShiftBreakMakeUp form name with the same builder and decoding steps.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnShiftBreakMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Passes the CcnShiftBreakAppeal form name.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnShiftBreakAppeal", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Passes the CcnShiftBreakCancel form name.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnShiftBreakCancel", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	/**
	 * This and each following List, View and Update method through 151M4 pass the CcnPunchMakeUp
	 * literal. With equal companyId, userId, baseOn and paramsJson, every one of them builds the
	 * same path as suggestApprover4CcnPunchMakeUpInCreate102M4.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Same CcnPunchMakeUp request as the 102M4 and 111M4 Update methods.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchMakeUp", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Same CcnPunchAppeal request as the 102M5 method.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchAppeal", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String companyId, String userId, SortTypeEnum baseOn, String paramsJson, Ids ids) throws Exception {
		// Identical body to the 151M5 method directly above, so both send the same request for the
		// same inputs.
		String path = makeEformSuggestApproverPath(companyId, userId, "CcnPunchAppeal", paramsJson, baseOn);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeRef, ids);
	}
}
