/*
 * Gives Android code typed access to the department REST resource. The inherited SdtRsc does the
 * HTTP work. This class fills in its hooks: the system code and two paths, read from string
 * resources, and the per-record path key. It also wraps the base's generic execute, foreign-key
 * list and suggestion calls with the Java types the responses must be read into. No fields are
 * declared here, so an instance keeps nothing beyond what the base constructor stores.
 */
package com.belvalia.lve.android.resource;

import android.content.Context;

import com.belvalia.lve.R;
import com.belvalia.lve.android.data.HrsDepartmentEbo;
import com.belvalia.lve.android.data.HrsDepartmentQueryBean;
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
 * Binds the base to HrsDepartmentEbo as the record type and HrsDepartmentQueryBean as the query
 * type. Generic type arguments are erased at runtime, so the constructor passes both Class objects
 * to the base explicitly.
 */
public class HrsDepartmentCoreRsc extends SdtRsc<HrsDepartmentEbo, HrsDepartmentQueryBean> {
    public HrsDepartmentCoreRsc(Context context) {
        super(context, HrsDepartmentEbo.class, HrsDepartmentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // The service name is upper-cased with Locale.US so the result does not depend on the
        // device locale. Under a Turkish locale, for example, a lowercase i would otherwise become
        // a dotted capital İ.
        final String ret = context.getString(R.string.lve_service_name).toUpperCase(Locale.US);

        return ret;
    }

    @Override
    protected String getRestDwebPath() {
        // Read anew from string resources on every call; nothing is cached, so a changed resource
        // value is picked up next time.
        final String ret = context.getString(R.string.lve_rest_dweb_path);

        return ret;
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Same pattern as the REST path: the context path comes straight from string resources on
        // each call.
        final String ret = context.getString(R.string.lve_service_dweb_context_path);

        return ret;
    }

    @Override
    protected String pkToPath(final HrsDepartmentEbo ebo) {
        // A null record yields an empty key, so neither an id segment nor a trailing slash is
        // added.
        if (ebo == null) {
            return "";
        }

        // The depOidEnc value plus a slash forms the key. For example, "x9" gives "x9/". If
        // depOidEnc is null, 0 is used instead and the key is "0/".
        final String ret = (ebo.depOidEnc != null ? ebo.depOidEnc : 0) + "/";

        return ret;
    }

    /**
     * Reads the response as one HrsDepartmentEbo by passing the Class literal. The page-returning
     * methods below pass a TypeReference instead, and that argument type is what picks the base
     * overload.
     */
    public RestResult<HrsDepartmentEbo> executeForOneSync(String sysCode, String dwebPath, String operation, final HrsDepartmentQueryBean bean, Ids ids) {
        return executeSync(sysCode, dwebPath, operation, bean, HrsDepartmentEbo.class, ids);
    }

    /**
     * Asynchronous form of executeForOneSync: it hands callback to the base typed for a single
     * record and returns the base's CallWrapper for the call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsDepartmentEbo> callback, String sysCode, String dwebPath, String operation, final HrsDepartmentQueryBean bean, Ids ids) {
        return executeAsync(callback, sysCode, dwebPath, operation, bean, HrsDepartmentEbo.class, ids);
    }

    public RestResult<Page<HrsDepartmentEbo>> executeSync(String sysCode, String dwebPath, String operation, final HrsDepartmentQueryBean bean, Ids ids) {
        // The empty anonymous subclass of Jackson's TypeReference keeps the full generic type
        // Page<HrsDepartmentEbo> at runtime, which no Class literal can express. A new instance is
        // made on each call.
        return executeSync(sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }

    /**
     * Same request as the synchronous page form, but the page goes to callback. Passing a
     * TypeReference rather than a Class selects the page-reading base overload.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback, String sysCode, String dwebPath, String operation, final HrsDepartmentQueryBean bean, Ids ids) {
        return executeAsync(callback, sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }

    /**
     * Runs the given operation and returns a page of departments.
     * @param dwebPath path portion of the current dweb that invokes this
     * @param operation operation name
     * @param bean the query bean
     */
    public RestResult<Page<HrsDepartmentEbo>> querySync(String sysCode, String dwebPath, String operation, final HrsDepartmentQueryBean bean, Ids ids) {
        // Sends the same request with the same return type as executeSync above; both names lead
        // to one base call with identical arguments.
        return executeSync(sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }

    /**
     * Asynchronous counterpart of querySync; it behaves exactly like executeAsync above.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback, String sysCode, String dwebPath, String operation, final HrsDepartmentQueryBean bean, Ids ids) {
        return executeAsync(callback, sysCode, dwebPath, operation, bean, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getUpperDepList(String sysCode, String dwebPath, HrsDepartmentQueryBean queryBean, SortTypeEnum sort, Ids ids) throws Exception {
        // Fetches the choices for the "upperDeps" relation through the base, filtered by queryBean
        // and ordered by sort. The result is typed as LabelValueBean<String, Integer> entries.
        return getFkListSync(sysCode, dwebPath, "upperDeps", queryBean, sort,new TypeReference<List<LabelValueBean<String, Integer>>>() {},ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestUpperDepList(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) {
        // Unlike getUpperDepList, which goes through getFkListSync, this builds the suggestion URL
        // itself from the same "upperDeps" name plus sort and keyword.
        String apiPath = this.makeSuggestPath(sysCode, dwebPath, "upperDeps", sort, keyword);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Synchronous GET through the base's client, which is given typeRef so the body is read as
        // the label/value list.
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Approver suggestions for the "LveLeaveReq" form. makeEformSuggestApproverPath takes keyword
     * before sort, the reverse of makeSuggestPath above. All thirteen approver methods in this
     * class share this exact body and differ only in name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList003M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * The request is the same as the List003M2 variant. Only the sysCode, dwebPath, sort and
     * keyword passed in change the URL.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView003M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList004M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView004M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Same body again. Any change to how approver paths are built must be copied into every
     * variant, because none delegates to another.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList101M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView101M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * The Create variant builds the same path as the List and View ones. Nothing in the request
     * names the calling screen except the dwebPath the caller supplies.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInCreate101M4(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList111M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList112M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Returns whatever RestResult the client produces; this method adds no checks or mapping of
     * its own.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList121M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInView121M3(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList131M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }


    /**
     * Last approver variant. Like the rest it declares throws Exception, so callers must catch or
     * rethrow a checked exception even though nothing in this body throws one itself.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LveLeaveReqInList132M2(String sysCode, String dwebPath, SortTypeEnum sort, String keyword, Ids ids) throws Exception {
        String apiPath = makeEformSuggestApproverPath(sysCode, dwebPath, "LveLeaveReq", keyword, sort);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(apiPath, typeRef, ids);
    }

}
