/*
 * Typed REST client for work-day setting records on SdtRsc. It has the same single-entity and page
 * execute and query forwarders as the sibling resource classes. It also exposes named actions,
 * each of which builds a path with makeResourcePath from the token, servicePath and an action
 * name. Each action then sends an HTTP PUT through getOkHttpClient() and decodes the reply as
 * Void, a WorkDaySettingEbo or a list of strings. Actions without an argument object send a null
 * body.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.WorkDaySettingCheckWorkingDayArgData;
import com.belvalia.hrs.android.data.WorkDaySettingConfirmArgData;
import com.belvalia.hrs.android.data.WorkDaySettingEbo;
import com.belvalia.hrs.android.data.WorkDaySettingQueryBean;
import com.belvalia.hrs.android.data.WorkDaySettingSyncWorkDaySettingArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class WorkDaySettingCoreRsc extends SdtRsc<WorkDaySettingEbo, WorkDaySettingQueryBean> {
    public WorkDaySettingCoreRsc(Context context) {
        super(context, WorkDaySettingEbo.class, WorkDaySettingQueryBean.class);
    }

    /**
     * Locale.US keeps the uppercase system code the same whatever the device locale.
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
	 * The key segment is settingOidEnc followed by a slash. A null settingOidEnc is written as 0
	 * and gives "0/", and a null entity gives an empty string.
	 */
	@Override
	protected String pkToPath(WorkDaySettingEbo ebo) {
		if (ebo == null) {
			return "";
		}
		
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.settingOidEnc!=null?ebo.settingOidEnc:0);sb.append("/");
		return sb.toString();
	}

	/**
	 * Decodes the reply as one WorkDaySettingEbo by passing the entity Class to the inherited
	 * executeSync.
	 */
	public RestResult<WorkDaySettingEbo> executeForOneSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDaySettingQueryBean bean,
    		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		WorkDaySettingEbo.class,
        		aIds);
	}
    
	/**
	 * Async counterpart of executeForOneSync; the callback is typed for a single
	 * WorkDaySettingEbo.
	 */
	public CallWrapper executeForOneAsync(
			final OkHttpApiCallback<WorkDaySettingEbo> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDaySettingQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		WorkDaySettingEbo.class,
        		aIds);
	}
	
	/**
	 * The TypeReference keeps Page<WorkDaySettingEbo> intact past erasure for Jackson.
	 */
	public RestResult<Page<WorkDaySettingEbo>> executeSync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDaySettingQueryBean bean,
    		final Ids aIds) {
        // This call binds to the six-argument inherited overload; without the TypeReference
        // argument, this method would call itself endlessly.
        return executeSync(
        		token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<WorkDaySettingEbo>>(){},
        		aIds);		
	}
    
	public CallWrapper executeAsync(
			final OkHttpApiCallback<Page<WorkDaySettingEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDaySettingQueryBean bean,
    		final Ids aIds) {
		return executeAsync(
				callback,
				token,
        		servicePath,
        		path,
        		bean,
        		new TypeReference<Page<WorkDaySettingEbo>>(){},
        		aIds);
	}
	
	
    /**
     * Makes the same inherited call as executeSync; only the parameter name differs.
     */
    public RestResult<Page<WorkDaySettingEbo>> querySync(
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDaySettingQueryBean queryBean,
    		final Ids aIds) {
        return executeSync(
        		token,
        		servicePath,
        		path,
        		queryBean,
        		new TypeReference<Page<WorkDaySettingEbo>>(){},
        		aIds);
    }
	
    /**
     * Makes the same inherited call as executeAsync, with the callback typed for a Page.
     */
    public CallWrapper queryAsync(
    		final OkHttpApiCallback<Page<WorkDaySettingEbo>> callback,
    		final String token,
    		final String servicePath,
    		final String path,
    		final WorkDaySettingQueryBean queryBean,
    		final Ids aIds) {
        return executeAsync(
        		callback,
        		token,
        		servicePath,
        		path,
        		queryBean,        		
        		new TypeReference<Page<WorkDaySettingEbo>>(){},
        		aIds);		
	}

	/**
	 * Sends the argument object as the PUT body to the syncWorkDaySetting action; Void.class means
	 * no typed payload is expected back.
	 */
	public RestResult<Void> syncWorkDaySettingSync(
				String token,
				String servicePath,
				WorkDaySettingSyncWorkDaySettingArgData aArgData,
				Ids aIds) {
		String putPath = makeResourcePath(token, servicePath, "syncWorkDaySetting");
		return getOkHttpClient().put(putPath, aArgData, Void.class, aIds);
	}
	
	/**
	 * Fetches with PUT, not GET, and sends a null body. The reply is decoded as a single
	 * WorkDaySettingEbo.
	 */
	public RestResult<WorkDaySettingEbo> getLastSettingSync(
				String token,
				String servicePath,
				Ids aIds) {
		String putPath = makeResourcePath(token, servicePath, "getLastSetting");
		return getOkHttpClient().put(putPath, null, WorkDaySettingEbo.class, aIds);
	}
	
	/**
	 * PUTs the confirm arguments and decodes the reply as a WorkDaySettingEbo.
	 */
	public RestResult<WorkDaySettingEbo> confirmSync(
				String token,
				String servicePath,
				WorkDaySettingConfirmArgData aArgData,
				Ids aIds) {
		String putPath = makeResourcePath(token, servicePath, "confirm");
		return getOkHttpClient().put(putPath, aArgData, WorkDaySettingEbo.class, aIds);
	}
	
	/**
	 * PUTs the check arguments to checkWorkingDay. The RestResult has type Void, so it carries no
	 * typed payload.
	 */
	public RestResult<Void> checkWorkingDaySync(
				String token,
				String servicePath,
				WorkDaySettingCheckWorkingDayArgData aArgData,
				Ids aIds) {
		String putPath = makeResourcePath(token, servicePath, "checkWorkingDay");
		return getOkHttpClient().put(putPath, aArgData, Void.class, aIds);
	}
	
	/**
	 * PUTs to the skip action with a null body and no typed payload in the result.
	 */
	public RestResult<Void> skipSync(
				String token,
				String servicePath,
				Ids aIds) {
		String putPath = makeResourcePath(token, servicePath, "skip");
		return getOkHttpClient().put(putPath, null, Void.class, aIds);
	}
	
	/**
	 * PUTs with a null body and decodes the reply as a list of strings.
	 */
	public RestResult<List<String>> listTidNeededChkWorkDayCfgSync(
				String token,
				String servicePath,
				Ids aIds) {
		String putPath = makeResourcePath(token, servicePath, "listTidNeededChkWorkDayCfg");
		// A TypeReference is needed here because List<String> cannot be expressed as a Class
		// literal without losing its element type.
		return getOkHttpClient().put(putPath, null, new TypeReference<List<String>>(){}, aIds);
	}
}
