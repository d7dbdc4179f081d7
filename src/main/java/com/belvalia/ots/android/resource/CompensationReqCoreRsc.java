/*
 * REST client for compensation requests, built on SdtRsc. It reads the system code and server
 * paths from string resources and turns an entity's encoded key into a URL segment. Its execute
 * and query methods pass the base calls the entity class, or a Page type token, that tells the
 * base how to decode the response. Sync methods return a RestResult; async ones deliver to an
 * OkHttpApiCallback and return a CallWrapper. The list and suggestion methods build URLs with
 * inherited helpers and send GETs through the inherited OkHttp client.
 */
package com.belvalia.ots.android.resource;

import android.content.Context;

import com.belvalia.ots.R;
import com.belvalia.ots.android.data.CompensationReqEbo;
import com.belvalia.ots.android.data.CompensationReqQueryBean;
import com.belvalia.ots.android.data.OvertimeReqQueryBean;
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

public class CompensationReqCoreRsc extends SdtRsc<CompensationReqEbo, CompensationReqQueryBean>
{    
    public CompensationReqCoreRsc(Context context)
    {
        super(context, CompensationReqEbo.class, CompensationReqQueryBean.class);
    }
    
    
    protected String getSystemCode(){        
        // Locale.US keeps upper-casing independent of the device locale, so a name such as ots
        // becomes OTS even under a Turkish locale, where "i" would otherwise map to a dotted
        // capital.
        return context.getString(R.string.ots_service_name).toUpperCase(Locale.US);
    }
    
