/*
 * Binds service-employee records (LvsEmployeeEbo, filtered by LvsEmployeeQueryBean) to the generic
 * SdtRsc REST resource, with path hooks and single-record and paged execute calls built like those
 * of the leave-request resource. Beyond those it offers a pair of methods per lookup relation: a
 * get method that calls getFkListSync with a typed query bean, and a suggest method that builds a
 * keyword path with makeSuggestPath and issues a synchronous GET. The relations are deputy1stEmps,
 * deputy2ndEmps, deps, leaveTypes and emps. A further set of approver suggestions always targets
 * the LeaveRequest form through makeEformSuggestApproverPath.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
import com.belvalia.lvs.android.data.HrsEmployeeQueryBean;
import com.belvalia.lvs.android.data.LeaveTypeCodeQueryBean;
import com.belvalia.lvs.android.data.LvsEmployeeEbo;
import com.belvalia.lvs.android.data.LvsEmployeeQueryBean;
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
 * Service Employee
 * REST Domain Resource for Domain Object LvsEmployeeEbo
 */
public class LvsEmployeeCoreRsc extends SdtRsc<LvsEmployeeEbo, LvsEmployeeQueryBean> {

    public LvsEmployeeCoreRsc(Context context) {
        // Hands the record and query-bean classes to SdtRsc; the Context is kept by the superclass
        // and read by the hooks below.
        super(context, LvsEmployeeEbo.class, LvsEmployeeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the uppercased code independent of the device locale; under a Turkish
        // locale, for instance, an i would otherwise become İ.
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Same REST path resource as the leave-request resource, so both resources address the
        // same service.
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Context path from resources, shared with the leave-request resource.
        return context.getString(R.string.lvs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(LvsEmployeeEbo pk) {
        // A null record gives an empty segment rather than throwing.
        if (pk == null) return "";
        StringBuilder builder = new StringBuilder();
        // Unlike the leave-request resource, a null empOidEnc is written as 0, so the segment
        // becomes "0/" rather than "/"; a value "xyz" gives "xyz/".
        builder.append(pk.empOidEnc != null ? pk.empOidEnc : 0);
        builder.append("/");

        return builder.toString();
    }

    /**
     * LvsEmployeeEbo.class tells the superclass to decode a single record instead of a page.
     */
    public RestResult<LvsEmployeeEbo> executeForOneSync(String cacheKey, String conversationId, String key, LvsEmployeeQueryBean queryBean, Ids ids) {
        return super.executeSync(cacheKey, conversationId, key, queryBean, LvsEmployeeEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<LvsEmployeeEbo> callback,
                                          String cacheKey, String conversationId, String key, LvsEmployeeQueryBean queryBean, Ids ids) { 
        // Async single-record call; the record arrives through callback, and the CallWrapper comes
        // from the superclass.
        return super.executeAsync(callback, cacheKey, conversationId, key, queryBean, LvsEmployeeEbo.class, ids);
    }

    public RestResult<Page<LvsEmployeeEbo>> executeSync(String cacheKey, String conversationId, String key, LvsEmployeeQueryBean queryBean, Ids ids) {
        // The TypeReference subclass carries Page<LvsEmployeeEbo> past type erasure so Jackson
        // decodes each page element as LvsEmployeeEbo.
        return super.executeSync(cacheKey, conversationId, key, queryBean, new TypeReference<Page<LvsEmployeeEbo>>() {
        }, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<LvsEmployeeEbo>> callback,
                                    String cacheKey, String conversationId, String key, LvsEmployeeQueryBean queryBean, Ids ids) { 
        // Async page call; the decoded page is delivered to callback rather than returned.
        return super.executeAsync(callback, cacheKey, conversationId, key, queryBean, new TypeReference<Page<LvsEmployeeEbo>>() {
        }, ids);
    }

    public RestResult<Page<LvsEmployeeEbo>> querySync(String cacheKey, String conversationId, String key, LvsEmployeeQueryBean queryBean, Ids ids) {
        // Same superclass call and arguments as executeSync; the two are separate copies that must
        // be changed together to stay alike.
        return super.executeSync(cacheKey, conversationId, key, queryBean, new TypeReference<Page<LvsEmployeeEbo>>() {
        }, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<LvsEmployeeEbo>> callback,
                                  String cacheKey, String conversationId, String key, LvsEmployeeQueryBean queryBean, Ids ids) { 
        // Same async call as executeAsync.
        return super.executeAsync(callback, cacheKey, conversationId, key, queryBean, new TypeReference<Page<LvsEmployeeEbo>>() {
        }, ids);
    }


	/**
	 * Filtered by HrsEmployeeQueryBean like getEmpList; only the relation name deputy1stEmps tells
	 * the two lists apart.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getDeputy1stEmpList(String cacheKey, String conversationId,
		HrsEmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
		return getFkListSync(cacheKey, conversationId, "deputy1stEmps"
			, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}

	/**
	 * Suggest methods build a path from the relation name plus sortType and keyword and, unlike
	 * the get methods, declare no checked exception.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestDeputy1stEmpList(String cacheKey, String conversationId,
			SortTypeEnum sortType,
			String keyword, Ids ids) {
		// Relation name must match the one getDeputy1stEmpList uses so the suggest and full lists
		// come from the same relation.
		String path = makeSuggestPath(cacheKey, conversationId, "deputy1stEmps", sortType, keyword);

		// Blocking GET; the caller's thread waits for the decoded list.
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}


	/**
	 * Department lookup, the only one here filtered by an HrsDepartmentQueryBean.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getDepList(String cacheKey, String conversationId,
		HrsDepartmentQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
		return getFkListSync(cacheKey, conversationId, "deps"
			, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}

	/**
	 * Keyword suggestions over the deps relation, sorted by sortType.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestDepList(String cacheKey, String conversationId,
			SortTypeEnum sortType,
			String keyword, Ids ids) {
		String path = makeSuggestPath(cacheKey, conversationId, "deps", sortType, keyword);

		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}


	/**
	 * Leave-type lookup filtered by LeaveTypeCodeQueryBean; entries are the same String/Integer
	 * pairs as the other lists.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getLeaveTypeList(String cacheKey, String conversationId,
		LeaveTypeCodeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
		return getFkListSync(cacheKey, conversationId, "leaveTypes"
			, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}

	/**
	 * Keyword suggestions over leaveTypes, built like the other suggest paths.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestLeaveTypeList(String cacheKey, String conversationId,
			SortTypeEnum sortType,
			String keyword, Ids ids) {
		String path = makeSuggestPath(cacheKey, conversationId, "leaveTypes", sortType, keyword);

		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}


	/**
	 * Plain employee lookup over emps, the same relation the leave-request resource uses for its
	 * employee list.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getEmpList(String cacheKey, String conversationId,
		HrsEmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
		return getFkListSync(cacheKey, conversationId, "emps"
			, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}

	/**
	 * Suggestions over emps with sortType placed before keyword in the path call.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestEmpList(String cacheKey, String conversationId,
			SortTypeEnum sortType,
			String keyword, Ids ids) {
		String path = makeSuggestPath(cacheKey, conversationId, "emps", sortType, keyword);

		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}


	/**
	 * Second-deputy lookup; it differs from getDeputy1stEmpList only in the relation name
	 * deputy2ndEmps.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getDeputy2ndEmpList(String cacheKey, String conversationId,
		HrsEmployeeQueryBean queryBean, SortTypeEnum sortTypeEnum, Ids ids) throws Exception {
		return getFkListSync(cacheKey, conversationId, "deputy2ndEmps"
			, queryBean, sortTypeEnum, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}

	/**
	 * Suggestions over deputy2ndEmps.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> suggestDeputy2ndEmpList(String cacheKey, String conversationId,
			SortTypeEnum sortType,
			String keyword, Ids ids) {
		String path = makeSuggestPath(cacheKey, conversationId, "deputy2ndEmps", sortType, keyword);

		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
		}, ids);
	}

    /**
     * Approver suggestions for the fixed LeaveRequest form; makeEformSuggestApproverPath takes
     * keyword before sortType, the reverse of makeSuggestPath.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String cacheKey, String conversationId,
                                                                                            SortTypeEnum sortType,
                                                                                            String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    } 


    /**
     * Same body as suggestApprover4LeaveRequestInList005M2, so the same arguments give the same
     * path and request.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String cacheKey, String conversationId,
                                                                                                       SortTypeEnum sortType,
                                                                                                       String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Identical LeaveRequest approver request; the method name plays no part in the path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String cacheKey, String conversationId,
                                                                                                       SortTypeEnum sortType,
                                                                                                       String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same approver path and String/Integer pair decoding.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Identical request again; a change to approver lookup must be repeated in all nine methods
     * here.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same approver suggestion, declared to throw Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same LeaveRequest path from keyword then sortType.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Same synchronous GET with ids passed through.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }

    /**
     * Last of the nine identical approver suggestions in this class.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String cacheKey, String conversationId,
                                                                                                     SortTypeEnum sortType,
                                                                                                     String keyword, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(cacheKey, conversationId, "LeaveRequest", keyword, sortType);

        return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String, Integer>>>() {
        }, ids);
    }
}
