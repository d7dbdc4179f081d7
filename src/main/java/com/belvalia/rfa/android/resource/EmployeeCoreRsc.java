/*
 * Wraps employee lookups and approver suggestions in HTTP calls through the SdtRsc base, typed to
 * EmployeeEbo records and EmployeeQueryBean filters. The overrides give the base a system code, a
 * REST path and a service path read from string resources, plus a per-record path segment built
 * from empOid. The execute and query pairs forward to the base's generic executeSync and
 * executeAsync, and fix the decoded type as either one EmployeeEbo or a Page of them. Each
 * suggestApprover method builds an approver-suggestion path for the RfaRequest entity and fetches
 * a list of label-value pairs with a blocking GET.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.R;
import com.belvalia.rfa.android.data.EmployeeEbo;
import com.belvalia.rfa.android.data.EmployeeQueryBean;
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
 * The generic arguments fix the record type to EmployeeEbo and the filter type to
 * EmployeeQueryBean for every call inherited from SdtRsc.
 */
public class EmployeeCoreRsc extends SdtRsc<EmployeeEbo, EmployeeQueryBean> {

    /**
     * Hands the base Class objects that match the generic arguments. The resource getters below
     * read strings through the inherited context field, so that field must hold a Context by the
     * time they run.
     */
    public EmployeeCoreRsc(Context context) {
        super(context, EmployeeEbo.class, EmployeeQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US keeps the system code independent of the device language,
        // because some locales map letters such as i differently. A resource value of rfa gives
        // RFA.
        return context.getString(R.string.rfa_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        // Returned exactly as stored in resources, with no case change, unlike getSystemCode.
        return context.getString(R.string.rfa_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rfa_service_dweb_context_path);
    }
    
    @Override
    protected String pkToPath(EmployeeEbo ebo) {
        // A null record yields an empty segment rather than throwing.
        if(ebo == null)
            return "";
        // The leading empty string makes the plus a string concatenation. An empOid of 42 gives
        // "42/", and a null empOid gives "0/", so a record without a key still produces a segment
        // ending in a slash.
        return "" + (ebo.empOid != null ? ebo.empOid.intValue() : 0) + "/";
    }    

//<editor-fold desc="self resource">

    public RestResult<EmployeeEbo> executeForOneSync(String systemCode, String funcCode, String operation, EmployeeQueryBean queryBean, Ids requestIds) {
        // Passing EmployeeEbo.class is enough to decode a single record, since that type is not
        // generic.
        RestResult<EmployeeEbo> rt = executeSync(systemCode, funcCode, operation, queryBean, EmployeeEbo.class, requestIds);
        return rt;
    }

    /**
     * Asynchronous twin of executeForOneSync with the same request arguments. It returns a
     * CallWrapper, and the callback's type parameter matches the EmployeeEbo class handed to the
     * base.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<EmployeeEbo> callback, String systemCode, String funcCode, String operation, EmployeeQueryBean queryBean, Ids requestIds) {
        return executeAsync(callback, systemCode, funcCode, operation, queryBean, EmployeeEbo.class, requestIds);
    }

    public RestResult<Page<EmployeeEbo>> executeSync(String systemCode, String funcCode, String operation, EmployeeQueryBean queryBean, Ids requestIds) {
        // The anonymous TypeReference subclass keeps Page<EmployeeEbo> at run time, which a plain
        // Class cannot express because of erasure. The extra TypeReference argument routes the
        // call to the base overload instead of back into this method.
        RestResult<Page<EmployeeEbo>> rt = executeSync(systemCode, funcCode, operation, queryBean, new TypeReference<Page<EmployeeEbo>>(){}, requestIds);
        return rt;
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<EmployeeEbo>> callback, String systemCode, String funcCode, String operation, EmployeeQueryBean queryBean, Ids requestIds) {
        // Same page decoding as executeSync, but returns a CallWrapper and delivers the result
        // type through the callback.
        return executeAsync(callback, systemCode, funcCode, operation, queryBean, new TypeReference<Page<EmployeeEbo>>(){}, requestIds);
    }

//</editor-fold>

//<editor-fold desc="query for paging">

    public RestResult<Page<EmployeeEbo>> querySync(String systemCode, String funcCode, String operation, EmployeeQueryBean queryBean, Ids requestIds) {
        // Builds exactly the same request as executeSync given the same arguments; only the method
        // name differs.
        RestResult<Page<EmployeeEbo>> rt = executeSync(systemCode, funcCode, operation, queryBean, new TypeReference<Page<EmployeeEbo>>(){}, requestIds);
        return rt;
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<EmployeeEbo>> callback, String systemCode, String funcCode, String operation, EmployeeQueryBean queryBean, Ids requestIds) {
        // Asynchronous counterpart with the same page decoding as executeAsync.
        return executeAsync(callback, systemCode, funcCode, operation, queryBean, new TypeReference<Page<EmployeeEbo>>(){}, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 102">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList102M2(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // The entity name is fixed to RfaRequest, so the path varies only with the caller's
        // systemCode, funcCode, keywords and sortType.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        // A fresh anonymous TypeReference keeps the List of LabelValueBean<String, Integer>
        // element types for decoding.
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // Blocking GET. With no catch here, exceptions from the path builder or the client reach
        // the caller through the declared throws Exception.
        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView102M3(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Identical request to suggestApprover4RfaRequestInList102M2; pages are told apart only by
        // the funcCode the caller passes.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInCreate102M4(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Same body again. None of these methods delegates to another, so any change to the
        // suggestion request must be repeated in every copy.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate102M5(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Same RfaRequest path and list decoding as the other 102 page variants.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 121">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList121M2(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // The 121 pages reuse the same RfaRequest suggestion path, and funcCode is the only
        // per-page input.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView121M3(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Same request shape as the List121M2 variant.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate121M4(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Also unchanged; sortType is passed through to the path builder, so callers choose the
        // ordering.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

//</editor-fold>

//<editor-fold desc="suggestApprover for RfaRequest in 141, 142 and 143">

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList141M2(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Pages 141, 142 and 143 follow the same pattern, with a list and a view method each, all
        // building the RfaRequest suggestion path.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView141M3(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList142M2(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Same body as the 141 variants, reached with the caller's 142 funcCode.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView142M3(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList143M2(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        // Same body again for page 143.
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView143M3(String systemCode, String funcCode, SortTypeEnum sortType, String keywords, Ids requestIds) throws Exception {
        String urlPath = makeEformSuggestApproverPath(systemCode, funcCode, "RfaRequest", keywords, sortType);
        TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};

        // Last of the copies; the decoded list comes back inside the RestResult unmodified.
        return getOkHttpClient().get(urlPath, typeReference, requestIds);
    }

//</editor-fold>

}
