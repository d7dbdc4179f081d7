/*
 * Points the generic SdtRsc REST client at AddressInfoEbo records, with the service name and paths
 * read from the context's string resources. The execute and query methods delegate to SdtRsc. They
 * pick either one-record or Page parsing, and either a blocking result or a callback with a
 * CallWrapper. Two further calls read contact lookups as String/Integer label-value pairs. One is
 * filtered by a ContactQueryBean and the other by a suggest path built from a sort order and field
 * path. pkToPath supplies the URL key segment from addressInfoOid.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.AddressInfoEbo;
import com.cydador.crm.android.data.AddressInfoQueryBean;
import com.cydador.crm.android.data.ContactQueryBean;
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

public class AddressInfoCoreRsc
    extends SdtRsc<AddressInfoEbo, AddressInfoQueryBean>
{

    public AddressInfoCoreRsc(Context context) {
        super(context, AddressInfoEbo.class, AddressInfoQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US makes the upper-casing independent of the device locale.
        return context.getString(R.string.crm_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.crm_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.crm_service_dweb_context_path);
    }

    /**
     * Yields "" for a null object, "0/" when addressInfoOid is null, and otherwise its integer
     * value plus "/". For example, 7 gives "7/".
     */
    protected String pkToPath(AddressInfoEbo obj) {
        if (obj == null) {
            return "";
        }
        return ((obj.addressInfoOid!= null)?(obj.addressInfoOid.intValue()+""):"0")+"/";
    }

    public RestResult<AddressInfoEbo> executeForOneSync(String tenantId, String appName, String token, AddressInfoQueryBean queryBean, Ids ids) {
        // AddressInfoEbo.class tells the base class to parse one record, not a page.
        return executeSync(tenantId, appName,  token, queryBean, AddressInfoEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<AddressInfoEbo> callback, String tenantId, String appName, String token, AddressInfoQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName,  token, queryBean, AddressInfoEbo.class, ids);
    }

    public RestResult<Page<AddressInfoEbo>> executeSync(String tenantId, String appName, String token, AddressInfoQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps Page<AddressInfoEbo> for Jackson at runtime.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<AddressInfoEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<AddressInfoEbo>> callback, String tenantId, String appName, String token, AddressInfoQueryBean queryBean, Ids ids) {
        // Non-blocking form whose page result arrives through the callback.
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<AddressInfoEbo>>(){}, ids);
    }

    public RestResult<Page<AddressInfoEbo>> querySync(String tenantId, String appName, String token, AddressInfoQueryBean queryBean, Ids ids) {
        // Same request as the five-argument executeSync.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<AddressInfoEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<AddressInfoEbo>> callback, String tenantId, String appName, String token, AddressInfoQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<AddressInfoEbo>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> getContactList(String tenantId, String token, ContactQueryBean queryBean, SortTypeEnum sortType, Ids ids)
        throws Exception
    {
        // Reads the "contacts" foreign-key list matching queryBean in sortType order.
        return getFkListSync(tenantId, token, "contacts", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(String tenantId, String token, SortTypeEnum sortType, String fieldPath, Ids ids) {
        // The GET uses only the path built from the sort order and field path; no filter bean is
        // sent.
        String suggestPath = makeSuggestPath(tenantId, token, "contacts", sortType, fieldPath);
        final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath,  typeRef , ids);
    }
}
