/*
 * Client for the PasswordCfg REST resource, built on SdtRsc. It gives the base class a system code
 * and path pieces read from Android string resources, plus an empty primary-key path segment. Its
 * typed wrappers call the base executeSync/executeAsync with PasswordCfgEbo.class to decode one
 * record, or with a TypeReference to decode a Page of records. Each wrapper only forwards its
 * arguments, so request building and sending stay in SdtRsc.
 */
package com.cydador.acc.android.resource;

import android.content.Context;

import com.cydador.acc.R;
import com.cydador.acc.android.data.PasswordCfgEbo;
import com.cydador.acc.android.data.PasswordCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

@SuppressWarnings("unused")
public class PasswordCfgCoreRsc extends SdtRsc<PasswordCfgEbo, PasswordCfgQueryBean>{
    public PasswordCfgCoreRsc(Context context){
        super(context, PasswordCfgEbo.class, PasswordCfgQueryBean.class);
    }

    @Override
    protected String getSystemCode() {
        return context.getString(R.string.acc_service_name).toUpperCase(Locale.US);
    }

    @Override
    protected String getRestDwebPath() {
        return context.getString(R.string.acc_rest_dweb_path);
    }

    @Override
    protected String getServiceDwebContextPath() {
        return context.getString(R.string.acc_service_dweb_context_path);
    }

    // This resource has no primary key in its path.
    @Override
    protected String pkToPath(PasswordCfgEbo bean) {
        // The empty string is returned even for a null bean, so this override needs no null check,
        // unlike the keyed resources.
        return "";
    }


    public RestResult<PasswordCfgEbo> executeForOneSync(String systemCode, String servicePath, String method, PasswordCfgQueryBean bean, Ids ids){
        return executeSync(systemCode, servicePath, method, bean, PasswordCfgEbo.class, ids);
    }


    public CallWrapper executeForOneAsync(final OkHttpApiCallback<PasswordCfgEbo> callback, String systemCode, String servicePath, String method, PasswordCfgQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, PasswordCfgEbo.class, ids);
    }

    public RestResult<Page<PasswordCfgEbo>> executeSync(String systemCode, String servicePath, String method, PasswordCfgQueryBean bean, Ids ids){
        // An anonymous TypeReference subclass keeps the full Page<PasswordCfgEbo> type at runtime,
        // which a plain Class cannot carry because of erasure.
        return executeSync(systemCode, servicePath, method, bean, new TypeReference<Page<PasswordCfgEbo>>(){}, ids);
    }


    public CallWrapper executeAsync(final OkHttpApiCallback<Page<PasswordCfgEbo>> callback, String systemCode, String servicePath, String method, PasswordCfgQueryBean bean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, bean, new TypeReference<Page<PasswordCfgEbo>>(){}, ids);
    }

    /**
     * Makes exactly the same base call as executeSync above; only the parameter name differs.
     */
    public RestResult<Page<PasswordCfgEbo>> querySync(String systemCode, String servicePath, String method, PasswordCfgQueryBean queryBean, Ids ids){
        return executeSync(systemCode, servicePath, method, queryBean, new TypeReference<Page<PasswordCfgEbo>>(){}, ids);
    }


    public CallWrapper queryAsync(final OkHttpApiCallback<Page<PasswordCfgEbo>> callback, String systemCode, String servicePath, String method, PasswordCfgQueryBean queryBean, Ids ids){
        return executeAsync(callback, systemCode, servicePath, method, queryBean, new TypeReference<Page<PasswordCfgEbo>>(){}, ids);
    }

    
}
