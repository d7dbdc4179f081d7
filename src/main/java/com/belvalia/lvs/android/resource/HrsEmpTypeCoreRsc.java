/*
 * Wraps the REST endpoints for employee-type records, with single-record and paged calls in
 * blocking and callback forms. The three getters read the service location from string resources,
 * and pkToPath turns an employee type's encoded key into a URL segment. Every call goes through
 * SdtRsc's execute helpers or its HTTP client. The LeaveRequest approver suggestions build an
 * eForm path and send a GET that returns label/value pairs.
 */
package com.belvalia.lvs.android.resource;

import android.content.Context;

import com.belvalia.lvs.R;
import com.belvalia.lvs.android.data.HrsEmpTypeEbo;
import com.belvalia.lvs.android.data.HrsEmpTypeQueryBean;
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
 * Employee Type
 *
 */
public class HrsEmpTypeCoreRsc extends SdtRsc<HrsEmpTypeEbo, HrsEmpTypeQueryBean> {
    /**
     * Registers the employee-type entity and query-bean classes with SdtRsc; the getters below
     * read resources through the inherited context.
     */
    public HrsEmpTypeCoreRsc(Context context){
        super(context, HrsEmpTypeEbo.class, HrsEmpTypeQueryBean.class);
    }
	
    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.lvs_rest_dweb_path);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US gives the same system code on any device, whatever its
        // language setting.
        return context.getString(R.string.lvs_service_name).toUpperCase(Locale.US);
    }
    
    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.lvs_service_dweb_context_path);
    }
    
    /**
     * A null record yields "", a record whose empTypeOidEnc is null yields "0/", and any other
     * record yields its empTypeOidEnc followed by "/".
     */
    @Override
    protected String pkToPath(HrsEmpTypeEbo data) {
        if (null == data)
            return "";
        
        return (null != data.empTypeOidEnc ? data.empTypeOidEnc : 0) + "/";
    }
    
    /**
     * A single employee type is decoded from a plain Class token because no generic type is
     * involved.
     */
    public RestResult<HrsEmpTypeEbo> executeForOneSync(String groupCode, String systemCode, String apiCode, HrsEmpTypeQueryBean data, Ids ids){
        return super.executeSync(groupCode, systemCode, apiCode, data, HrsEmpTypeEbo.class, ids);
    }

    /**
     * The result goes to the callback; the returned CallWrapper is the caller's handle on the
     * pending call.
     */
    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsEmpTypeEbo> callback, String groupCode, String systemCode, String apiCode, HrsEmpTypeQueryBean data, Ids ids){
        return super.executeAsync(callback, groupCode, systemCode, apiCode, data, HrsEmpTypeEbo.class, ids);
    }

    /**
     * The anonymous TypeReference keeps Page<HrsEmpTypeEbo> at runtime, so Jackson fills the page
     * with employee-type objects.
     */
    public RestResult<Page<HrsEmpTypeEbo>> executeSync(String groupCode, String systemCode, String apiCode, HrsEmpTypeQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        
        return super.executeSync(groupCode, systemCode, apiCode, data, tr, ids);
    }

    /**
     * Non-blocking counterpart of executeSync with the same page type.
     */
    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsEmpTypeEbo>> callback, String groupCode, String systemCode, String apiCode, HrsEmpTypeQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        
        return super.executeAsync(callback, groupCode, systemCode, apiCode, data, tr, ids);
    }

    /**
     * Same request and arguments as executeSync, so either name can be used.
     */
    public RestResult<Page<HrsEmpTypeEbo>> querySync(String groupCode, String systemCode, String apiCode, HrsEmpTypeQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        
        return super.executeSync(groupCode, systemCode, apiCode, data, tr, ids);
    }

    /**
     * Its body matches executeAsync.
     */
    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsEmpTypeEbo>> callback, String groupCode, String systemCode, String apiCode, HrsEmpTypeQueryBean data, Ids ids){
        TypeReference tr = new TypeReference<Page<HrsEmpTypeEbo>>(){};
        
        return super.executeAsync(callback, groupCode, systemCode, apiCode, data, tr, ids);
    }

    
    //Approver suggestions for the LeaveRequest eForm
    
    //suggest for listXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList005M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // Each approver suggestion here asks for the "LeaveRequest" form with keywords before
        // sortType; the methods differ only in name.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for createXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInCreate012M1(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The create-screen variant sends the same request as the list-screen ones.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for listXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInList013M1(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for viewXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView013M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The view-screen variant goes through the same path builder and GET.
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
        // Any sibling given the same arguments returns the same approver list.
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
        // The ids argument reaches the client's GET unchanged.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
    //suggest for viewXXX
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4LeaveRequestInView218M2(String groupCode, String systemCode, SortTypeEnum sortType, String keywords, Ids ids) throws Exception {
        // The last variant repeats the path-then-GET steps, so changing how approvers are looked
        // up means editing every method here.
        String suggestPath = this.makeEformSuggestApproverPath(groupCode, systemCode, "LeaveRequest", keywords, sortType);
        
        TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        
        return this.getOkHttpClient().get(suggestPath, typeRef, ids);
    }
    
}
