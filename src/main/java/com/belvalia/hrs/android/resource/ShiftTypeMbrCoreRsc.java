/*
 * Typed REST client for shift-type member records, built on SdtRsc. The constructor hands the
 * entity and query classes to the base class, and three overrides read the service name and two
 * path strings from Android string resources. Each public method forwards its arguments to an
 * inherited executeSync, executeAsync or getFkListSync, or to the OkHttp client, and adds the
 * Jackson target type. That type is a Class for one entity and a TypeReference for a Page or a
 * list. Sync methods return a RestResult, while async ones take an OkHttpApiCallback and return a
 * CallWrapper.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ShiftTypeMbrEbo;
import com.belvalia.hrs.android.data.ShiftTypeMbrQueryBean;
import com.belvalia.hrs.android.data.ShiftTypeQueryBean;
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

public class ShiftTypeMbrCoreRsc extends SdtRsc<ShiftTypeMbrEbo, ShiftTypeMbrQueryBean> {
    public ShiftTypeMbrCoreRsc(Context context) {
        super(context, ShiftTypeMbrEbo.class, ShiftTypeMbrQueryBean.class);
    }

    /**
     * Uppercases with Locale.US so the system code does not depend on the device locale. Under a
     * Turkish default locale, a plain toUpperCase() would turn "i" into a dotted capital I.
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
     * Builds the key segment from mapOid followed by a slash. A mapOid of 42 gives "42/", a null
     * mapOid is written as 0 and gives "0/", and a null entity gives an empty string with no
     * slash.
     */
    @Override
	protected String pkToPath(ShiftTypeMbrEbo ebo) {
		if (ebo == null) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.mapOid!=null?ebo.mapOid:0);sb.append("/");
		return sb.toString();
	}

	/**
	 * Decodes the reply as one ShiftTypeMbrEbo by passing the entity Class, not a page type, to
	 * the inherited executeSync.
	 */
	public RestResult<ShiftTypeMbrEbo> executeForOneSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final ShiftTypeMbrQueryBean bean,
    		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		ShiftTypeMbrEbo.class,
        		aIds);
	}
    
	/**
	 * Async form of executeForOneSync: the callback is typed for a single ShiftTypeMbrEbo, and the
	 * CallWrapper returned is whatever the inherited executeAsync returns.
	 */
	public CallWrapper executeForOneAsync(
			final OkHttpApiCallback<ShiftTypeMbrEbo> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final ShiftTypeMbrQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		ShiftTypeMbrEbo.class,
        		aIds);
	}	
	
	/**
	 * Decodes a Page of entities. The anonymous TypeReference subclass keeps the full generic type
	 * Page<ShiftTypeMbrEbo>, which a Class literal loses to erasure.
	 */
	public RestResult<Page<ShiftTypeMbrEbo>> executeSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final ShiftTypeMbrQueryBean bean,
    		final Ids aIds) {
        // This six-argument call binds to the inherited overload, not to this method. Dropping the
        // TypeReference argument would make the method call itself without end.
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<ShiftTypeMbrEbo>>(){},
        		aIds);		
	}
    
	public CallWrapper executeAsync(
			final OkHttpApiCallback<Page<ShiftTypeMbrEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final ShiftTypeMbrQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<ShiftTypeMbrEbo>>(){},
        		aIds);
	}

    /**
     * Makes the same inherited call as executeSync above; only the parameter name differs.
     */
    public RestResult<Page<ShiftTypeMbrEbo>> querySync(
        		final String token,
        		final String servicePath,
        		final String path,
        		final ShiftTypeMbrQueryBean queryFilter,
        		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		queryFilter,
        		new TypeReference<Page<ShiftTypeMbrEbo>>(){},
        		aIds);
    }
	
    /**
     * Makes the same inherited call as executeAsync above, with the callback typed for a Page.
     */
    public CallWrapper queryAsync(
    		final OkHttpApiCallback<Page<ShiftTypeMbrEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final ShiftTypeMbrQueryBean queryFilter,    		
    		final Ids aIds) {
        return executeAsync(
        		callback,
        		token,
        		servicePath,
        		path,
        		queryFilter,
        		new TypeReference<Page<ShiftTypeMbrEbo>>(){},
        		aIds);		
	}
	
    /**
     * Fetches the shiftTypes foreign-key list as label/value pairs with Integer values, ordered by
     * sortType. It declares throws Exception, so callers must catch or rethrow.
     */
    public RestResult<List<LabelValueBean<String, Integer>>> getShiftTypeList(
        		final String token,
        		final String servicePath,
        		final ShiftTypeQueryBean qb,
        		final SortTypeEnum sortType,
        		final Ids aIds) throws Exception {
        return getFkListSync(
        		token,
        		servicePath,
        		"shiftTypes",
        		qb,
        		sortType,
        		new TypeReference<List<LabelValueBean<String, Integer>>>(){},
        		aIds);
    }	
	public RestResult<List<LabelValueBean<String, Integer>>> suggestShiftTypeList(
			final String token,
			final String servicePath,
        	final SortTypeEnum sortType,
			final String term,
			final Ids aIds) {
		// The suggest path combines the shiftTypes key, the sort order and the typed term. Unlike
		// the other methods, this one builds its path itself and does not go through an execute
		// helper.
		String suggestPath = makeSuggestPath(
			token, 
			servicePath, 
			"shiftTypes", 
			sortType, term);
		TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
		// Issues a GET on the shared client and decodes the reply with the same label/value list
		// type that getShiftTypeList uses.
		return getOkHttpClient().get(suggestPath, typeRef, aIds);
	}
}
