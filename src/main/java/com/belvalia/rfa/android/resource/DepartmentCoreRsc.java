/*
 * Client for the department REST resource. It gives SdtRsc the system code and path settings read
 * from string resources, and turns a DepartmentEbo key into a path segment. It exposes typed sync
 * and async lookups plus approver-suggestion calls. Single-object calls pass DepartmentEbo.class
 * to the inherited execute methods. Page calls pass an anonymous TypeReference, so the full
 * Page<DepartmentEbo> generic type survives erasure for Jackson. Each suggestApprover4RfaRequest
 * method builds an eform suggest-approver path for the RfaRequest form and does a blocking GET
 * through the shared OkHttp client.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.R;
import com.belvalia.rfa.android.data.DepartmentEbo;
import com.belvalia.rfa.android.data.DepartmentQueryBean;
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

public class DepartmentCoreRsc extends SdtRsc<DepartmentEbo, DepartmentQueryBean> {

	public DepartmentCoreRsc(Context context) {
		super(context, DepartmentEbo.class, DepartmentQueryBean.class);
	}

	/**
	 * Locale.US keeps the upper-casing independent of the device locale, which could otherwise
	 * change letters such as i.
	 */
	@Override
	protected String getSystemCode() {
		return context.getString(R.string.rfa_service_name).toUpperCase(Locale.US);
	}

	/**
	 * This path and the context path below come straight from string resources, so a different
	 * server layout needs no code change here.
	 */
	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.rfa_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.rfa_service_dweb_context_path);
	}

    /**
     * Builds the key segment with a trailing slash: depOid 42 gives "42/", a missing depOid gives
     * "0/", and a null object gives an empty string.
     */
    @Override
    protected String pkToPath(DepartmentEbo departmentEbo) {
        if (departmentEbo == null) {
            return "";
        }
        String path = "";
        path += ((departmentEbo.depOid != null ? departmentEbo.depOid : 0) + "/");
            return path;
    }


// Find one Department
    public RestResult<DepartmentEbo> executeForOneSync(String sessionId, String accountUid, String context, DepartmentQueryBean queryBean, Ids oids) {
        // The String parameter named context shadows the inherited Android Context field within
        // this method and is passed on unchanged with the query bean and oids.
        return executeSync(sessionId, accountUid, context, queryBean, DepartmentEbo.class, oids);
    }

    /**
     * Takes the same arguments as the sync form plus a callback typed to a single DepartmentEbo,
     * and returns whatever CallWrapper the inherited executeAsync gives.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<DepartmentEbo> callback, String sessionId, String accountUid, String context, DepartmentQueryBean queryBean, Ids oids) {
        return executeAsync(callback, sessionId, accountUid, context, queryBean, DepartmentEbo.class, oids);

    }
// Find a page of Department
    public RestResult<Page<DepartmentEbo>> executeSync(String sessionId, String accountUid, String context, DepartmentQueryBean queryBean, Ids oids) {
        // Resolves to the inherited overload because the fifth argument is a TypeReference, not a
        // Class. The empty anonymous subclass {} is what lets the generic Page type be read at
        // runtime.
        return executeSync(sessionId, accountUid, context, queryBean, new TypeReference<Page<DepartmentEbo>>(){}, oids);
    }

    /**
     * Asynchronous page lookup; the callback's type must match the TypeReference passed on.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<DepartmentEbo>> callback, String sessionId, String accountUid, String context, DepartmentQueryBean queryBean, Ids oids) {
        return executeAsync(callback, sessionId, accountUid, context, queryBean, new TypeReference<Page<DepartmentEbo>>(){}, oids);
    }

    /**
     * querySync and queryAsync make exactly the same calls as the executeSync and executeAsync
     * page methods above, so the two pairs are interchangeable.
     */
    public RestResult<Page<DepartmentEbo>> querySync(String sessionId, String accountUid, String context, DepartmentQueryBean queryBean, Ids oids) {
        return executeSync(sessionId, accountUid, context, queryBean, new TypeReference<Page<DepartmentEbo>>(){}, oids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<DepartmentEbo>> callback, String sessionId, String accountUid, String context, DepartmentQueryBean queryBean, Ids oids) {
        return executeAsync(callback, sessionId, accountUid, context, queryBean, new TypeReference<Page<DepartmentEbo>>(){}, oids);
    }


    /**
     * Sort order goes into the path builder and oids go to the GET call. The helper takes the form
     * name before context and sortTypeEnum last, unlike this method's own parameter order.
     * Exceptions from building the path or sending the request reach the caller.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList102M2(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        // The anonymous subclass keeps List<LabelValueBean<String, Integer>> available for
        // deserialization, so each entry pairs a String with an Integer.
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * Same body as the list variant above. Only the name differs, so every
     * suggestApprover4RfaRequest method hits the same path for identical arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView102M3(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * Despite Create in its name, the GET and the fixed RfaRequest form name match the list and
     * view variants.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInCreate102M4(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * Returns the RestResult exactly as the OkHttp client's get produced it, without checking it
     * here.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate102M5(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * The number in the name has no effect on the request; this builds the same path as the 102
     * variants.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList121M2(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView121M3(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * A change to the suggest-approver path must be made in each of these copies, since none of
     * them delegates to a shared method in this class.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate121M4(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList141M2(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * oids go straight to get and are not part of the built path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView141M3(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList142M2(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * Same path builder, type token and GET as the list 142 variant.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView142M3(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList143M2(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }

    /**
     * Last of the identical copies: same path, type token and GET as all the others.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView143M3(String sessionId, String accountUid, SortTypeEnum sortTypeEnum, String context, Ids oids) throws Exception {
        String path = makeEformSuggestApproverPath(sessionId, accountUid, "RfaRequest", context, sortTypeEnum);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        RestResult<List<LabelValueBean<String, Integer>>> restResult = getOkHttpClient().get(path, typeRef, oids);
        return restResult;
    }


}
