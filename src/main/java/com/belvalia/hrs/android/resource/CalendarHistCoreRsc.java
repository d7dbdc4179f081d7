/*
 * Client-side REST resource for CalendarHistEbo records, built on the generic SdtRsc base. The
 * three getters read string resources from the Android Context to give the base class its system
 * code and web paths, and pkToPath turns a record's logOid into a path segment. The remaining
 * public methods are thin typed entry points: each forwards its token, origin, bearer token, query
 * bean and Ids to an inherited executeSync or executeAsync overload, choosing whether the reply is
 * read as one CalendarHistEbo or as a Page of them.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CalendarHistEbo;
import com.belvalia.hrs.android.data.CalendarHistQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CalendarHistCoreRsc extends SdtRsc<CalendarHistEbo, CalendarHistQueryBean> {
	public CalendarHistCoreRsc(Context context) {
		super(context, CalendarHistEbo.class, CalendarHistQueryBean.class);
	}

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

	@Override
	protected String pkToPath(CalendarHistEbo ebo) {
		// A null record yields an empty segment, a record whose logOid is null yields "0/", and a
		// logOid of 42 yields "42/".
		if (ebo == null) {
			return "";
		}
		return (ebo.logOid != null ? ebo.logOid : 0) + "/";
	}

    public RestResult<CalendarHistEbo> executeForOneSync(String tokenId, String origin,String bearerToken,
		CalendarHistQueryBean queryBean, Ids ids) {
		// Passing CalendarHistEbo.class picks the inherited overload that reads the reply as a
		// single record rather than as a page.
		return executeSync(tokenId, origin,bearerToken,queryBean,CalendarHistEbo.class,ids);
	}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<CalendarHistEbo> callback,
    	String tokenId, String origin,String bearerToken,
		CalendarHistQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tokenId, origin,bearerToken,queryBean,CalendarHistEbo.class,ids);
	}

		public RestResult<Page<CalendarHistEbo>> executeSync(
				String tokenId,
				String origin,String bearerToken,CalendarHistQueryBean queryBean, Ids ids) {
			// The anonymous TypeReference subclass keeps the generic Page<CalendarHistEbo> type at
			// runtime, so Jackson can read the reply as a page of records.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<CalendarHistEbo>>() {}, ids);
		}

		public CallWrapper executeAsync(
				OkHttpApiCallback<Page<CalendarHistEbo>> callback,
				String tokenId, String origin,String bearerToken,CalendarHistQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<CalendarHistEbo>>() {}, ids);
		}
	
		public RestResult<Page<CalendarHistEbo>> querySync(String tokenId,
				String origin,String bearerToken,CalendarHistQueryBean queryBean,Ids ids) {
			// Sends the same call with the same result type as executeSync above.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<CalendarHistEbo>>() {}, ids);
		}

		public CallWrapper queryAsync(
				OkHttpApiCallback<Page<CalendarHistEbo>> callback,
				String tokenId, String origin,String bearerToken,CalendarHistQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<CalendarHistEbo>>() {}, ids);
		}
	

}
