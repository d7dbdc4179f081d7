/*
 * REST resource for AccountingEbo records, built on SdtRsc. The overrides take the system code and
 * paths from string resources and turn a record's key into a path segment. The public methods
 * forward to the inherited executeSync, executeAsync and HTTP client with the reply type filled
 * in: single-record calls pass a class, and paged calls pass a Page type.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.R;
import com.belvalia.pal.android.data.AccountingEbo;
import com.belvalia.pal.android.data.AccountingQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class AccountingCoreRsc extends SdtRsc<AccountingEbo, AccountingQueryBean> {
    public AccountingCoreRsc(Context context) {
        super(context, AccountingEbo.class, AccountingQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        // Uppercased with Locale.US so the code does not depend on the device locale, where case
        // rules can differ, as with the Turkish dotted i.
        return context.getString(R.string.pal_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.pal_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.pal_service_dweb_context_path);
    }

    @Override
    protected String pkToPath(AccountingEbo ebo) {
        if (ebo == null) {
            return "";
        }

        return new StringBuilder()
            .append(String.valueOf(ebo.acctOid != null ? ebo.acctOid.intValue() : 0))
	    .append("/")
	    .toString();
    }

    /**
     * The reply is decoded as one AccountingEbo by passing the class token.
     */
    public com.ralvovo.ama.data.RestResult<AccountingEbo> executeForOneSync(String serviceCode, String actionCode, String s, AccountingQueryBean accountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeSync(serviceCode, actionCode, s, accountingQueryBean, AccountingEbo.class, ids);
    }

    /**
     * Decodes the same way as executeForOneSync, but the result goes to the callback and a
     * CallWrapper is returned.
     */
    public com.ralvovo.ama.http.CallWrapper executeForOneAsync(com.ralvovo.ama.http.OkHttpApiCallback<AccountingEbo> callback, String serviceCode, String actionCode, String s, AccountingQueryBean accountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, accountingQueryBean, AccountingEbo.class, ids);
    }

    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<AccountingEbo> > executeSync(String serviceCode, String actionCode, String s, AccountingQueryBean accountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        // The anonymous TypeReference subclass keeps the generic Page<AccountingEbo> type at
        // runtime for Jackson, which a plain class literal cannot express.
        return executeSync(serviceCode, actionCode, s, accountingQueryBean, new TypeReference<Page<AccountingEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper executeAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<AccountingEbo> > callback, String serviceCode, String actionCode, String s, AccountingQueryBean accountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, accountingQueryBean, new TypeReference<Page<AccountingEbo>>(){}, ids);
    }

    /**
     * Sends exactly the same call as executeSync with the same arguments.
     */
    public com.ralvovo.ama.data.RestResult<com.ralvovo.ama.data.Page<AccountingEbo> > querySync(String serviceCode, String actionCode, String s, AccountingQueryBean accountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeSync(serviceCode, actionCode, s, accountingQueryBean, new TypeReference<Page<AccountingEbo>>(){}, ids);
    }

    public com.ralvovo.ama.http.CallWrapper queryAsync(com.ralvovo.ama.http.OkHttpApiCallback<com.ralvovo.ama.data.Page<AccountingEbo> > callback, String serviceCode, String actionCode, String s, AccountingQueryBean accountingQueryBean, com.ralvovo.ama.data.Ids ids) {
        return executeAsync(callback, serviceCode, actionCode, s, accountingQueryBean, new TypeReference<Page<AccountingEbo>>(){}, ids);
    }

    //## default actions

    //### deleteOrMarkDelete

    public RestResult<AccountingEbo> deleteOrMarkDeleteSync(String serviceCode, String actionCode, AccountingEbo ebo, Ids ids) {
        // The record is passed so the path can be built from it under the "deleteOrMarkDelete"
        // action name. It is then sent as the body of a PUT, and the reply is decoded as an
        // AccountingEbo.
        String resourcePath = makeResourcePath(serviceCode, actionCode, "deleteOrMarkDelete", ebo);

        return getOkHttpClient().put(resourcePath, ebo, AccountingEbo.class, ids);
    }
}
