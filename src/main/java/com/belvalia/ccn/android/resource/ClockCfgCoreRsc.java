/*
 * Maps clock-configuration operations onto HTTP calls to one service; the three overridden getters
 * read the upper-cased system code and two web paths from Android string resources, and pkToPath
 * turns an entity's cfgOid into a path segment. The execute and query methods delegate to
 * inherited executeSync or executeAsync, choosing whether the body decodes as one ClockCfgEbo or a
 * Page of them. Each named operation builds a path with makeResourcePath from session, system code
 * and a fixed operation name, then sends a PUT. The suggestApprover4 methods build an e-form
 * approver path instead and send a GET. No fields are declared here.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.ClockCfgEbo;
import com.belvalia.ccn.android.data.ClockCfgGetHistoricalClockCfgArgData;
import com.belvalia.ccn.android.data.ClockCfgGetPersonalConfigArgData;
import com.belvalia.ccn.android.data.ClockCfgGetPersonalConfigByUidArgData;
import com.belvalia.ccn.android.data.ClockCfgQueryBean;
import com.belvalia.ccn.android.data.ClockCfgUpdateApplyFlowExpiryDaysArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateCcnRequiredArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateLimitLocationArgData;
import com.belvalia.ccn.android.data.ClockCfgUpdateWifiCheckPolicyArgData;
import com.belvalia.ccn.android.data.ConfigData;
import com.belvalia.ccn.android.data.MyClkPunchRqmtData;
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
 * REST resource for clock configuration.
 */
public class ClockCfgCoreRsc extends SdtRsc<ClockCfgEbo, ClockCfgQueryBean> {

    /**
     * Hands the Context and both concrete classes to SdtRsc; the class objects carry at runtime
     * the generic types that erasure would otherwise drop.
     */
    public ClockCfgCoreRsc(Context context) {
        super(context, ClockCfgEbo.class, ClockCfgQueryBean.class);
    }

    @Override
	protected String getSystemCode() {
		// Upper-cases with Locale.US so the result does not depend on the device locale; under a
		// Turkish default locale, toUpperCase would map "i" to a dotted capital İ rather than "I".
		return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
	}
	
