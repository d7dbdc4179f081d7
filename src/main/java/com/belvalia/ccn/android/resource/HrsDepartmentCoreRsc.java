/*
 * Provides a REST client for department records by plugging department-specific settings into the
 * generic SdtRsc base and exposing typed request wrappers. The overridden hooks read the system
 * code, REST path and service context path from Android string resources, and pkToPath turns a
 * department key into a URL segment, all of which the inherited request machinery uses. The
 * execute and query wrappers forward to the base executeSync or executeAsync, choosing between one
 * entity (a Class) and a page of entities (a TypeReference). Each suggestApprover method builds an
 * approver-suggestion path for one form name with makeEformSuggestApproverPath, then issues a GET
 * through getOkHttpClient and decodes a list of label/value pairs. The only state used is the
 * context inherited from the base.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.HrsDepartmentEbo;
import com.belvalia.ccn.android.data.HrsDepartmentQueryBean;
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
 * Binds the base resource to HrsDepartmentEbo as the entity type and HrsDepartmentQueryBean as the
 * query type, so every inherited call is typed to departments.
 */
public class HrsDepartmentCoreRsc extends SdtRsc<HrsDepartmentEbo, HrsDepartmentQueryBean> {
    public HrsDepartmentCoreRsc(Context context) {
        // The Class objects are passed explicitly because generic type arguments are erased at
        // runtime, so the base cannot otherwise learn which entity and query types it handles.
        super(context, HrsDepartmentEbo.class, HrsDepartmentQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the code independent of the device locale; under a
        // Turkish default locale a letter i would become a dotted capital instead of I, giving a
        // different system code.
        return this.context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Read from resources on each call rather than cached, so the value follows whichever
        // resource set the context resolves.
        return this.context.getString(R.string.ccn_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        // Like the REST path, this comes from a string resource of the context given to the
        // constructor, so a context without these resources fails here.
        return this.context.getString(R.string.ccn_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(HrsDepartmentEbo pk) {
        // Builds the key segment appended to resource paths, always ending in a slash when a key
        // is present: a null key gives an empty string, a key with null depOid gives "0/", and
        // depOid 42 gives "42/".
        return (pk == null ? "" :
                (pk.depOid == null ? 0 : pk.depOid) + "/"
        );
    }

    /**
     * Requests a single department: passing HrsDepartmentEbo.class makes the base decode the
     * response body as one entity rather than a page. Note the argument order here is employee
     * code before company code, unlike the suggestApprover methods.
     */
    public RestResult<HrsDepartmentEbo> executeForOneSync(
            String transactionId,
            String loginEmployeeCode,
            String loginCompanyCode,
            HrsDepartmentQueryBean queryBean,
            Ids listOfLabelValueBeanFieldIds) {
        return this.executeSync(
                transactionId,loginEmployeeCode, loginCompanyCode, queryBean,
                HrsDepartmentEbo.class, listOfLabelValueBeanFieldIds
        );
    }

    /**
     * Asynchronous form of executeForOneSync: the request is queued, the decoded entity reaches
     * cb, and the returned CallWrapper is the handle to the pending call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsDepartmentEbo> cb,
            String transactionId,
            String loginEmployeeCode,
            String loginCompanyCode,
            HrsDepartmentQueryBean queryBean,
            Ids listOfLabelValueBeanFieldIds) {
        return this.executeAsync(
                cb, transactionId,loginEmployeeCode, loginCompanyCode, queryBean,
                HrsDepartmentEbo.class, listOfLabelValueBeanFieldIds
        );
    }

    /**
     * Returns a page of departments; the anonymous TypeReference subclass records the full generic
     * type Page<HrsDepartmentEbo>, which a plain Class object cannot express, so the JSON decoder
     * can build the element type correctly.
     */
    public RestResult<Page<HrsDepartmentEbo>> executeSync(
            String transactionId,
            String loginEmployeeCode,
            String loginCompanyCode,
            HrsDepartmentQueryBean queryBean,
            Ids listOfLabelValueBeanFieldIds) {
        return this.executeSync(
                transactionId, loginEmployeeCode, loginCompanyCode, queryBean,
                new TypeReference<Page<HrsDepartmentEbo>>() {}, listOfLabelValueBeanFieldIds
        );
    }

    /**
     * Asynchronous paged form; the page is delivered to cb and the CallWrapper refers to the
     * queued call.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> cb,
            String transactionId,
            String loginEmployeeCode,
            String loginCompanyCode,
            HrsDepartmentQueryBean queryBean,
            Ids listOfLabelValueBeanFieldIds) {
        return this.executeAsync(
                cb, transactionId, loginEmployeeCode, loginCompanyCode, queryBean,
                new TypeReference<Page<HrsDepartmentEbo>>() {}, listOfLabelValueBeanFieldIds
        );
    }

    /**
     * Makes the same base call as executeSync with five arguments, so both methods produce the
     * same request and the same Page result for a given query bean.
     */
    public RestResult<Page<HrsDepartmentEbo>> querySync(
            String transactionId,
            String loginEmployeeCode,
            String loginCompanyCode,
            HrsDepartmentQueryBean queryBean,
            Ids listOfLabelValueBeanFieldIds) {
        return this.executeSync(
                transactionId, loginEmployeeCode, loginCompanyCode, queryBean,
                new TypeReference<Page<HrsDepartmentEbo>>() {}, listOfLabelValueBeanFieldIds
        );
    }

    /**
     * Makes the same base call as executeAsync with a callback, delivering a Page of departments
     * to cb.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> cb,
            String transactionId,
            String loginEmployeeCode,
            String loginCompanyCode,
            HrsDepartmentQueryBean queryBean,
            Ids listOfLabelValueBeanFieldIds) {
        return this.executeAsync(
                cb, transactionId, loginEmployeeCode, loginCompanyCode, queryBean,
                new TypeReference<Page<HrsDepartmentEbo>>() {}, listOfLabelValueBeanFieldIds
        );
    }

    /**
     * Fetches suggested approvers for the CcnPunchMakeUp form: the path is built from the login
     * company, login employee, form name, applicant and sort order, then fetched with GET and
     * decoded into label/value pairs whose values are Integers. Any failure from the HTTP client
     * propagates as the declared Exception.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        // The parameters are taken as company, employee, sortType, applicant, but the path builder
        // receives company, employee, form name, applicant, sortType; keep this order when adding
        // similar methods.
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        // A new anonymous TypeReference per call captures List<LabelValueBean<String, Integer>> so
        // the generic element type survives erasure during decoding.
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // The field ids are forwarded to the client unchanged alongside the path and target type.
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Uses the same form name as the create variant above, so both send an identical request; only
     * the method name differs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same request pattern as the other suggestApprover methods, for the CcnPunchAppeal form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchAppeal", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same request pattern, for the CcnShiftPunchMakeUp form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnShiftPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same request pattern, for the CcnShiftPunchAppeal form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnShiftPunchAppeal", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same request pattern, for the CcnShiftBreakMakeUp form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnShiftBreakMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same request pattern, for the CcnShiftBreakAppeal form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnShiftBreakAppeal", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same request pattern, for the CcnShiftBreakCancel form name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnShiftBreakCancel", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * This and the methods that follow up to the 151 group all pass CcnPunchMakeUp, so for the
     * same arguments they send the same path as suggestApprover4CcnPunchMakeUpInCreate102M4.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Identical request to the other CcnPunchMakeUp methods; the path depends only on the
     * arguments and the form name, never on which method is called.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same CcnPunchMakeUp request again; because these methods share no state, they can be called
     * in any order or concurrently.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same CcnPunchMakeUp request, with results decoded into the same list of label/value pairs.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchMakeUp", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Same request as suggestApprover4CcnPunchAppealInUpdate102M5, using the CcnPunchAppeal form
     * name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchAppeal", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

    /**
     * Also uses CcnPunchAppeal, so for equal arguments it sends the same path as the M5 method
     * just above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(
            String loginCompayCode,String loginEmployeeCode, SortTypeEnum sortType, String applicantCode, Ids listOfLabelValueBeanFieldIds)throws Exception {
        String path = makeEformSuggestApproverPath(loginCompayCode, loginEmployeeCode, "CcnPunchAppeal", applicantCode, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> tr = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, tr, listOfLabelValueBeanFieldIds);
    }

}
