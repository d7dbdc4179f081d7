/*
 * Typed REST client for service configuration records on SdtRsc. The service name and paths come
 * from Android string resources, and each public method forwards to an inherited executeSync or
 * executeAsync with the Jackson target type added. Single-result methods pass SvcCfgEbo.class, and
 * page methods pass a TypeReference for Page<SvcCfgEbo>. pkToPath yields no key segment for any
 * entity.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.SvcCfgEbo;
import com.belvalia.hrs.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean> {
    public SvcCfgCoreRsc(Context context) {
        super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
    }

    /**
     * Locale.US keeps the uppercase result the same on every device locale.
     */
    @Override
    protected String getSystemCode() {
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
		
	/**
	 * Returns an empty string for any entity, null included, so this class never contributes a key
	 * segment.
	 */
	@Override
	protected String pkToPath(SvcCfgEbo ebo) {
		return "";
	}

    /**
     * Decodes the reply as one SvcCfgEbo by passing the Class to the inherited executeSync.
     */
    public RestResult<SvcCfgEbo> executeForOneSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final SvcCfgQueryBean bean,
    		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		SvcCfgEbo.class,
        		aIds);
	}
    
	/**
	 * Async counterpart of executeForOneSync; the callback is typed for a single SvcCfgEbo.
	 */
	public CallWrapper executeForOneAsync(
			final OkHttpApiCallback<SvcCfgEbo> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final SvcCfgQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		SvcCfgEbo.class,
        		aIds);
	}

	/**
	 * The TypeReference keeps the generic Page<SvcCfgEbo> type that a Class literal would lose.
	 */
	public RestResult<Page<SvcCfgEbo>> executeSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final SvcCfgQueryBean bean,
    		final Ids aIds) {
        // This six-argument call binds to the inherited overload; without the TypeReference
        // argument, the method would call itself endlessly.
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<SvcCfgEbo>>(){},
        		aIds);		
	}
    
	public CallWrapper executeAsync(
			final OkHttpApiCallback<Page<SvcCfgEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final SvcCfgQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<SvcCfgEbo>>(){},
        		aIds);
	}

	
    /**
     * Makes the same inherited call as executeSync; only the parameter name differs.
     */
    public RestResult<Page<SvcCfgEbo>> querySync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final SvcCfgQueryBean queryBean,
    		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		queryBean,
        		new TypeReference<Page<SvcCfgEbo>>(){},
        		aIds);
    }
	
    /**
     * Makes the same inherited call as executeAsync, with the callback typed for a Page.
     */
    public CallWrapper queryAsync(
    		final OkHttpApiCallback<Page<SvcCfgEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final SvcCfgQueryBean queryBean,
    		final Ids aIds) {
        return executeAsync(
        		callback,
        		token,
        		servicePath,
        		path,
        		queryBean,        		
        		new TypeReference<Page<SvcCfgEbo>>(){},
        		aIds);		
	}
	
}