	@Override
	protected String getRestDwebPath() {
		// Comes from a string resource rather than a constant, so it can vary with resource
		// qualifiers without touching this class.
		return context.getString(R.string.ccn_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// Also read from resources; it is a separate resource from the service name used in
		// getSystemCode, so the two can change independently.
		return context.getString(R.string.ccn_service_dweb_context_path);
	}

	@Override
    protected String pkToPath(ClockCfgEbo ebo) {
        // A null entity yields an empty segment instead of throwing.
        if (ebo == null)
            return "";

        // A present cfgOid becomes its decimal text, so cfgOid 42 gives "42/"; a null cfgOid falls
        // back to the int 0, which concatenation also renders as text, giving "0/". The segment
        // always ends in a slash, and the trailing empty string adds nothing.
        return 
            (ebo.cfgOid != null? String.valueOf(ebo.cfgOid): 0) + "/" +
            "";
    }

    /**
     * Single-entity variant: passing ClockCfgEbo.class makes the response decode as one object
     * rather than a page, through the same inherited executeSync used by the paged version.
     */
    public RestResult<ClockCfgEbo> executeForOneSync(String sessionId, String tenant, String api, ClockCfgQueryBean arg, Ids ids) {
        return executeSync(sessionId, tenant, api, arg, ClockCfgEbo.class, ids);
    }
    
    /**
     * Asynchronous twin of executeForOneSync; the decoded entity goes to the callback, and the
     * returned CallWrapper stands for the in-flight call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<ClockCfgEbo> callback, String sessionId, String tenant, String api, ClockCfgQueryBean arg, Ids ids) {
        return executeAsync(callback, sessionId, tenant, api, arg, ClockCfgEbo.class, ids);
    }

    /**
     * Paged variant: the response body is decoded as Page<ClockCfgEbo>.
     */
    public RestResult<Page<ClockCfgEbo>> executeSync(String sessionId, 
                                                     String tenant, 
                                                     String api, 
                                                     ClockCfgQueryBean arg,
                                                     Ids ids) {
        // The empty anonymous TypeReference subclass records Page<ClockCfgEbo> in its superclass
        // signature, which Jackson reads to rebuild the full generic type that a plain Class
        // object cannot express.
        return executeSync(sessionId, tenant, api, arg, new TypeReference<Page<ClockCfgEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ClockCfgEbo>> callback, 
                                    String sessionId, 
                                    String tenant, 
                                    String api, 
                                    ClockCfgQueryBean arg,
                                    Ids ids) {
        // Uses the same TypeReference technique as executeSync, so the synchronous and
        // asynchronous paths decode identically.
        return executeAsync(callback, sessionId, tenant, api, arg, new TypeReference<Page<ClockCfgEbo>>() {}, ids);
    }

    public RestResult<Page<ClockCfgEbo>> querySync(String sessionId, 
        String systemCode, 
        String dwebPath, 
        ClockCfgQueryBean arg,
        Ids ids) {
        
        // Same call as executeSync: systemCode and dwebPath land in the tenant and api positions,
        // so the two methods differ only in how callers label those strings.
        return executeSync(sessionId, systemCode, dwebPath, arg, new TypeReference<Page<ClockCfgEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ClockCfgEbo>> callback, 
        String sessionId, 
        String systemCode, 
        String dwebPath, 
        ClockCfgQueryBean arg,
        Ids ids) {
        
        // Asynchronous counterpart of querySync, equal in effect to executeAsync with the same
        // arguments.
        return executeAsync(callback, sessionId, systemCode, dwebPath, arg, new TypeReference<Page<ClockCfgEbo>>() {}, ids);
    }

    public RestResult<ConfigData> getConfigSync(String sessionId, String systemCode, Ids ids) {
        String path;

        // The operation name is part of the path, so a typo here changes which endpoint is called
        // without any compile-time error.
        path = makeResourcePath(sessionId, systemCode, "getConfig");
        // Sent as a PUT although it only returns data; the null second argument means no request
        // object is passed.
        return getOkHttpClient().put(path, null, ConfigData.class, ids);
    }

    public RestResult<ConfigData> getPersonalConfigSync(String sessionId, String systemCode, ClockCfgGetPersonalConfigArgData arg, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "getPersonalConfig");
        // Unlike getConfigSync, the arg object is passed as the PUT payload; the result decodes
        // into the same ConfigData type.
        return getOkHttpClient().put(path, arg, ConfigData.class, ids);
    }

    public RestResult<ConfigData> getPersonalConfigByUidSync(String sessionId, String systemCode, ClockCfgGetPersonalConfigByUidArgData arg, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "getPersonalConfigByUid");
        // Same shape as getPersonalConfigSync, with a different argument type and operation name.
        return getOkHttpClient().put(path, arg, ConfigData.class, ids);
    }

    public RestResult<ConfigData> getDefaultConfigSync(String sessionId, String systemCode, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "getDefaultConfig");
        // No argument object; decodes ConfigData like getConfigSync, differing only in the
        // operation name in the path.
        return getOkHttpClient().put(path, null, ConfigData.class, ids);
    }

