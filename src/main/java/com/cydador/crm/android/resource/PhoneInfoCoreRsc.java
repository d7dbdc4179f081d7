/*
 * Client-side REST resource for phone-info records, built on SdtRsc, which receives the entity and
 * query-bean classes at construction and the service name and path hooks overridden here. Each
 * public method is a typed wrapper over the inherited calls. Single-record calls decode into
 * PhoneInfoEbo through its Class. List and query calls decode into Page<PhoneInfoEbo> through a
 * TypeReference. The contact methods fetch label/value pairs for the "contacts" lookup. Sync
 * methods return a RestResult; async ones return a CallWrapper and report through the supplied
 * callback.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.data.PhoneInfoEbo;
import com.cydador.crm.android.data.PhoneInfoQueryBean;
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
public class PhoneInfoCoreRsc extends SdtRsc<PhoneInfoEbo, PhoneInfoQueryBean> {

    public PhoneInfoCoreRsc(Context context) {
        super(context, PhoneInfoEbo.class, PhoneInfoQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cases with Locale.US so the system code does not depend on the device locale;
        // under a Turkish default, for example, a lowercase i would become a dotted capital.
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
    protected String pkToPath(PhoneInfoEbo pk) {
        // A null key yields an empty fragment instead of throwing a NullPointerException.
        if (pk == null) {
            return "";
        }
        // A null phoneInfoOid becomes "0/", and a phoneInfoOid of 42 becomes "42/".
        return (pk.phoneInfoOid == null ? 0 : pk.phoneInfoOid.intValue()) + "/";
    }

    // for-one
    public RestResult<PhoneInfoEbo> executeForOneSync(String oid, String account, String password, PhoneInfoQueryBean queryBean, Ids ids) {
        // Passing the Class decodes the response as one PhoneInfoEbo instead of a page.
        return executeSync(oid, account, password, queryBean, PhoneInfoEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(final OkHttpApiCallback<PhoneInfoEbo> myCallback, String oid, String account, String password, PhoneInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, PhoneInfoEbo.class, ids);
    }

    // for-list
    public RestResult<Page<PhoneInfoEbo>> executeSync(String oid, String account, String password, PhoneInfoQueryBean queryBean, Ids ids) {
        // The trailing {} makes an anonymous TypeReference subclass, which lets Jackson keep the
        // generic Page<PhoneInfoEbo> type that erasure would otherwise drop.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<PhoneInfoEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(final OkHttpApiCallback<Page<PhoneInfoEbo>> myCallback, String oid, String account, String password, PhoneInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<PhoneInfoEbo>>() {}, ids);
    }

    public RestResult<Page<PhoneInfoEbo>> querySync(String oid, String account, String password, PhoneInfoQueryBean queryBean, Ids ids) {
        // Makes the same call as executeSync above, with the same page decoding.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<PhoneInfoEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(final OkHttpApiCallback<Page<PhoneInfoEbo>> myCallback, String oid, String account, String password, PhoneInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<PhoneInfoEbo>>() {}, ids);
    }

    // for contact

    public RestResult<List<LabelValueBean<String, Integer>>> getContactList(String oid, String account, ContactQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        TypeReference<List<LabelValueBean<String, Integer>>> result = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // The "contacts" name tells getFkListSync which related list to fetch, with queryBean and
        // sortType passed along; each entry decodes into a label/value pair with an Integer value.
        return getFkListSync(oid, account, "contacts", queryBean, sortType, result, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(String oid, String account, SortTypeEnum sortType, String suggestInput, Ids ids) {
        // Builds the suggestion path from the account, the "contacts" name, the sort type and the
        // typed input, then issues a GET on the shared OkHttp client; no password is passed here.
        String path = makeSuggestPath(oid, account, "contacts", sortType, suggestInput);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
