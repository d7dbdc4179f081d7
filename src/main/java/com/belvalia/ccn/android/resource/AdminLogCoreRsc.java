/*
 * Binds a generic REST resource base class to the admin log entity and its query bean, then adds
 * request helpers for that entity. The service name, REST path and context path are read from
 * Android string resources through the Context given to the constructor, and reach the inherited
 * base through the overridden getters. Single-record and paged calls differ only in the result
 * type handed to the inherited execute methods: a Class for one record, a Jackson TypeReference
 * for a Page. Foreign-key list, keyword-suggest and approver-suggest helpers build a path with an
 * inherited helper and fetch label/value pairs through the base's OkHttp client.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.AdminLogEbo;
import com.belvalia.ccn.android.data.AdminLogQueryBean;
import com.belvalia.ccn.android.data.ClockPunchReqQueryBean;
import com.belvalia.ccn.android.data.HrsDepartmentQueryBean;
import com.belvalia.ccn.android.data.HrsEmployeeQueryBean;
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
 * The type arguments fix the entity and query bean for the inherited plumbing, and the constructor
 * repeats them as Class objects because generic arguments are erased at runtime.
 */
public class AdminLogCoreRsc extends SdtRsc<AdminLogEbo, AdminLogQueryBean> {

	/**
	 * The getters below call getString on the inherited context field, so the Context passed here
	 * must be able to resolve these string resources.
	 */
	public AdminLogCoreRsc(Context context) {
		super(context, AdminLogEbo.class, AdminLogQueryBean.class);
	}