    /** 
     * 取得預設設定檔
     */
    public RestResult<ClockCfgEbo> getDefaultClockCfgSync(String sessionId, String systemCode, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "getDefaultClockCfg");
        // Decodes into ClockCfgEbo, the entity type this resource is parameterized with, rather
        // than ConfigData.
        return getOkHttpClient().put(path, null, ClockCfgEbo.class, ids);
    }

    public RestResult<ClockCfgEbo> getPersonalClockCfgSync(String sessionId, String systemCode, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "getPersonalClockCfg");
        // With a null body, the only inputs to this request are the session, system code and ids.
        return getOkHttpClient().put(path, null, ClockCfgEbo.class, ids);
    }

    /** 
     * 取得指定的個人歷史設定
     */
    public RestResult<ClockCfgEbo> getHistoricalClockCfgSync(String sessionId, String systemCode, ClockCfgGetHistoricalClockCfgArgData arg, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "getHistoricalClockCfg");
        // The arg object travels as the PUT body; the response is a single ClockCfgEbo, not a
        // page.
        return getOkHttpClient().put(path, arg, ClockCfgEbo.class, ids);
    }

    /** 
     * 更新CCN必填控制欄位
     */
    public RestResult<Void> updateCcnRequiredSync(String sessionId, String systemCode, ClockCfgUpdateCcnRequiredArgData arg, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "updateCcnRequired");
        // Void.class means no payload object is expected back; the caller learns the outcome from
        // the RestResult itself.
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    /** 
     * 更新允許定位打卡控制欄位
     */
    public RestResult<Void> updateLimitLocationSync(String sessionId, String systemCode, ClockCfgUpdateLimitLocationArgData arg, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "updateLimitLocation");
        // Same update pattern as updateCcnRequiredSync: argument as PUT body, Void result.
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    /** 
     * 更新WiFi打卡檢核控制欄位
     */
    public RestResult<Void> updateWifiCheckPolicySync(String sessionId, String systemCode, ClockCfgUpdateWifiCheckPolicyArgData arg, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "updateWifiCheckPolicy");
        // Same update pattern again; only the argument type and operation name differ.
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    /** 
     * 更新簽核表單的有效天數控制欄位
     */
    public RestResult<Void> updateApplyFlowExpiryDaysSync(String sessionId, String systemCode, ClockCfgUpdateApplyFlowExpiryDaysArgData arg, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "updateApplyFlowExpiryDays");
        // Same update pattern; the argument object carries the new value to the server.
        return getOkHttpClient().put(path, arg, Void.class, ids);
    }

    /** 
     * 紀錄使用者是否填過打卡必填欄位
     */
    public RestResult<MyClkPunchRqmtData> listMyClkPunchRqmtSync(String sessionId, String systemCode, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "listMyClkPunchRqmt");
        // A read with no argument object whose result type, MyClkPunchRqmtData, is used by no
        // other method here.
        return getOkHttpClient().put(path, null, MyClkPunchRqmtData.class, ids);
    }

    public RestResult<ConfigData> listConfigSync(String sessionId, String systemCode, Ids ids) {
        String path;

        path = makeResourcePath(sessionId, systemCode, "listConfig");
        // Returns ConfigData like getConfigSync but under the listConfig operation name.
        return getOkHttpClient().put(path, null, ConfigData.class, ids);
    }
    
    /**
     * Approver suggestions for the CcnPunchMakeUp form; form name, keyword and sort order all go
     * into the path builder, so they shape the GET URL rather than a request body.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInCreate102M4(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        // The variable is a raw TypeReference, but the anonymous subclass still records the
        // list-of-LabelValueBean type for the decoder.
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        // A GET rather than the PUT used by the config operations; because the method declares
        // throws Exception, callers must handle checked failures.
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInUpdate102M4(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Same form name, keyword and sort order as the Create102M4 variant, so this sends an
        // identical request.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchAppealInUpdate102M5(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Switches the form name to CcnPunchAppeal; path building and decoding match the make-up
        // variants.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchAppeal", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Uses CcnShiftPunchMakeUp, the shift counterpart of the punch make-up form.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnShiftPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnShiftPunchAppealInUpdate102M23(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Uses CcnShiftPunchAppeal; otherwise identical to the other suggestion methods.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnShiftPunchAppeal", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Uses CcnShiftBreakMakeUp as the form name.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnShiftBreakMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnShiftBreakAppealInUpdate102M33(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Uses CcnShiftBreakAppeal as the form name.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnShiftBreakAppeal", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnShiftBreakCancelInUpdate102M34(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Uses CcnShiftBreakCancel, the only cancel form among these methods.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnShiftBreakCancel", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    /**
     * From here through Update151M4, every method passes CcnPunchMakeUp, so each sends the same
     * request as the Create102M4 variant for a given keyword and sort order; only the method name
     * tells callers apart.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInList111M2(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInView111M3(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInUpdate111M4(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInList112M2(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInView112M3(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInList121M2(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Same CcnPunchMakeUp request as the others in this run; changing the form name here
        // affects only this method's callers.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInView121M3(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInList122M2(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInView122M3(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInList123M2(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Still CcnPunchMakeUp; the result list is decoded exactly as in the earlier variants.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInView123M3(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInList141M2(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInView141M3(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchMakeUpInUpdate151M4(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Last CcnPunchMakeUp variant; identical request to Create102M4.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchMakeUp", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchAppealInUpdate151M5(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // CcnPunchAppeal again, producing the same request as the Update102M5 variant.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchAppeal", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
    public RestResult<List<LabelValueBean<String, Integer>>> 
        suggestApprover4CcnPunchAppealInUpdate151M6(String sessionId, String systemCode, SortTypeEnum sortType, String keyword, Ids ids) throws Exception {

        // Body identical to Update151M5, so M5 and M6 callers get the same CcnPunchAppeal
        // suggestions for a given keyword and sort order.
        String path = makeEformSuggestApproverPath(sessionId, systemCode, "CcnPunchAppeal", keyword, sortType);
        final TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return getOkHttpClient().get(path, typeRef, ids);
    }
    
}
