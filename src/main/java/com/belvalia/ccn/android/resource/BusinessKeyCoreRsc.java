/*
 * Client-side REST resource for BusinessKeyEbo records that specialises the generic SdtRsc with
 * this service's system code, path pieces and primary-key path segment, taking the text values
 * from the Context's string resources. The execute and query methods forward a caller-supplied
 * function code, page id, action name, query bean and Ids to the inherited execute calls. Each
 * comes in two forms: a blocking one that returns a RestResult, and an asynchronous one that
 * reports through an OkHttpApiCallback and returns a CallWrapper. Each suggestApprover method
 * builds an eform suggest-approver path for one fixed eform name and issues a blocking GET. That
 * GET decodes the response into a list of label/value pairs.
 */
package com.belvalia.ccn.android.resource;

import android.content.Context;

import com.belvalia.ccn.R;
import com.belvalia.ccn.android.data.BusinessKeyEbo;
import com.belvalia.ccn.android.data.BusinessKeyQueryBean;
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
 * Binds SdtRsc's type parameters to BusinessKeyEbo as the entity and BusinessKeyQueryBean as the
 * query bean, so inherited operations are typed to these two classes.
 */
public class BusinessKeyCoreRsc extends SdtRsc<BusinessKeyEbo, BusinessKeyQueryBean> {
	public BusinessKeyCoreRsc(Context context) {
		// Hands the entity and query-bean Class objects to the superclass together with the
		// context, so they are available at runtime where generic arguments alone would be erased.
		super(context, BusinessKeyEbo.class, BusinessKeyQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cases with Locale.US so the result does not depend on the device's default locale;
		// under a Turkish locale, for example, a lowercase i would otherwise become a dotted
		// capital.
		return context.getString(R.string.ccn_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		// Looked up from string resources on every call rather than cached, so the value follows
		// the resources the app is built with.
		return context.getString(R.string.ccn_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		// Read the same way as the REST path above, from a separate string resource.
		return context.getString(R.string.ccn_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(BusinessKeyEbo bean) {
		// A null bean contributes an empty segment instead of failing.
		if (bean == null)
			return "";

		// If businessKeyOidEnc is null the segment is "0/"; otherwise it is the field's string
		// form followed by a slash, so a value of abc gives "abc/".
		return (bean.businessKeyOidEnc != null ? bean.businessKeyOidEnc : 0) + "/";
	}

	/**
	 * Single-record variant: passing BusinessKeyEbo.class asks the inherited executeSync to decode
	 * the response as one bean rather than a page.
	 */
	public  RestResult<BusinessKeyEbo>executeForOneSync(String funcCode,String pageId,String actionName,BusinessKeyQueryBean qbean, Ids ids){
		return executeSync(funcCode,pageId,actionName,qbean,BusinessKeyEbo.class, ids);
	}

	/**
	 * Asynchronous counterpart of executeForOneSync; the callback receives one decoded
	 * BusinessKeyEbo, and the returned CallWrapper stands for the in-flight call.
	 */
	public CallWrapper executeForOneAsync(OkHttpApiCallback<BusinessKeyEbo> callback,String funcCode,String pageId,String actionName,BusinessKeyQueryBean qbean, Ids ids){
		return executeAsync(callback, funcCode,pageId,actionName, qbean, BusinessKeyEbo.class, ids);
	}

	public RestResult<Page<BusinessKeyEbo>> executeSync(String funcCode,String pageId,String actionName,BusinessKeyQueryBean qbean, Ids ids){
		// The anonymous TypeReference subclass keeps the full Page<BusinessKeyEbo> type through
		// erasure, which a Class literal cannot express, so Jackson can decode a page of beans.
		return executeSync(funcCode,pageId,actionName,qbean,new TypeReference<Page<BusinessKeyEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(OkHttpApiCallback<Page<BusinessKeyEbo>> callback,String funcCode,String pageId,String actionName, BusinessKeyQueryBean qbean, Ids ids){
		// A new TypeReference is created on each call; the callback receives the decoded page.
		return executeAsync(callback, funcCode,pageId,actionName, qbean,  new TypeReference<Page<BusinessKeyEbo>>(){}, ids);
	}
	public RestResult<Page<BusinessKeyEbo>> querySync(String funcCode,String pageId,String actionName,BusinessKeyQueryBean qbean, Ids ids){
		// Sends exactly the same request as executeSync with the same arguments; the two differ
		// only in name.
		return executeSync(funcCode,pageId,actionName,qbean,new TypeReference<Page<BusinessKeyEbo>>(){}, ids);
	}

	public CallWrapper queryAsync(OkHttpApiCallback<Page<BusinessKeyEbo>> callback,String funcCode,String pageId,String actionName, BusinessKeyQueryBean qbean, Ids ids){
		// Same request as executeAsync; kept as a separately named entry point.
		return executeAsync(callback, funcCode,pageId,actionName,  qbean,  new TypeReference<Page<BusinessKeyEbo>>(){}, ids);
	}
    /**
     * Blocking call that propagates whatever the path builder or the HTTP client throws. funcCode,
     * pageId, sortType and eformCode come from the caller, so the screen suffix in the method name
     * never reaches the request; only the eform name literal varies between these methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInCreate102M4(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * For the same arguments this builds the same request as the create variant above, since both
     * pass CcnPunchMakeUp.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate102M4(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * Selects the CcnPunchAppeal eform; the decoded pairs are typed String and Integer.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate102M5(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchAppeal", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * Uses the CcnShiftPunchMakeUp eform name; everything else matches the methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchMakeUpInUpdate102M22(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnShiftPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * CcnShiftPunchAppeal variant of the same GET.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftPunchAppealInUpdate102M23(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnShiftPunchAppeal", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * CcnShiftBreakMakeUp variant; the caller's sortType is passed to the path builder unchanged.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakMakeUpInCreate102M32(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnShiftBreakMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * CcnShiftBreakAppeal variant.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakAppealInUpdate102M33(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnShiftBreakAppeal", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * CcnShiftBreakCancel variant, the last distinct shift-break eform name in this class.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnShiftBreakCancelInUpdate102M34(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnShiftBreakCancel", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * From here on most methods pass CcnPunchMakeUp again, so calls with equal arguments produce
     * identical requests whichever of them is used.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList111M2(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * Same path construction as the list variant just above; choosing between them affects only
     * the caller's code.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView111M3(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * Update-screen entry for CcnPunchMakeUp; the request is built from the caller's arguments
     * exactly as in the other CcnPunchMakeUp methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate111M4(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList112M2(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView112M3(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * The TypeReference is an anonymous subclass created per call, so each call allocates one
     * small object before the GET.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList121M2(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView121M3(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList122M2(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView122M3(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList123M2(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView123M3(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * Like the others, this returns the client's RestResult directly without inspecting or
     * altering it.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInList141M2(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInView141M3(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchMakeUpInUpdate151M4(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchMakeUp", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * Switches back to the CcnPunchAppeal eform name.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M5(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchAppeal", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
    /**
     * Builds the same request as the method above for the same arguments; both pass
     * CcnPunchAppeal.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4CcnPunchAppealInUpdate151M6(String funcCode, String pageId, SortTypeEnum sortType, String eformCode, Ids ids) throws Exception {
		String path = makeEformSuggestApproverPath(funcCode, pageId, "CcnPunchAppeal", eformCode, sortType);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
		};
		return getOkHttpClient().get(path, typeRef, ids);
	}
}
