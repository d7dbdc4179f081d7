/*
 * REST client for departments, built on SdtRsc. The system code and server paths come from string
 * resources, and an entity's encoded key becomes a URL segment. Its execute and query methods hand
 * the base calls either HrsDepartmentEbo.class or a Page type token, which picks how the response
 * is decoded. Sync forms return a RestResult; async forms deliver to an OkHttpApiCallback and
 * return a CallWrapper. The approver-suggestion methods build a URL with an inherited helper and
 * GET it through the inherited OkHttp client.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.R;
import com.belvalia.ots.android.data.HrsDepartmentEbo;
import com.belvalia.ots.android.data.HrsDepartmentQueryBean;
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

public class HrsDepartmentCoreRsc extends SdtRsc<HrsDepartmentEbo, HrsDepartmentQueryBean>
{    
    public HrsDepartmentCoreRsc(Context context)
    {
        super(context, HrsDepartmentEbo.class, HrsDepartmentQueryBean.class);
    }
    
    
    protected String getSystemCode(){        
        // Upper-cases with Locale.US, so the result does not change with the device language.
        return context.getString(R.string.ots_service_name).toUpperCase(Locale.US);
    }
    
    protected String getRestDwebPath(){
        // Resource-backed path; editing the string resource changes it without a code change.
        return context.getString(R.string.ots_rest_dweb_path);
    }
    
    protected String getServiceDwebContextPath() {
        // Context path taken from a string resource, the same resource the compensation client
        // reads.
        return context.getString(R.string.ots_service_dweb_context_path);
    }
    
    /* Return a path string with trailing slash. */
    protected String pkToPath(HrsDepartmentEbo ebo)
    {
        // A null entity maps to an empty segment instead of a key path.
        if (ebo == null)
        {
            return "";
        }
        // A missing depOidEnc becomes 0, giving "0/". A present value is appended as text with a
        // slash, so xyz gives "xyz/".
        return (ebo.depOidEnc != null?ebo.depOidEnc:0) + "/";
    }
    
    /**
     * Execute a sync call returning a single HrsDepartmentEbo.
     */
    @SuppressWarnings("unchecked")
    public RestResult<HrsDepartmentEbo> executeForOneSync(String systemCode, String serviceUrl
        , final String serviceDwebContextPath
        , final HrsDepartmentQueryBean data, Ids ids)
    {
        // The base call's result for a single department.
        return this.executeSync(systemCode, serviceUrl, serviceDwebContextPath, data ,HrsDepartmentEbo.class, ids);
    }
    
    
    /**
     * Execute an async call returning a single HrsDepartmentEbo.
     */
    @SuppressWarnings("unchecked")
    public CallWrapper executeForOneAsync(OkHttpApiCallback<HrsDepartmentEbo> callback, String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final HrsDepartmentQueryBean data, Ids ids)
    {
        // The class literal asks the base to decode one department, which goes to the callback.
        return this.executeAsync(callback, systemCode, serviceUrl, serviceDwebContextPath, data ,HrsDepartmentEbo.class, ids);
    }

    
    /**
     * Execute a sync call returning a page of HrsDepartmentEbo.
     */
    @SuppressWarnings("unchecked")
    public RestResult<Page<HrsDepartmentEbo>> executeSync(String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final HrsDepartmentQueryBean data, Ids ids)
    {
        // The TypeReference argument selects the base overload, not this method, so there is no
        // recursion. The anonymous subclass keeps Page<HrsDepartmentEbo> at run time for Jackson.
        return this.executeSync(systemCode, serviceUrl,serviceDwebContextPath , data, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }

    
    /**
     * Execute an async call returning a page of HrsDepartmentEbo.
     */
    @SuppressWarnings("unchecked")
    public CallWrapper executeAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback, String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final HrsDepartmentQueryBean data, Ids ids)
    {
        // Async page call with the same type token; the callback receives the decoded page.
        return this.executeAsync(callback, systemCode, serviceUrl, serviceDwebContextPath, data, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }

    
    public RestResult<Page<HrsDepartmentEbo>> querySync(String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final HrsDepartmentQueryBean data, Ids ids)
    {
        // Identical to the page-returning executeSync above.
        return this.executeSync(systemCode, serviceUrl,serviceDwebContextPath, data, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<HrsDepartmentEbo>> callback, String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final HrsDepartmentQueryBean data, Ids ids)
    {
        // Identical to the page-returning executeAsync above.
        return this.executeAsync(callback, systemCode, serviceUrl, serviceDwebContextPath, data, new TypeReference<Page<HrsDepartmentEbo>>() {}, ids);
    }





    /**
     * OkHttpClient call on subprocess 101M2
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInList101M2(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Builds the approver-suggestion URL for the "OvertimeReq" form from partialName and
        // sortType, and decodes the values as Integer.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 101M3
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInView101M3(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same URL as the 101M2 variant. The subprocess code in the name never reaches the
        // request, so these methods behave alike for the same arguments.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 101M4
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInCreate101M4(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same request as the 101M2 variant.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 121M2
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInList121M2(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same request as the 101M2 variant.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 121M3
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInView121M3(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same request as the 101M2 variant.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 121M12
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInUpdate121M12(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same path and decoding as the 101M2 variant, despite the update context in the name.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 131M2
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInList131M2(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same request as the 101M2 variant.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 131M3
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInView131M3(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same request as the 101M2 variant.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 141M2
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInList141M2(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same request as the 101M2 variant.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 141M3
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInView141M3(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same request as the 101M2 variant. These copies also match the compensation client's, so
        // an approver-lookup change applies to both classes.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }


}
