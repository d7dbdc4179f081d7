/*
 * Gives Android code a typed REST client for WifiCfgEbo records, filtered by WifiCfgQueryBean, on
 * top of the generic SdtRsc base. The base is given a system code and two path segments read from
 * string resources, plus pkToPath, which turns a record's wifiOid into a path segment. The execute
 * and query wrappers fix the response type to one record or to a Page of records and hand off to
 * the inherited sync or async calls. addWifiCfgByListSync and removeWifiCfgSync send PUT requests
 * to named operations. Every suggestApprover method builds an approver-suggestion path for one
 * form name and issues a GET that returns label/value pairs.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.android.data.WifiCfgAddWifiCfgByListArgData;
import com.belvalia.ccn.android.data.WifiCfgEbo;
import com.belvalia.ccn.android.data.WifiCfgQueryBean;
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

public class WifiCfgCoreRsc extends SdtRsc<WifiCfgEbo, WifiCfgQueryBean> {
    /**
     * The context, entity class and query class are handed to SdtRsc; the getters below read the
     * inherited context field, so their string resources resolve against the context passed here.
     */
    public WifiCfgCoreRsc(Context context) {
        super(context, WifiCfgEbo.class, WifiCfgQueryBean.class);
    }

    /**
     * Uppercases the service name with Locale.US so the code is the same on every device; under a
     * Turkish default locale, for instance, a lowercase i would otherwise become a dotted capital
     * İ.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(com.belvalia.ccn.R.string.ccn_service_name).toUpperCase(Locale.US);
    }

    /**
     * Path segment for the REST endpoint, read from a string resource so it can change in
     * resources without touching this class.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(com.belvalia.ccn.R.string.ccn_rest_dweb_path);
    }

    /**
     * Context path of the service, likewise read from a string resource on each call rather than
     * cached here.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(com.belvalia.ccn.R.string.ccn_service_dweb_context_path);
    }

    /**
     * Builds the key part of a record's path as wifiOid followed by a slash: wifiOid 42 gives
     * "42/", a null wifiOid gives "0/", and a null record gives an empty string, so the result is
     * never null.
     */
    @Override
    protected String pkToPath(WifiCfgEbo ebo) {
        if (ebo == null)
            return "";

        StringBuilder sb = new StringBuilder();
        // The ternary substitutes 0 for a null wifiOid so append does not write the text "null"
        // into the path.
        sb.append((ebo.wifiOid != null ? ebo.wifiOid : 0)).append("/");

        return sb.toString();
    }

    /**
     * Single-record variant: passing WifiCfgEbo.class types the response as one record rather than
     * as a page.
     */
    public RestResult<WifiCfgEbo> executeForOneSync(String service, String subPath, String execCode, WifiCfgQueryBean queryData, Ids ids) {
        return executeSync(service, subPath, execCode, queryData, WifiCfgEbo.class, ids);
    }

    /**
     * Async form of executeForOneSync; results are delivered to apiCallback, and the CallWrapper
     * produced by the base call is returned to the caller.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<WifiCfgEbo> apiCallback, String service, String subPath, String execCode, WifiCfgQueryBean queryData, Ids ids) {
        return executeAsync(apiCallback, service, subPath, execCode, queryData, WifiCfgEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type Page<WifiCfgEbo> at
     * runtime, which a class literal cannot do because of erasure; because the argument is a
     * TypeReference, the call resolves to the inherited overload rather than back into this
     * method.
     */
    public RestResult<Page<WifiCfgEbo>> executeSync(String service, String subPath, String execCode, WifiCfgQueryBean queryData, Ids ids) {
        return executeSync(service, subPath, execCode, queryData, new TypeReference<Page<WifiCfgEbo>>() {}, ids);
    }

    /**
     * Paged async call with the same type capture as executeSync; results are handed to
     * apiCallback.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<WifiCfgEbo>> apiCallback, String service, String subPath, String execCode, WifiCfgQueryBean queryData, Ids ids) {
        return executeAsync(apiCallback, service, subPath, execCode, queryData, new TypeReference<Page<WifiCfgEbo>>() {}, ids);
    }

    /**
     * Makes the same call with the same arguments as executeSync above; the two differ only in
     * name.
     */
    public RestResult<Page<WifiCfgEbo>> querySync(String service, String subPath, String execCode, WifiCfgQueryBean queryData, Ids ids) {
        return executeSync(service, subPath, execCode, queryData, new TypeReference<Page<WifiCfgEbo>>() {}, ids);
    }

    /**
     * Same request as executeAsync, offered under the query name.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<WifiCfgEbo>> apiCallback, String service, String subPath, String execCode, WifiCfgQueryBean queryData, Ids ids) {
        return executeAsync(apiCallback, service, subPath, execCode, queryData, new TypeReference<Page<WifiCfgEbo>>() {}, ids);
    }

    /**
     * Sends argData as the body of a PUT to the addWifiCfgByList operation and reads the reply as
     * a list of records; unlike removeWifiCfgSync, no record is passed to makeResourcePath.
     */
    public RestResult<List<WifiCfgEbo>> addWifiCfgByListSync(String service, String subPath, WifiCfgAddWifiCfgByListArgData argData, Ids ids) {
        String resourcePath = makeResourcePath(service, subPath, "addWifiCfgByList");

        return getOkHttpClient().put(resourcePath, argData, new TypeReference<List<WifiCfgEbo>>(){}, ids);
    }

    /**
     * The record is passed to makeResourcePath as well as sent as the PUT body, and the reply is
     * read as a single WifiCfgEbo.
     */
    public RestResult<WifiCfgEbo> removeWifiCfgSync(String service, String subPath, WifiCfgEbo ebo, Ids ids) {
        String resourcePath = makeResourcePath(service, subPath, "removeWifiCfg", ebo);

        return getOkHttpClient().put(resourcePath, ebo, WifiCfgEbo.class, ids);
    }
    
    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    // CCN_PUNCH_APPEAL
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // The form name is the only argument that varies between the suggestApprover methods;
        // service, subPath, execCode and sort are passed through unchanged.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        // The nested generic type is captured through an anonymous TypeReference so each element
        // is read as a LabelValueBean<String,Integer>.
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        // GET carrying ids; the declared throws Exception lets any failure from path building or
        // the call reach the caller.
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * Builds exactly the same request as the Create102M4 method above; only the method name
     * differs.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * Same shape as the punch make-up calls, but for the CcnPunchAppeal form.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchAppeal", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    
    // supporting suggestApprover for: -<EformProcess>-
    // CCN_SHIFT_PUNCH_MAKE_UP
    // CCN_SHIFT_PUNCH_APPEAL
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // Requests approver suggestions for the CcnShiftPunchMakeUp form.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnShiftPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * CcnShiftPunchAppeal counterpart of the method above, with identical arguments.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnShiftPunchAppeal", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }


    // supporting suggestApprover for: -<EformProcess>-
    // CCN_SHIFT_BREAK_MAKE_UP
    // CCN_SHIFT_BREAK_APPEAL
    // CCN_SHIFT_BREAK_CANCEL
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // First of three shift-break calls; they differ only in the form name sent to
        // makeEformSuggestApproverPath.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnShiftBreakMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * Same request pattern for the CcnShiftBreakAppeal form.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnShiftBreakAppeal", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * Same request pattern for the CcnShiftBreakCancel form.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnShiftBreakCancel", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }


    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // Identical request to the other CcnPunchMakeUp methods in this class; the List, View and
        // Update methods differ only in name.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * Same CcnPunchMakeUp GET as the List variant above.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * Same CcnPunchMakeUp GET again, under an Update name.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // Repeats the CcnPunchMakeUp request; changing one of these copies does not change the
        // others.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * View counterpart with the same path and response type.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // Another CcnPunchMakeUp list request with unchanged arguments.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * View counterpart of the method above.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // Same CcnPunchMakeUp request under a further List name.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * Matching View variant with an identical request.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // CcnPunchMakeUp list request, built the same way as the others.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * View variant built identically.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // Another CcnPunchMakeUp list request with the same arguments.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * View variant; same path, same label/value list response.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_MAKE_UP
    // CCN_PUNCH_APPEAL
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // CcnPunchMakeUp request paired with the CcnPunchAppeal one below.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchMakeUp", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    /**
     * CcnPunchAppeal request; identical in shape to the one that follows.
     */
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchAppeal", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }

    // supporting suggestApprover for: -<EformProcess>-
    // CCN_PUNCH_APPEAL
    //
    public RestResult<List<LabelValueBean<String,Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String service, String subPath, SortTypeEnum sort, String execCode, Ids ids) throws Exception {
        // Builds the same CcnPunchAppeal request as the M5 method above.
        String path = makeEformSuggestApproverPath(service, subPath, "CcnPunchAppeal", execCode, sort);
        TypeReference<List<LabelValueBean<String,Integer>>> responseType = new TypeReference<List<LabelValueBean<String,Integer>>>(){};
        return getOkHttpClient().get(path, responseType, ids);
    }
}
