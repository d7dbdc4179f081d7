/*
 * Client-side REST resource for LeaveReqSnEbo records, built on SdtRsc, which receives the entity
 * and query-bean classes at construction. The overridden hooks read the system code, REST path and
 * context path from Android string resources through the inherited context, and pkToPath turns an
 * entity's encoded key into a path segment. The public execute and query methods forward to
 * inherited executeSync and executeAsync overloads. The type argument they pass chooses whether a
 * reply is decoded as one LeaveReqSnEbo or as a Page of them. Every suggestApprover method shares
 * one body: it builds an approver-suggestion path with makeEformSuggestApproverPath and issues a
 * GET through getOkHttpClient, decoding a list of LabelValueBean<String, Integer>.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.android.data.LeaveReqSnEbo;
import com.belvalia.lve.android.data.LeaveReqSnQueryBean;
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
 * Adds no fields of its own; every value it uses comes from the context given to the constructor
 * or from method arguments.
 */
public class LeaveReqSnCoreRsc extends SdtRsc<LeaveReqSnEbo, LeaveReqSnQueryBean> {
    public LeaveReqSnCoreRsc(Context context) {
        // Generic parameters are erased at runtime, so the two Class objects are the only way the
        // base class can know the concrete entity and query types.
        super(context, LeaveReqSnEbo.class, LeaveReqSnQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.lve.R.string.lve_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from resources on every call, with nothing cached in this class.
        return context.getString(com.belvalia.lve.R.string.lve_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.lve.R.string.lve_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(LeaveReqSnEbo ebo) {
        // A null entity yields an empty segment instead of a NullPointerException.
        if (ebo == null) {
            return "";
        }
        // A missing encoded key falls back to 0, so an entity whose leaveReqSnOidEnc is null gives
        // "0/", while an encoded key K gives "K/". Every non-null entity therefore produces a
        // segment ending in a slash.
        return ((null != ebo.leaveReqSnOidEnc) ? ebo.leaveReqSnOidEnc : 0) + "/";
    }

    /**
     * Passing LeaveReqSnEbo.class selects the inherited overload that decodes the reply as one
     * entity rather than a page. The RestResult is returned directly, so the result exists before
     * this method returns.
     */
    public RestResult<LeaveReqSnEbo> executeForOneSync(final String systemCode, String dwebBaseUrl, String contextPath,
            final LeaveReqSnQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebBaseUrl, contextPath, queryBean, LeaveReqSnEbo.class, ids);
    }

    /**
     * Asynchronous counterpart of executeForOneSync. The callback is typed for a single entity,
     * and the returned CallWrapper is the handle to the call that is still pending.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<LeaveReqSnEbo> callback, String systemCode,
            String dwebBaseUrl, String contextPath, LeaveReqSnQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebBaseUrl, contextPath, queryBean, LeaveReqSnEbo.class, ids);

    }

    public RestResult<Page<LeaveReqSnEbo>> executeSync(final String systemCode, String dwebBaseUrl, String contextPath, final LeaveReqSnQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass captures Page<LeaveReqSnEbo> so Jackson can decode
        // the generic page type, which a Class literal cannot express.
        return executeSync(systemCode, dwebBaseUrl, contextPath, queryBean, new TypeReference<Page<LeaveReqSnEbo>>() {
        }, ids);
    }

    /**
     * Same page decoding as executeSync, but the result goes to the callback and the CallWrapper
     * is returned at once.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<LeaveReqSnEbo>> callback, String systemCode, String dwebBaseUrl, String contextPath, LeaveReqSnQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebBaseUrl, contextPath, queryBean, new TypeReference<Page<LeaveReqSnEbo>>() {
        }, ids);
    }

    /**
     * Issues exactly the same call as executeSync with the same arguments, so callers may use
     * either name.
     */
    public RestResult<Page<LeaveReqSnEbo>> querySync(final String systemCode, String dwebBaseUrl, String contextPath, final LeaveReqSnQueryBean queryBean, Ids ids) {
        return executeSync(systemCode, dwebBaseUrl, contextPath, queryBean, new TypeReference<Page<LeaveReqSnEbo>>() {
        }, ids);
    }

    /**
     * Identical to executeAsync; the callback receives the decoded page.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<LeaveReqSnEbo>> callback, String systemCode, String dwebBaseUrl, String contextPath, LeaveReqSnQueryBean queryBean, Ids ids) {
        return executeAsync(callback, systemCode, dwebBaseUrl, contextPath, queryBean, new TypeReference<Page<LeaveReqSnEbo>>() {
        }, ids);
    }

    /**
     * The path is built from systemCode, desc, the fixed form key "LveLeaveReq", dwebServiceCode
     * and sortType. Any exception from building the path or from the GET reaches the caller
     * unchanged, because the method declares throws Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        // The anonymous subclass keeps the full generic type List<LabelValueBean<String, Integer>>
        // for deserialization.
        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        // ids is forwarded unchanged to the GET, and the client's RestResult is returned without
        // further checks.
        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same body as the List003M2 variant. The screen name in the method name never enters the
     * request, so identical arguments give identical paths.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same as the variants above, again with the fixed "LveLeaveReq" key.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same as the other variants; desc and sortType reach the path builder exactly as given.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same body as the list and view variants, although its name refers to a create screen.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same as the other variants; all of them share one path builder and one return type.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList131M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }

    /**
     * Same as the other variants; the request depends only on the arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String systemCode, String desc, SortTypeEnum sortType, String dwebServiceCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(systemCode, desc, "LveLeaveReq", dwebServiceCode, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> returnType = new TypeReference<List<LabelValueBean<String, Integer>>>() {
        };

        return getOkHttpClient().get(path, returnType, ids);
    }
}
