/*
 * Points the generic SdtRsc REST client at ActivityEbo records, with the service name and paths
 * taken from the context's string resources. Besides the standard single-record and paged
 * execute/query wrappers, it adds named PUT operations. These are addAct, addMobileAct,
 * completeTask and incompleteTask, each built with makeResourcePath and sent through the base
 * class's OkHttp client. It also reads contact lookups as label/value pairs. getContactList posts
 * a ContactQueryBean filter. suggestContactList issues a GET whose path carries the sort order and
 * a field path.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.ActDataArgData;
import com.cydador.crm.android.data.ActivityEbo;
import com.cydador.crm.android.data.ActivityQueryBean;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.data.MobileActDataArgData;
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

public class ActivityCoreRsc
    extends SdtRsc<ActivityEbo, ActivityQueryBean>
{

    public ActivityCoreRsc(Context context) {
        super(context, ActivityEbo.class, ActivityQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-cased system code the same on every device locale.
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
     * Yields "" for a null object and "0/" when actOidEnc is null. Otherwise it appends actOidEnc
     * as-is, with no numeric conversion, followed by "/". A value X becomes "X/".
     */
    protected String pkToPath(ActivityEbo obj) {
        if (obj == null) {
            return "";
        }
        return ((obj.actOidEnc!= null)?(obj.actOidEnc+""):"0")+"/";
    }

    public RestResult<ActivityEbo> executeForOneSync(String tenantId, String appName, String token, ActivityQueryBean queryBean, Ids ids) {
        // The Class argument selects parsing the response as one ActivityEbo rather than a Page.
        return executeSync(tenantId, appName,  token, queryBean, ActivityEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(OkHttpApiCallback<ActivityEbo> callback, String tenantId, String appName, String token, ActivityQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName,  token, queryBean, ActivityEbo.class, ids);
    }

    public RestResult<Page<ActivityEbo>> executeSync(String tenantId, String appName, String token, ActivityQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference keeps Page<ActivityEbo> available at runtime for Jackson.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<ActivityEbo>>(){}, ids);
    }

    public CallWrapper executeAsync(OkHttpApiCallback<Page<ActivityEbo>> callback, String tenantId, String appName, String token, ActivityQueryBean queryBean, Ids ids) {
        // Non-blocking form; the CallWrapper refers to the pending call and results arrive through
        // the callback.
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<ActivityEbo>>(){}, ids);
    }

    public RestResult<Page<ActivityEbo>> querySync(String tenantId, String appName, String token, ActivityQueryBean queryBean, Ids ids) {
        // Sends the same request as the five-argument executeSync.
        return executeSync(tenantId, appName,  token, queryBean, new TypeReference<Page<ActivityEbo>>(){}, ids);
    }

    public CallWrapper queryAsync(OkHttpApiCallback<Page<ActivityEbo>> callback, String tenantId, String appName, String token, ActivityQueryBean queryBean, Ids ids) {
        return executeAsync(callback, tenantId, appName, token, queryBean, new TypeReference<Page<ActivityEbo>>(){}, ids);
    }

    public RestResult<Void> addActSync(String tenantId, String token, ActDataArgData actDataArg, Ids ids) {
        // The path holds only the tenant, token and operation name, with no record key. The
        // argument object travels as the PUT body, and Void.class means no response body is
        // parsed.
        String path = makeResourcePath(tenantId, token, "addAct");
        return getOkHttpClient().put(path, actDataArg,  Void.class, ids);
    }

    public RestResult<Void> addMobileActSync(String tenantId, String token, MobileActDataArgData actDataArg, Ids ids) {
        // Same as addActSync but with the "addMobileAct" operation and a MobileActDataArgData
        // body.
        String path = makeResourcePath(tenantId, token, "addMobileAct");
        return getOkHttpClient().put(path, actDataArg,  Void.class, ids);
    }

    /**
     * Complete a task
     *
     * @param tenantId
     * @param token
     * @param task
     * @param ids
     * @return the completed task
     */
    public RestResult<ActivityEbo> completeTaskSync(String tenantId, String token, ActivityEbo task, Ids ids) {
        // The task is passed both to path building and as the PUT body, and the reply is parsed as
        // an updated ActivityEbo.
        String path = makeResourcePath(tenantId, token, "completeTask", task);
        return getOkHttpClient().put(path, task,  ActivityEbo.class, ids);
    }

    /**
     * incomplete a task
     *
     * @param tenantId
     * @param token
     * @param task
     * @param ids
     * @return the incompleted task
     */
    public RestResult<ActivityEbo> incompleteTaskSync(String tenantId, String token, ActivityEbo task, Ids ids) {
        // Mirrors completeTaskSync with the "incompleteTask" operation name.
        String path = makeResourcePath(tenantId, token, "incompleteTask", task);
        return getOkHttpClient().put(path, task,  ActivityEbo.class, ids);
    }

    /**
     * Fetches the "contacts" foreign-key list filtered by queryBean and ordered by sortType. Each
     * entry is a label/value pair with a String label and an Integer value.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getContactList(String tenantId, String token, ContactQueryBean queryBean, SortTypeEnum sortType, Ids ids)
        throws Exception
    {
        return getFkListSync(tenantId, token, "contacts", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(String tenantId, String token, SortTypeEnum sortType, String fieldPath, Ids ids) {
        // The suggest path carries the sort order and field path itself, so the GET sends no query
        // bean.
        String suggestPath = makeSuggestPath(tenantId, token, "contacts", sortType, fieldPath);
        final TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
        return getOkHttpClient().get(suggestPath,  typeRef , ids);
    }
}
