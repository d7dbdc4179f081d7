/*
 * Wraps the REST endpoints for department records, so the app can fetch, page through and look up
 * departments. Endpoint locations come from the app's string resources through the three
 * overridden getters, and pkToPath turns a department's encoded key into a URL segment. Each call
 * has a blocking form that returns a RestResult and a callback form that returns a CallWrapper,
 * and all of them go through SdtRsc's execute, foreign-key or HTTP-client helpers. The suggest
 * methods build a lookup path for either the upper-department list or LeaveRequest approvers, then
 * send a GET.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsDepartmentEbo;
import com.belvalia.lvs.android.data.HrsDepartmentQueryBean;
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
 * Department
 *
 */
public class HrsDepartmentCoreRsc extends SdtRsc<HrsDepartmentEbo, HrsDepartmentQueryBean> {
    /**
     * Hands the entity and query-bean classes to SdtRsc; the getters below read their values from
     * the inherited context field.
     */
    public HrsDepartmentCoreRsc(Context context){
        super(context, HrsDepartmentEbo.class, HrsDepartmentQueryBean.class);
    }
	
    /**
     * Read from the string resource each time it is called, so the value follows the app's
     * resources rather than being fixed in code.
     */
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    /**
     * Upper-casing with Locale.US keeps the code the same on every device, whatever its language
     * setting. Under a Turkish locale, for example, a lowercase i would otherwise become a dotted
     * capital İ.
     */
    @Override
    protected String getSystemCode() {
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }
    
    /**
     * Like the dweb path above, this comes from a string resource and is not cached.
     */
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }
    
    /**
     * Builds the key part of a record URL. A null record gives "", a record whose depOidEnc is
     * null gives "0/", and any other record gives its depOidEnc followed by "/".
     */
    @Override
    protected String pkToPath(HrsDepartmentEbo data) {
        if (null == data)
            return "";
        
        return (null != data.depOidEnc ? data.depOidEnc : 0) + "/";
    }
    
    /**
     * Passes a plain Class token because a single department has no generic type that the
     * deserializer would need to recover.
     */
    public RestResult<HrsDepartmentEbo> executeForOneSync(String groupCode, String systemCode, String apiCode, HrsDepartmentQueryBean data, Ids ids){
        return super.executeSync(groupCode, systemCode, apiCode, data, HrsDepartmentEbo.class, ids);
    }

    /**
     * Callback form of executeForOneSync: the decoded department goes to the callback, and the
     * returned CallWrapper belongs to the caller.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsDepartmentEbo> callback, String groupCode, String systemCode, String apiCode, HrsDepartmentQueryBean data, Ids ids){
        return super.executeAsync(callback, groupCode, systemCode, apiCode, data, HrsDepartmentEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the full Page<HrsDepartmentEbo> type at runtime,
     * so Jackson can build department objects inside the page instead of generic maps.
     */
    public RestResult<Page<HrsDepartmentEbo>> executeSync(String groupCode, String systemCode, String apiCode, HrsDepartmentQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsDepartmentEbo>>(){};
        
        return super.executeSync(groupCode, systemCode, apiCode, data, tr, ids);
    }

    /**
     * Non-blocking version of executeSync with the same page type; the page goes to the callback.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback, String groupCode, String systemCode, String apiCode, HrsDepartmentQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsDepartmentEbo>>(){};
        
        return super.executeAsync(callback, groupCode, systemCode, apiCode, data, tr, ids);
    }

    /**
     * Sends the same request as executeSync with the same arguments, so the two are
     * interchangeable.
     */
    public RestResult<Page<HrsDepartmentEbo>> querySync(String groupCode, String systemCode, String apiCode, HrsDepartmentQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsDepartmentEbo>>(){};
        
        return super.executeSync(groupCode, systemCode, apiCode, data, tr, ids);
    }

    /**
     * Matches executeAsync in every argument.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback, String groupCode, String systemCode, String apiCode, HrsDepartmentQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsDepartmentEbo>>(){};
        
        return super.executeAsync(callback, groupCode, systemCode, apiCode, data, tr, ids);
    }

    
    //For hrsDepartment's foreign resource upperDeps
    public RestResult<List<LabelValueBean<String, Integer>>> getUpperDepList(String groupCode, String systemCode, HrsDepartmentQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    	// The foreign-key name "upperDeps" is fixed here. The query bean narrows which departments
    	// may serve as upper departments, and each result pairs a String label with an Integer
    	// value.
    	return super.getFkListSync(groupCode, systemCode, "upperDeps", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
    
    //For hrsDepartment's foreign resource upperDeps
    public RestResult<List<LabelValueBean<String, Integer>>> suggestUpperDepList(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids){
    	// Unlike the approver path builder below, this one takes sortType before keywords, and it
    	// names the "upperDeps" foreign key.
    	String suggestPath = this.makeSuggestPath(groupCode, systemCode, "upperDeps", sortType, keywords);
		
		TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		
		// Sent as a plain GET through the shared client. Unlike getUpperDepList, this method
		// declares no checked exception.
		return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }

    
    //Approver suggestions for the LeaveRequest eForm
    
    //suggest for listXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // Every approver-suggestion method in this class asks for the "LeaveRequest" form and
        // builds its path in the same way; only the method names differ. Keywords are passed
        // before sortType here.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        // Decoded as label/value pairs, the same shape the upper-department suggestions use.
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for createXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The create-screen variant sends exactly the same request as the list-screen variants.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for listXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // Calling any sibling with the same arguments returns the same approver list.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for viewXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The view-screen variant also goes through makeEformSuggestApproverPath with
        // "LeaveRequest".
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for listXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList014M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for listXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList019M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The form name is a literal, so a different eForm would need its own method or a changed
        // string.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for viewXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView019M3(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for listXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList218M1(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The ids argument is passed unchanged to the client's GET.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for viewXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The last view-screen variant follows the same path-then-GET steps as the rest.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
}