	/**
	 * Upper-cases the configured service name with Locale.US so the result does not follow the
	 * device language; under a Turkish default locale, for example, a lower-case i would become a
	 * dotted capital İ instead of I.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
	}

	/**
	 * Returns the REST path resource as stored; unlike the system code it is not case-normalised.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.ccn_rest_dweb_path);
	}

	/**
	 * Read from resources on each call rather than cached in a field.
	 */
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.ccn_service_dweb_context_path);
	}

	/**
	 * Builds the primary-key path segment from logOid followed by a slash: logOid 42 gives "42/",
	 * a null logOid gives "0/", and a null entity gives the empty string.
	 */
	@Override
	protected String pkToPath(AdminLogEbo ebo) {
		if (ebo == null) return "";
		StringBuilder sb = new StringBuilder();
		// The slash is appended after the 0 fallback as well, so every non-null entity yields a
		// segment ending in "/".
		sb.append(ebo.logOid != null ? ebo.logOid.intValue() : 0).append("/");

		return sb.toString();
	}

	/**
	 * Passing AdminLogEbo.class makes the inherited executeSync decode the response as one entity
	 * rather than a page.
	 */
	public RestResult<AdminLogEbo> executeForOneSync(String sessionTokenId, String taskId, String rpcName, AdminLogQueryBean qb, Ids ids) {
		return executeSync(sessionTokenId, taskId, rpcName, qb, AdminLogEbo.class, ids);
	}

	/**
	 * Asynchronous form of executeForOneSync: the callback is typed for a single entity, and the
	 * CallWrapper from the inherited executeAsync is returned as is.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<AdminLogEbo> c, String sessionTokenId, String taskId, String rpcName, AdminLogQueryBean qb, Ids ids) {
		return executeAsync(c, sessionTokenId, taskId, rpcName, qb, AdminLogEbo.class, ids);
	}

	/**
	 * Takes the same parameters as executeForOneSync but passes a TypeReference for
	 * Page<AdminLogEbo>; the anonymous subclass created by {} keeps the generic argument available
	 * at runtime, which Page.class could not.
	 */
	public RestResult<Page<AdminLogEbo>> executeSync(String sessionTokenId, String taskId, String rpcName, AdminLogQueryBean qb, Ids ids) {
		return executeSync(sessionTokenId, taskId, rpcName, qb, new TypeReference<Page<AdminLogEbo>>() {}, ids);
	}

	/**
	 * Paged async form; a fresh anonymous TypeReference is created on each call, as in the sync
	 * form.
	 */
	public CallWrapper executeAsync(OkHttpApiCallback<Page<AdminLogEbo>> c, String sessionTokenId, String taskId, String rpcName, AdminLogQueryBean qb, Ids ids) {
		return executeAsync(c, sessionTokenId, taskId, rpcName, qb, new TypeReference<Page<AdminLogEbo>>() {}, ids);
	}

    /**
     * Makes exactly the same call as executeSync above, with the same arguments, so both names
     * return the same paged result.
     */
    public RestResult<Page<AdminLogEbo>> querySync(String sessionTokenId, String taskId, String rpcName, AdminLogQueryBean qb, Ids ids) {
		return executeSync(sessionTokenId, taskId, rpcName, qb, new TypeReference<Page<AdminLogEbo>>() {}, ids);
	}

	/**
	 * Sends the same request as executeAsync and expects the same paged result type.
	 */
	public CallWrapper queryAsync(OkHttpApiCallback<Page<AdminLogEbo>> c, String sessionTokenId, String taskId, String rpcName, AdminLogQueryBean qb, Ids ids) {
		return executeAsync(c, sessionTokenId, taskId, rpcName, qb, new TypeReference<Page<AdminLogEbo>>() {}, ids);
	}

	/**
	 * Fetches label/value options for the clock punch request relation through the inherited
	 * getFkListSync, using the relation name "clockPunchReqs" and passing parentQb and sortType
	 * through. Unlike the suggest methods it declares throws Exception, so callers must handle it.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getClockPunchReqList(String sessionTokenId, String taskId,
                                                                                  ClockPunchReqQueryBean parentQb, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(sessionTokenId, taskId, "clockPunchReqs", parentQb, sortType,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {},
				ids);
	}

    /**
     * Keyword lookup for the same relation. The inherited makeSuggestPath builds the URL from the
     * session, the task, the relation name, the sort and the keyword, and the GET goes straight
     * through the shared OkHttp client.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestClockPunchReqList(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) {
        // In makeSuggestPath sortType comes before keyword, the reverse of
        // makeEformSuggestApproverPath below, so check the argument order when copying between the
        // two.
        String path = makeSuggestPath(sessionTokenId, taskId, "clockPunchReqs", sortType, keyword);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

	/**
	 * Same pattern as getClockPunchReqList, with the "employees" relation and an employee query
	 * bean as the parent argument.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEmployeeList(String sessionTokenId, String taskId,
                                                                             HrsEmployeeQueryBean parentQb, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(sessionTokenId, taskId, "employees", parentQb, sortType,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {},
				ids);
	}

    /**
     * Only the relation name differs from suggestClockPunchReqList.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestEmployeeList(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) {
        String path = makeSuggestPath(sessionTokenId, taskId, "employees", sortType, keyword);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }

	/**
	 * Department option list through the "departments" relation, with labels paired with Integer
	 * values like the other foreign-key lists.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getDepartmentList(String sessionTokenId, String taskId,
                                                                               HrsDepartmentQueryBean parentQb, SortTypeEnum sortType, Ids ids) throws Exception {
		return getFkListSync(sessionTokenId, taskId, "departments", parentQb, sortType,
				new TypeReference<List<LabelValueBean<String, Integer>>>() {},
				ids);
	}

    /**
     * Built and fetched exactly like the two suggest methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestDepartmentList(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) {
        String path = makeSuggestPath(sessionTokenId, taskId, "departments", sortType, keyword);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
    }


    /**
     * Approver suggestions for an eForm type: makeEformSuggestApproverPath takes the form type
     * "CcnPunchMakeUp" and, unlike makeSuggestPath, the keyword before sortType. Every
     * suggestApprover4 method below has this shape and differs only in the form-type string; the
     * screen suffix in the name, such as InCreate102M4, never reaches the request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        // The variable is declared with the raw type, but the anonymous subclass still carries
        // List<LabelValueBean<String, Integer>> for the JSON decoder.
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // The RestResult from the client is returned unchanged, with no local handling of
        // failures.
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * Sends the same request as the create variant above; only the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * Uses the form type "CcnPunchAppeal", so its path differs from the make-up variants only in
     * that string.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchAppeal", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }



    /**
     * Form type "CcnShiftPunchMakeUp", with the same keyword-then-sort order.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnShiftPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * Form type "CcnShiftPunchAppeal"; the request shape matches the punch appeal variant.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnShiftPunchAppeal", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }



    /**
     * Shift break make-up form type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnShiftBreakMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * Shift break appeal form type; the request is otherwise identical.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnShiftBreakAppeal", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * "CcnShiftBreakCancel" is the only cancel form type among these helpers.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnShiftBreakCancel", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * List111M2, View111M3 and Update111M4 all send the same "CcnPunchMakeUp" request, so swapping
     * one for another does not change the result.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * Identical to the List111M2 request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }



    /**
     * The 112, 121, 122, 123 and 141 List/View pairs that follow all repeat the "CcnPunchMakeUp"
     * request. A new screen copies this shape with whatever form-type string it needs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }



    /**
     * Same make-up request as the 112 pair.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }



    /**
     * Same make-up request again.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }



    /**
     * Same make-up request again.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }



    /**
     * Same make-up request; the View141M3 twin below is identical.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * Make-up variant for the 151 screens.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchMakeUp", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * M5 and M6 both request "CcnPunchAppeal" approvers and build identical paths.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchAppeal", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }


    /**
     * Same request as M5 directly above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String sessionTokenId, String taskId, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionTokenId, taskId, "CcnPunchAppeal", keyword, sortType);
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
