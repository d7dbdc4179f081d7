/*
 * Client for the RequestSnEbo REST resource. It gives the SdtRsc base the service code, REST path
 * and service context path, all read from Android string resources through the Context passed at
 * construction. It turns an entity's encoded key into a URL path segment. It wraps the inherited
 * executeSync and executeAsync so the response type is fixed to either one entity or a Page of
 * entities. The suggestApprover methods build a path for the "RfaRequest" form with
 * makeEformSuggestApproverPath and fetch a list of label/value pairs through the shared OkHttp
 * client, returning the result directly rather than through a callback.
 */
package com.belvalia.rfa.android.resource;

import android.content.Context;

import com.belvalia.rfa.R;
import com.belvalia.rfa.android.data.RequestSnEbo;
import com.belvalia.rfa.android.data.RequestSnQueryBean;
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
 * The constructor hands the base both class objects, because generic type arguments are erased at
 * run time and the base needs the entity and query classes.
 */
public class RequestSnCoreRsc extends SdtRsc<RequestSnEbo, RequestSnQueryBean> {
    public RequestSnCoreRsc(Context context) {
        super(context, RequestSnEbo.class, RequestSnQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-casing with Locale.US makes the code the same on every device; under a locale such
        // as Turkish, the default toUpperCase maps "i" to a dotted capital.
        return context.getString(R.string.rfa_service_name).toUpperCase(
                Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.rfa_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.rfa_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(RequestSnEbo ebo){
        // A null entity gives an empty path, so the URL ends up with no key segment at all.
        if (ebo == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // A null encoded key is written as 0. Key "abc" gives "abc/" and a null key gives "0/", so
        // every non-null entity yields a segment with a trailing slash.
        sb.append(ebo.requestSnOidEnc != null ? ebo.requestSnOidEnc : 0).append("/");
            
        return sb.toString();
    }

    /**
     * Passing RequestSnEbo.class makes the response body deserialize as one entity, unlike
     * executeSync below, which expects a Page.
     */
    public RestResult<RequestSnEbo> executeForOneSync(String cid, String action, String subAction,
            RequestSnQueryBean query, Ids ids) {
        return executeSync(cid, action, subAction, query, RequestSnEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(final OkHttpApiCallback<RequestSnEbo> callback, String cid,
            String action, String subAction, RequestSnQueryBean query, Ids ids) {
        return executeAsync(callback, cid, action, subAction, query, RequestSnEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type Page<RequestSnEbo> at run
     * time for Jackson, which a class literal cannot express.
     */
    public RestResult<Page<RequestSnEbo>> executeSync(String cid, String action, String subAction,
            RequestSnQueryBean query, Ids ids) {
        return executeSync(cid, action, subAction, query, new TypeReference<Page<RequestSnEbo>>(){}, ids);
    }

    /**
     * Asynchronous twin of executeSync: the result goes to the callback, and the returned
     * CallWrapper stands for the call in flight.
     */
    public CallWrapper executeAsync(final OkHttpApiCallback<Page<RequestSnEbo>> callback, String cid,
            String action, String subAction, RequestSnQueryBean query, Ids ids) {
        return executeAsync(callback, cid, action, subAction, query, new TypeReference<Page<RequestSnEbo>>(){}, ids);
    }

    /**
     * Same body as executeSync, so querySync and executeSync send identical requests; queryAsync
     * and executeAsync pair the same way.
     */
    public RestResult<Page<RequestSnEbo>> querySync(String cid, String action, String subAction,
            RequestSnQueryBean query, Ids ids) {
        return executeSync(cid, action, subAction, query, new TypeReference<Page<RequestSnEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(final OkHttpApiCallback<Page<RequestSnEbo>> callback, String cid,
            String action, String subAction, RequestSnQueryBean query, Ids ids) {
        return executeAsync(callback, cid, action, subAction, query, new TypeReference<Page<RequestSnEbo>>(){}, ids);
    }


    /**
     * makeEformSuggestApproverPath receives apiSortType before sdtSortType, the reverse of this
     * method's parameter order, and always the fixed form name "RfaRequest". Any exception from
     * path building or the HTTP get goes to the caller unhandled.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList102M2(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Body identical to suggestApprover4RfaRequestInList102M2; only the method name differs, so
     * this issues the same request for the same arguments.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView102M3(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Same request as the other suggestApprover methods; the result is a list whose labels are
     * strings and whose values are integers.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInCreate102M4(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Same path and response type as the methods above.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate102M5(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Identical to the 102M variants; none of the suggestApprover bodies pass the 121 or 141
     * numbers in the name to the path.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList121M2(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView121M3(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInUpdate121M4(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Same request again, with the response parsed through its own TypeReference instance.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList141M2(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView141M3(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Same as the other suggestApprover methods.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList142M2(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView142M3(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInList143M2(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    /**
     * Last of the identical suggestApprover methods; changing the path logic means editing every
     * copy or the shared path builder.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> suggestApprover4RfaRequestInView143M3(String sdtRefCode, String apiRefCode, SortTypeEnum sdtSortType, String apiSortType, Ids ids) throws Exception{
        final String RESOURCE_PATH = makeEformSuggestApproverPath(sdtRefCode, apiRefCode, "RfaRequest",  apiSortType, sdtSortType);
        return getOkHttpClient().get(RESOURCE_PATH,
                new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }
}
