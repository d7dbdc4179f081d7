/*
 * Typed REST client for the account-user resource of the HRS service. The service code and web
 * paths come from string resources, and each entity's account key forms its path segment. The
 * generic SdtRsc calls are narrowed to account-user result types. Single-object, paged and list
 * results differ only in the type token handed to the inherited calls.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.AccUserEbo;
import com.belvalia.hrs.android.data.AccUserListSuggestArgData;
import com.belvalia.hrs.android.data.AccUserQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AccUserCoreRsc extends SdtRsc<AccUserEbo, AccUserQueryBean> {
    public AccUserCoreRsc(Context context) {
        super(context, AccUserEbo.class, AccUserQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Upper-cased with Locale.US so the code stays the same under locales with special case
        // rules, such as Turkish dotted i.
        return context.getString(R.string.hrs_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.hrs_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.hrs_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(AccUserEbo ebo) {
        if (null == ebo) return "";
        return "" + ((ebo.accountOid != null) ? ebo.accountOid : 0) + "/";
    }

    /**
     * Passing the entity class makes the inherited call decode the reply as one AccUserEbo instead
     * of a page.
     */
    public com.ralvovo.ama.data.RestResult<AccUserEbo> executeForOneSync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, AccUserQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<AccUserEbo>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, AccUserEbo.class, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<AccUserEbo> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, AccUserQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, AccUserEbo.class, ids);
    }

    /**
     * The anonymous TypeReference subclass keeps the full Page<AccUserEbo> type at runtime, which
     * a plain class literal cannot carry because of erasure.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<AccUserEbo>> executeSync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, AccUserQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<AccUserEbo>>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<AccUserEbo>>() {}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<AccUserEbo>> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, AccUserQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<AccUserEbo>>() {}, ids);
    }

    /**
     * Sends the same request with the same result type as executeSync. querySync and queryAsync
     * are alternate names for the paged calls.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<AccUserEbo>> querySync(java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, AccUserQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<AccUserEbo>>)executeSync(sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<AccUserEbo>>() {}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<AccUserEbo>> callback, java.lang.String sessionId, java.lang.String tenantId, java.lang.String acceptLocaleTag, AccUserQueryBean queryBean, Ids ids) {
        return (com.ralvovo.ama.http.CallWrapper)executeAsync(callback, sessionId, tenantId, acceptLocaleTag, queryBean, new TypeReference<com.ralvovo.ama.data.Page<AccUserEbo>>() {}, ids);
    }

    /**
     * Sends argData as the body of a PUT to the session- and tenant-scoped listSuggest action, and
     * decodes the reply as a plain list of account users rather than a page.
     */
    public com.ralvovo.ama.data.RestResult<java.util.List<AccUserEbo>> listSuggestSync(java.lang.String sessionId, java.lang.String tenantId, AccUserListSuggestArgData argData, Ids ids) {
        String path = makeResourcePath(sessionId, tenantId, "listSuggest");
        return (com.ralvovo.ama.data.RestResult<java.util.List<AccUserEbo>>)getOkHttpClient().put(path, argData, new TypeReference<java.util.List<AccUserEbo>>() {}, ids);
    }
}
