/*
 * Client-side REST resource for work-info records, built on SdtRsc, which receives the entity and
 * query-bean classes at construction and the service name and path hooks overridden here. Each
 * public method is a typed wrapper over the inherited calls. Single-record calls decode into
 * WorkInfoEbo through its Class, while list and query calls decode into Page<WorkInfoEbo> through
 * a TypeReference. Two lookup pairs fetch label/value lists, one for "contacts" and one for
 * "companys". Each pair offers a filtered fetch through getFkListSync and a suggestion GET built
 * by makeSuggestPath. Sync methods return a RestResult; async ones return a CallWrapper and use
 * the supplied callback.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.CompanyQueryBean;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.data.WorkInfoEbo;
import com.cydador.crm.android.data.WorkInfoQueryBean;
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

@SuppressWarnings("unused")
public class WorkInfoCoreRsc extends SdtRsc<WorkInfoEbo, WorkInfoQueryBean> {

    public WorkInfoCoreRsc(Context context) {
        super(context, WorkInfoEbo.class, WorkInfoQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US fixes the casing rules, so the system code is the same on every device; a
        // Turkish default locale, for example, would otherwise change how i is upper-cased.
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

    @Override
    protected String pkToPath(WorkInfoEbo pk) {
        // A null key returns an empty fragment instead of throwing a NullPointerException.
        if (pk == null) {
            return "";
        }
        // A null workInfoOid returns "0/", and a workInfoOid of 15 returns "15/".
        return (pk.workInfoOid == null ? 0 : pk.workInfoOid.intValue()) + "/";
    }

    // for-one
    public RestResult<WorkInfoEbo> executeForOneSync(String oid, String account, String password, WorkInfoQueryBean queryBean, Ids ids) {
        // Handing over the Class makes the response decode as a single WorkInfoEbo.
        return executeSync(oid, account, password, queryBean, WorkInfoEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(final OkHttpApiCallback<WorkInfoEbo> myCallback, String oid, String account, String password, WorkInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, WorkInfoEbo.class, ids);
    }

    // for-list
    public RestResult<Page<WorkInfoEbo>> executeSync(String oid, String account, String password, WorkInfoQueryBean queryBean, Ids ids) {
        // The {} builds an anonymous TypeReference subclass, which keeps the generic
        // Page<WorkInfoEbo> type visible to Jackson after erasure.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<WorkInfoEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(final OkHttpApiCallback<Page<WorkInfoEbo>> myCallback, String oid, String account, String password, WorkInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<WorkInfoEbo>>() {}, ids);
    }

    public RestResult<Page<WorkInfoEbo>> querySync(String oid, String account, String password, WorkInfoQueryBean queryBean, Ids ids) {
        // Sends the same call as executeSync above and decodes into the same page.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<WorkInfoEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(final OkHttpApiCallback<Page<WorkInfoEbo>> myCallback, String oid, String account, String password, WorkInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<WorkInfoEbo>>() {}, ids);
    }

    // for contact

    public RestResult<List<LabelValueBean<String, Integer>>> getContactList(String oid, String account, ContactQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        TypeReference<List<LabelValueBean<String, Integer>>> result = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // "contacts" picks the related list for getFkListSync, with queryBean and sortType
        // forwarded; entries decode as label/value pairs with Integer values.
        return getFkListSync(oid, account, "contacts", queryBean, sortType, result, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(String oid, String account, SortTypeEnum sortType, String suggestInput, Ids ids) {
        // Builds the path from the account, "contacts", the sort type and the typed input, then
        // performs a GET on the shared OkHttp client without a password.
        String path = makeSuggestPath(oid, account, "contacts", sortType, suggestInput);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

    // for company

    public RestResult<List<LabelValueBean<String, Integer>>> getCompanyList(String oid, String account, CompanyQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        TypeReference<List<LabelValueBean<String, Integer>>> result = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // Same pattern as the contact list, but with a CompanyQueryBean and the "companys" name,
        // spelled as the string stands; the two lists differ only in those arguments.
        return getFkListSync(oid, account, "companys", queryBean, sortType, result, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestCompanyList(String oid, String account, SortTypeEnum sortType, String suggestInput, Ids ids) {
        // Builds the company suggestion path from the account, "companys", the sort type and the
        // typed input, then issues the GET through the shared OkHttp client.
        String path = makeSuggestPath(oid, account, "companys", sortType, suggestInput);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
