/*
 * Acts as the Android REST client for day-shift action requests, building on SdtRsc with
 * DayShiftActionReqEbo as the entity and DayShiftActionReqQueryBean as the query bean. The
 * overridden getters feed the base class a system code and two paths read from Android string
 * resources, and pkToPath turns an entity into a key path segment. The execute and query wrappers
 * hand the base executeSync/executeAsync either a Class or a TypeReference, which fixes whether
 * the reply is read as one entity or as a Page of them. The named actions build a resource path
 * from an action name and send a PUT. The suggestApprover methods build an e-form suggestion path
 * from a form name, keyword and sort order, then GET a list of label/value pairs.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.DayShiftActionReqEbo;
import com.belvalia.ccn.android.data.DayShiftActionReqQueryBean;
import com.belvalia.ccn.android.data.DayShiftActionReqRescheduleCheckUnpunchedAfterSecArgData;
import com.belvalia.ccn.android.data.DayShiftActionReqRescheduleCheckUnpunchedArgData;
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
 * Concrete resource for one entity/query pair; it adds no fields of its own and reads the context
 * kept by the base class.
 */
public class DayShiftActionReqCoreRsc extends SdtRsc<DayShiftActionReqEbo, DayShiftActionReqQueryBean> {
	public DayShiftActionReqCoreRsc(Context context) {
		// The Context handed up here becomes the base class's context field, which the three
		// resource getters below read.
		super(context, DayShiftActionReqEbo.class, DayShiftActionReqQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cases with Locale.US so the code does not change with the device locale; for
		// example, a Turkish locale would turn "i" into a dotted capital I.
		return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// The REST path comes only from string resources, so a different deployment path means
		// changing ccn_rest_dweb_path rather than this method.
		return context.getString(R.string.ccn_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// Like getRestDwebPath, this value is resource-driven; it is the service context path the
		// base class asks subclasses for.
		return context.getString(R.string.ccn_service_dweb_context_path);
	}

	@Override
    protected String pkToPath(DayShiftActionReqEbo target) {
		// A null target gives an empty segment, so no key part is produced rather than a
		// NullPointerException.
		if(target == null) {
			return "";
		}
    	StringBuilder sb = new StringBuilder("");
		// A null dayShiftOidEnc is written as 0, and a slash always follows; a value "abc" yields
		// "abc/", while null yields "0/".
		sb.append(target.dayShiftOidEnc==null?0:target.dayShiftOidEnc).append("/");
		return sb.toString();
    }


	/**
	 * Passing DayShiftActionReqEbo.class makes the base executeSync read the reply as a single
	 * entity instead of a Page.
	 */
	public RestResult<DayShiftActionReqEbo> executeForOneSync(String apCode, String funcCode, String semanticCde,
			DayShiftActionReqQueryBean bean, Ids pk) {
		return executeSync(apCode, funcCode, semanticCde, bean, DayShiftActionReqEbo.class, pk);
	}

	/**
	 * Async twin of executeForOneSync; the result reaches resultHandler, and the returned
	 * CallWrapper stands for the call in flight.
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<DayShiftActionReqEbo> resultHandler,
			String apCode, String funcCode, String semanticCde, DayShiftActionReqQueryBean bean, Ids pk) {
		return executeAsync(resultHandler, apCode, funcCode, semanticCde, bean, DayShiftActionReqEbo.class, pk);
	}

    /**
     * The anonymous TypeReference subclass keeps the generic type Page<DayShiftActionReqEbo> at
     * runtime, which a plain Class object cannot express, so Jackson can build the page and its
     * elements.
     */
    public RestResult<Page<DayShiftActionReqEbo>> executeSync(String apCode, String funcCode, String semanticCde, 
    		DayShiftActionReqQueryBean bean, Ids pk) {
		return executeSync(apCode,
				funcCode,
				semanticCde,
				bean,
				new TypeReference<Page<DayShiftActionReqEbo>>() {},
				pk);
	}

	/**
	 * Async form of the paged executeSync; it uses the same TypeReference trick and reports
	 * through resultHandler instead of returning a RestResult.
	 */
	public CallWrapper executeAsync(final OkHttpApiCallback<Page<DayShiftActionReqEbo>> resultHandler,
			String apCode, String funcCode, String semanticCde, DayShiftActionReqQueryBean bean,Ids pk) {
		return executeAsync(resultHandler,
				apCode,
				funcCode,
				semanticCde,
				bean,
				new TypeReference<Page<DayShiftActionReqEbo>>() {},
				pk);
	}

	/**
	 * Makes exactly the same base call as the paged executeSync above, so either name gives the
	 * same request and result type.
	 */
	public RestResult<Page<DayShiftActionReqEbo>> querySync(String apCode, String funcCode, String semanticCde,
			DayShiftActionReqQueryBean bean, Ids pk) {
		return executeSync(apCode,
				funcCode,
				semanticCde,
				bean,
				new TypeReference<Page<DayShiftActionReqEbo>>() {},
				pk);
	}

	/**
	 * Makes the same call as the paged executeAsync; the query and execute names lead to one code
	 * path.
	 */
	public CallWrapper queryAsync(final OkHttpApiCallback<Page<DayShiftActionReqEbo>> resultHandler,
			String apCode, String funcCode, String semanticCde, DayShiftActionReqQueryBean bean, Ids pk) {
		return executeAsync(resultHandler,
				apCode,
				funcCode,
				semanticCde,
				bean,
				new TypeReference<Page<DayShiftActionReqEbo>>() {},
				pk);
	}


	// Resource methods

	public RestResult<DayShiftActionReqEbo> notifyClockInSync(String apCode,
			String funcCode, DayShiftActionReqEbo requestBody,
			Ids pk) {
		// The action name "notifyClockIn" is what sets this path apart from the other PUT actions;
		// apCode, funcCode and requestBody are passed through to makeResourcePath unchanged.
		String resourcePath = makeResourcePath(apCode,
				funcCode,
				"notifyClockIn",
				requestBody);
		// Sends requestBody as the PUT body and reads the reply as one DayShiftActionReqEbo; pk is
		// forwarded to the HTTP client with the request.
		return getOkHttpClient().put(resourcePath, requestBody, DayShiftActionReqEbo.class, pk);
	}

	public RestResult<DayShiftActionReqEbo> checkUnpunchedSync(String apCode,
			String funcCode, DayShiftActionReqEbo requestBody,
			Ids pk) {
		// Only the action name "checkUnpunched" differs from notifyClockInSync; the body and reply
		// types are the same.
		String resourcePath = makeResourcePath(apCode,
				funcCode,
				"checkUnpunched",
				requestBody);
		return getOkHttpClient().put(resourcePath, requestBody, DayShiftActionReqEbo.class, pk);
	}

	public RestResult<DayShiftActionReqEbo> cancelScheduleCheckUnpunchedSync(
			String apCode, String funcCode, DayShiftActionReqEbo requestBody,
			Ids pk) {
		// The path uses "cancelScheduleCheckUnpunched"; as with the other plain actions,
		// requestBody is both the path input and the PUT body.
		String resourcePath = makeResourcePath(apCode,
				funcCode,
				"cancelScheduleCheckUnpunched",
				requestBody);
		return getOkHttpClient().put(resourcePath, requestBody, DayShiftActionReqEbo.class, pk);
	}
	public RestResult<DayShiftActionReqEbo> rescheduleCheckUnpunchedSync(String apCode,
			String funcCode, DayShiftActionReqEbo requestBody, DayShiftActionReqRescheduleCheckUnpunchedArgData argData,
			Ids pk) {
		// Here requestBody is used only to build the path; the data sent is the separate argData.
		String resourcePath = makeResourcePath(apCode,
				funcCode,
				"rescheduleCheckUnpunched",
				requestBody);
		// The PUT body is argData, not requestBody, so callers must fill argData with the
		// reschedule details; the reply is still read as a DayShiftActionReqEbo.
		return getOkHttpClient().put(resourcePath, argData, DayShiftActionReqEbo.class, pk);
	}
	public RestResult<DayShiftActionReqEbo> rescheduleCheckUnpunchedAfterSecSync(
			String apCode, String funcCode, DayShiftActionReqEbo requestBody,
			DayShiftActionReqRescheduleCheckUnpunchedAfterSecArgData argData, Ids pk) {
		// This path differs from rescheduleCheckUnpunchedSync only by the action name
		// "rescheduleCheckUnpunchedAfterSec".
		String resourcePath = makeResourcePath(apCode,
				funcCode,
				"rescheduleCheckUnpunchedAfterSec",
				requestBody);
		// As in rescheduleCheckUnpunchedSync, argData of the AfterSec type is the body, while
		// requestBody only went into the path.
		return getOkHttpClient().put(resourcePath, argData, DayShiftActionReqEbo.class, pk);
	}


	/**
	 * Each suggestApprover method below builds a path from its programCode, a fixed form name, the
	 * keyword and sortType, then GETs it; they differ only in method name and form name, and they
	 * declare throws Exception where the action methods do not.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		// "CcnPunchMakeUp" is the form name sent to the suggestion endpoint; keyword and sortType
		// narrow and order the approver list.
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        // A TypeReference is needed because List<LabelValueBean<String, Integer>> is generic, and
        // a raw List.class would lose the element type during deserialization.
        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Sends the same request shape as the Create102M4 variant, with the same form name; only the
	 * method name differs.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Same shape as the CcnPunchMakeUp methods, but the form name is "CcnPunchAppeal".
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchAppeal",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Uses the form name "CcnShiftPunchMakeUp"; the rest of the request is the same as the other
	 * suggestApprover methods.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnShiftPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Uses the form name "CcnShiftPunchAppeal" and returns the same label/value list type.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnShiftPunchAppeal",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Uses the form name "CcnShiftBreakMakeUp"; the GET and the reply type match the other
	 * suggestion calls.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnShiftBreakMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Uses the form name "CcnShiftBreakAppeal".
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnShiftBreakAppeal",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Uses the form name "CcnShiftBreakCancel"; it is the only method here that sends this form
	 * name.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnShiftBreakCancel",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * This method and every suggestApprover method from here through View141M3 send
	 * "CcnPunchMakeUp", so they make identical requests for the same inputs.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Same request as the other CcnPunchMakeUp suggestion methods; the name alone tells the
	 * caller's screen apart.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Still the CcnPunchMakeUp form; given the same arguments, the result matches List141M2's
	 * counterparts above.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Returns to the CcnPunchMakeUp form; given the same arguments, its request matches
	 * Update102M4.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchMakeUp",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Sends "CcnPunchAppeal", the same form name as suggestApprover4CcnPunchAppealInUpdate102M5.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchAppeal",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}

	/**
	 * Makes a request identical to Update151M5; both send "CcnPunchAppeal" with the same
	 * arguments.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(
			String apCode, String programCode, SortTypeEnum sortType, String keyword, Ids pk) throws Exception {
		String resourcePath = makeEformSuggestApproverPath(apCode,
				programCode,
				"CcnPunchAppeal",
				keyword,
				sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type =
        		new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(resourcePath, type, pk);
	}
}
