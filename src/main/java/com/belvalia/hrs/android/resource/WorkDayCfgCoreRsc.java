/*
 * Typed REST client for work-day configuration records on SdtRsc. The service name and paths are
 * read from Android string resources, and each public method forwards to an inherited executeSync
 * or executeAsync with the decode type added. A Class is used for one WorkDayCfgEbo, and a
 * TypeReference for a Page of them. pkToPath returns an empty key segment for every entity.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.WorkDayCfgEbo;
import com.belvalia.hrs.android.data.WorkDayCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class WorkDayCfgCoreRsc extends SdtRsc<WorkDayCfgEbo, WorkDayCfgQueryBean> {
    public WorkDayCfgCoreRsc(Context context) {
        super(context, WorkDayCfgEbo.class, WorkDayCfgQueryBean.class);
    }

    /**
     * Locale.US makes the uppercase system code independent of the device locale.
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
	 * Returns an empty string for any entity, null included, so no key segment is ever added.
	 */
	@Override
	protected String pkToPath(WorkDayCfgEbo ebo) {
		return "";
	}

	/**
	 * Decodes the reply as one WorkDayCfgEbo by passing the entity Class to the inherited
	 * executeSync.
	 */
	public RestResult<WorkDayCfgEbo> executeForOneSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDayCfgQueryBean bean,
    		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		WorkDayCfgEbo.class,
        		aIds);
	}
    
	/**
	 * Async counterpart of executeForOneSync; the callback is typed for a single WorkDayCfgEbo.
	 */
	public CallWrapper executeForOneAsync(
			final OkHttpApiCallback<WorkDayCfgEbo> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDayCfgQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		WorkDayCfgEbo.class,
        		aIds);
	}
	
	/**
	 * The anonymous TypeReference keeps the generic Page<WorkDayCfgEbo> type past erasure so
	 * Jackson can build the page and its items.
	 */
	public RestResult<Page<WorkDayCfgEbo>> executeSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDayCfgQueryBean bean,
    		final Ids aIds) {
        // This call binds to the six-argument inherited overload, not to this method; removing the
        // TypeReference would make it call itself endlessly.
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<WorkDayCfgEbo>>(){},
        		aIds);		
	}
    
	public CallWrapper executeAsync(
			final OkHttpApiCallback<Page<WorkDayCfgEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDayCfgQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<WorkDayCfgEbo>>(){},
        		aIds);
	}
	
	
    /**
     * Makes the same inherited call as executeSync; only the parameter name differs.
     */
    public RestResult<Page<WorkDayCfgEbo>> querySync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDayCfgQueryBean queryBean,
    		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		queryBean,
        		new TypeReference<Page<WorkDayCfgEbo>>(){},
        		aIds);
    }
	
    /**
     * Makes the same inherited call as executeAsync, with the callback typed for a Page.
     */
    public CallWrapper queryAsync(
    		final OkHttpApiCallback<Page<WorkDayCfgEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDayCfgQueryBean queryBean,
    		final Ids aIds) {
        return executeAsync(
        		callback,
        		token,
        		servicePath,
        		path,
        		queryBean,        		
        		new TypeReference<Page<WorkDayCfgEbo>>(){},
        		aIds);		
	}
	
}
