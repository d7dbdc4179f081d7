/*
 * Client-side REST resource for social-info records, built on SdtRsc, which receives the entity
 * and query-bean classes at construction and the service name and path hooks overridden here. Each
 * public method is a typed wrapper over the inherited calls. Single-record calls decode into
 * SocialInfoEbo through its Class. List and query calls decode into Page<SocialInfoEbo> through a
 * TypeReference. The contact methods fetch label/value pairs for the "contacts" lookup. Sync
 * methods return a RestResult; async ones return a CallWrapper and report through the supplied
 * callback.
 */
package com.cydador.crm.android.resource;

import android.content.Context;

import com.cydador.crm.R;
import com.cydador.crm.android.data.ContactQueryBean;
import com.cydador.crm.android.data.SocialInfoEbo;
import com.cydador.crm.android.data.SocialInfoQueryBean;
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
public class SocialInfoCoreRsc extends SdtRsc<SocialInfoEbo, SocialInfoQueryBean> {

    public SocialInfoCoreRsc(Context context) {
        super(context, SocialInfoEbo.class, SocialInfoQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Locale.US keeps the upper-casing the same on every device; a Turkish default locale, for
        // example, would turn a lowercase i into a dotted capital.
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
    protected String pkToPath(SocialInfoEbo pk) {
        // A null key gives an empty fragment instead of throwing a NullPointerException.
        if (pk == null) {
            return "";
        }
        // A null socialInfoOid gives "0/", and a socialInfoOid of 7 gives "7/".
        return (pk.socialInfoOid == null ? 0 : pk.socialInfoOid.intValue()) + "/";
    }

    // for-one
    public RestResult<SocialInfoEbo> executeForOneSync(String oid, String account, String password, SocialInfoQueryBean queryBean, Ids ids) {
        // The Class argument makes the response decode as a single SocialInfoEbo.
        return executeSync(oid, account, password, queryBean, SocialInfoEbo.class, ids);
    }

    public CallWrapper executeForOneAsync(final OkHttpApiCallback<SocialInfoEbo> myCallback, String oid, String account, String password, SocialInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, SocialInfoEbo.class, ids);
    }

    // for-list
    public RestResult<Page<SocialInfoEbo>> executeSync(String oid, String account, String password, SocialInfoQueryBean queryBean, Ids ids) {
        // The anonymous TypeReference subclass created by {} keeps the full Page<SocialInfoEbo>
        // type for Jackson despite erasure.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<SocialInfoEbo>>() {}, ids);
    }

    public CallWrapper executeAsync(final OkHttpApiCallback<Page<SocialInfoEbo>> myCallback, String oid, String account, String password, SocialInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<SocialInfoEbo>>() {}, ids);
    }

    public RestResult<Page<SocialInfoEbo>> querySync(String oid, String account, String password, SocialInfoQueryBean queryBean, Ids ids) {
        // Same call as executeSync above, decoding into the same page type.
        return executeSync(oid, account, password, queryBean, new TypeReference<Page<SocialInfoEbo>>() {}, ids);
    }

    public CallWrapper queryAsync(final OkHttpApiCallback<Page<SocialInfoEbo>> myCallback, String oid, String account, String password, SocialInfoQueryBean queryBean, Ids ids) {
        return executeAsync(myCallback, oid, account, password, queryBean, new TypeReference<Page<SocialInfoEbo>>() {}, ids);
    }

    // for contact

    public RestResult<List<LabelValueBean<String, Integer>>> getContactList(String oid, String account, ContactQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
        TypeReference<List<LabelValueBean<String, Integer>>> result = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        // "contacts" names the related list that getFkListSync fetches, with queryBean and
        // sortType forwarded; each entry decodes into a label/value pair with an Integer value.
        return getFkListSync(oid, account, "contacts", queryBean, sortType, result, ids);
    }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestContactList(String oid, String account, SortTypeEnum sortType, String suggestInput, Ids ids) {
        // The path combines the account, "contacts", the sort type and the typed input; the GET
        // then goes through the shared OkHttp client without a password.
        String path = makeSuggestPath(oid, account, "contacts", sortType, suggestInput);
        TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
        return getOkHttpClient().get(path, typeRef, ids);
    }

}