    protected String getRestDwebPath(){
        // Comes from a string resource, so a changed server path means editing resources, not
        // code.
        return context.getString(R.string.ots_rest_dweb_path);
    }
    
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.ots_service_dweb_context_path);
    }
    
    /* Return a path string with trailing slash. */
    protected String pkToPath(CompensationReqEbo ebo)
    {
        // A null entity gives an empty segment instead of a key path.
        if (ebo == null)
        {
            return "";
        }
        // A null reqOidEnc is replaced by 0, giving "0/". Otherwise the key is concatenated as
        // text, so abc gives "abc/".
        return (ebo.reqOidEnc != null?ebo.reqOidEnc:0) + "/";
    }
    
    /**
     * Execute a sync call returning a single CompensationReqEbo.
     */
    @SuppressWarnings("unchecked")
    public RestResult<CompensationReqEbo> executeForOneSync(String systemCode, String serviceUrl
        , final String serviceDwebContextPath
        , final CompensationReqQueryBean data, Ids ids)
    {
        // Passing CompensationReqEbo.class asks the base to decode a single object. The unchecked
        // cast relies on that decoding.
        return (RestResult<CompensationReqEbo>)
        this.executeSync(systemCode, serviceUrl, serviceDwebContextPath, data ,CompensationReqEbo.class, ids);
    }
    
    
    /**
     * Execute an async call returning a single CompensationReqEbo.
     */
    @SuppressWarnings("unchecked")
    public CallWrapper executeForOneAsync(OkHttpApiCallback<CompensationReqEbo> callback, String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final CompensationReqQueryBean data, Ids ids)
    {
        // Async form of the single-object call; the callback receives the decoded
        // CompensationReqEbo.
        return (CallWrapper)
        this.executeAsync(callback, systemCode, serviceUrl, serviceDwebContextPath, data ,CompensationReqEbo.class, ids);
    }

    
    /**
     * Execute a sync call returning a page of CompensationReqEbo.
     */
    @SuppressWarnings("unchecked")
    public RestResult<Page<CompensationReqEbo>> executeSync(String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final CompensationReqQueryBean data, Ids ids)
    {
        // The TypeReference argument makes overload resolution pick the base method rather than
        // this one, so there is no recursion. The anonymous subclass keeps
        // Page<CompensationReqEbo> at run time so Jackson can decode the page's elements.
        return (RestResult<Page<CompensationReqEbo>>)
        this.executeSync(systemCode, serviceUrl,serviceDwebContextPath , data, new TypeReference<Page<CompensationReqEbo>>() {}, ids);
    }

    
    /**
     * Execute an async call returning a page of CompensationReqEbo.
     */
    @SuppressWarnings("unchecked")
    public CallWrapper executeAsync(OkHttpApiCallback<Page<CompensationReqEbo>> callback, String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final CompensationReqQueryBean data, Ids ids)
    {
        // Same type token as the sync page call; the callback receives the decoded page.
        return (CallWrapper)
        this.executeAsync(callback, systemCode, serviceUrl, serviceDwebContextPath, data, new TypeReference<Page<CompensationReqEbo>>() {}, ids);
    }

    
    public RestResult<Page<CompensationReqEbo>> querySync(String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final CompensationReqQueryBean data, Ids ids)
    {
        // Sends the same request as the page-returning executeSync above, without a cast.
        return this.executeSync(systemCode, serviceUrl,serviceDwebContextPath, data, new TypeReference<Page<CompensationReqEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<CompensationReqEbo>> callback, String systemCode, String serviceUrl
        , final String serviceDwebContextPath, final CompensationReqQueryBean data, Ids ids)
    {
        // Sends the same request as the page-returning executeAsync above, without a cast.
        return this.executeAsync(callback, systemCode, serviceUrl, serviceDwebContextPath, data, new TypeReference<Page<CompensationReqEbo>>() {}, ids);
    }



    /**
     * OkHttpClient call fetching the "otReqs" foreign key list.
     */
    public RestResult<List<LabelValueBean<String,String>>> getOtReqList(String systemCode, String serviceUrl
        , OvertimeReqQueryBean data, SortTypeEnum sort, Ids ids) throws Exception
    {
        // Asks the base for the otReqs foreign-key list, filtered by an OvertimeReqQueryBean and
        // ordered by sort. Each entry pairs a string label with a string value.
        return this.getFkListSync(systemCode, serviceUrl, "otReqs", data, sort,
            new TypeReference<List<LabelValueBean<String,String>>>() {},
            ids);
    }

    /* The following codes are for suggest auto-complete. */
    public RestResult<List<LabelValueBean<String, String>>>suggestOtReqList(String systemCode, String serviceUrl, 
        SortTypeEnum sortType, String suggestText, Ids ids) {
        // makeSuggestPath folds the suggest text and sort order into a new URL that replaces
        // serviceUrl. systemCode is used only here, to build the path.
        serviceUrl = this.makeSuggestPath(systemCode, serviceUrl, 
        "otReqs", sortType, suggestText);
        
        TypeReference<List<LabelValueBean<String, String>>> type = new TypeReference<List<LabelValueBean<String, String>>>(){};
        // A plain GET; the TypeReference above decodes the body into string label/value pairs.
        return getOkHttpClient().get(serviceUrl, type, ids);
    }
    /* [End] The following codes are for suggest auto-complete. */

    /**
     * OkHttpClient call on subprocess 101M2
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInList101M2(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Builds an approver-suggestion URL for the "OvertimeReq" form from partialName and
        // sortType. The values decode as Integer, unlike the string values of the otReqs lists.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 101M3
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInView101M3(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Builds the same URL as the 101M2 variant. The subprocess code in the method name is not
        // passed on, so every approver-suggestion method here sends the same request for the same
        // arguments.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 101M4
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInCreate101M4(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same path and decoding as the 101M2 variant, despite the create context in the name.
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
        // Same request as the 101M2 variant; only the method name differs.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }

    /**
     * OkHttpClient call on subprocess 121M12
     */
    public RestResult<List<LabelValueBean<String, Integer>>>suggestApprover4OvertimeReqInUpdate121M12(String systemCode, String serviceUrl, SortTypeEnum sortType, String partialName, Ids ids) throws Exception{
        // Same path and Integer-valued decoding as the 101M2 variant.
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
        // Same request as the 101M2 variant. A change to approver lookup has to be made in each of
        // these copies.
        serviceUrl = this.makeEformSuggestApproverPath(systemCode, serviceUrl, "OvertimeReq", partialName, sortType);

        TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>(){};

        return getOkHttpClient().get(serviceUrl, type, ids);
    }


}
