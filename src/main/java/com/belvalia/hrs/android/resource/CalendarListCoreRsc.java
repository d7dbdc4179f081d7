/*
 * REST client for CalendarListEbo records on top of SdtRsc. Like the sibling resources, it reads
 * the system code and web paths from string resources, maps a record to a path segment through its
 * calListOid, and offers sync and async query methods that hand either a single-record class or a
 * Page TypeReference to inherited execute overloads. Every other method is a synchronous action:
 * it sets a path suffix, builds the path with makeResourcePath and sends one PUT through
 * getOkHttpClient, reading the reply either as a CalendarListEbo or as Void.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CalendarListAsyncUpgradeDefCalendarsArgData;
import com.belvalia.hrs.android.data.CalendarListEbo;
import com.belvalia.hrs.android.data.CalendarListGetCalListByDepArgData;
import com.belvalia.hrs.android.data.CalendarListGetCalListByEmpArgData;
import com.belvalia.hrs.android.data.CalendarListNotifyDefCalendarUpdatedArgData;
import com.belvalia.hrs.android.data.CalendarListQueryBean;
import com.belvalia.hrs.android.data.CalendarListRemoveDefCalendarsArgData;
import com.belvalia.hrs.android.data.CalendarListUpgradeDefCalendarsArgData;
import com.belvalia.hrs.android.data.ChangeDepartmentParamData;
import com.belvalia.hrs.android.data.DesignatedApproverParamData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class CalendarListCoreRsc extends SdtRsc<CalendarListEbo, CalendarListQueryBean> {
	public CalendarListCoreRsc(Context context) {
		super(context, CalendarListEbo.class, CalendarListQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-cased system code the same whatever the device locale is.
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
	protected String pkToPath(CalendarListEbo ebo) {
		// A null record gives an empty segment, a null calListOid gives "0/", and a calListOid of
		// 7 gives "7/".
		if (ebo == null) {
			return "";
		}
		return (ebo.calListOid != null ? ebo.calListOid : 0) + "/";
	}

    public RestResult<CalendarListEbo> executeForOneSync(String tokenId, String origin,String bearerToken,
		CalendarListQueryBean queryBean, Ids ids) {
		// CalendarListEbo.class selects the inherited overload that reads the reply as one record
		// instead of a page.
		return executeSync(tokenId, origin,bearerToken,queryBean,CalendarListEbo.class,ids);
	}

    public CallWrapper executeForOneAsync(OkHttpApiCallback<CalendarListEbo> callback,
    	String tokenId, String origin,String bearerToken,
		CalendarListQueryBean queryBean, Ids ids) {
		return executeAsync(callback, tokenId, origin,bearerToken,queryBean,CalendarListEbo.class,ids);
	}

		public RestResult<Page<CalendarListEbo>> executeSync(
				String tokenId,
				String origin,String bearerToken,CalendarListQueryBean queryBean, Ids ids) {
			// The anonymous TypeReference subclass preserves Page<CalendarListEbo> at runtime so
			// Jackson can deserialize the generic page.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<CalendarListEbo>>() {}, ids);
		}

		public CallWrapper executeAsync(
				OkHttpApiCallback<Page<CalendarListEbo>> callback,
				String tokenId, String origin,String bearerToken,CalendarListQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<CalendarListEbo>>() {}, ids);
		}
	
		public RestResult<Page<CalendarListEbo>> querySync(String tokenId,
				String origin,String bearerToken,CalendarListQueryBean queryBean,Ids ids) {
			// Sends the same call with the same result type as executeSync above.
			return executeSync(tokenId, origin,bearerToken,queryBean ,
				new TypeReference<Page<CalendarListEbo>>() {}, ids);
		}

		public CallWrapper queryAsync(
				OkHttpApiCallback<Page<CalendarListEbo>> callback,
				String tokenId, String origin,String bearerToken,CalendarListQueryBean queryBean,Ids ids) {
			return executeAsync(callback, tokenId, origin,bearerToken,queryBean,
				new TypeReference<Page<CalendarListEbo>>() {}, ids);
		}
	

    public RestResult<CalendarListEbo> activateSync(String tokenId,
        String origin,CalendarListEbo ebo, Ids ids) {
        // activateSync and deactivateSync hand the ebo both to makeResourcePath and to put as the
        // request body.
        String suffix = "activate";
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix, ebo), ebo, CalendarListEbo.class, ids); 
    }

    public RestResult<CalendarListEbo> deactivateSync(String tokenId,
        String origin,CalendarListEbo ebo, Ids ids) {
        String suffix = "deactivate";
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix, ebo), ebo, CalendarListEbo.class, ids); 
    }

    public RestResult<CalendarListEbo> getCalListByEmpSync(String tokenId,
        String origin,CalendarListGetCalListByEmpArgData data, Ids ids) {
        // Although it fetches data, this goes out as a PUT: the argument object travels as the
        // body and the reply is read as a single CalendarListEbo.
        String suffix = "getCalListByEmp";
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), data, CalendarListEbo.class, ids); 
    }

    public RestResult<CalendarListEbo> getCalListByDepSync(String tokenId,
        String origin,CalendarListGetCalListByDepArgData data, Ids ids) {
        String suffix = "getCalListByDep";
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), data, CalendarListEbo.class, ids); 
    }

    public RestResult<CalendarListEbo> getDefaultCalListSync(String tokenId,
        String origin,Ids ids) {
        String suffix = "getDefaultCalList";
        // There is no argument object for this action, so the PUT body is null; the reply is still
        // read as one CalendarListEbo.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), null, CalendarListEbo.class, ids); 
    }

    public RestResult<Void> batchRemoveDefaultSync(String tokenId,
        String origin,Ids ids) {
        String suffix = "batchRemoveDefault";
        // Reading the reply as Void means the caller gets back the RestResult wrapper with no
        // record type attached.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), null, Void.class, ids); 
    }

    public RestResult<CalendarListEbo> apply2EmpSync(String tokenId,
        String origin,CalendarListEbo ebo,DesignatedApproverParamData data, Ids ids) {
        String suffix = "apply2Emp";
        // Here the ebo goes only to makeResourcePath while the body is the
        // DesignatedApproverParamData, unlike activateSync, where the ebo is also the body.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix, ebo), data, CalendarListEbo.class, ids); 
    }

    public RestResult<CalendarListEbo> apply2DepSync(String tokenId,
        String origin,CalendarListEbo ebo,ChangeDepartmentParamData data, Ids ids) {
        String suffix = "apply2Dep";
        // Same split as apply2EmpSync, with ChangeDepartmentParamData as the body.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix, ebo), data, CalendarListEbo.class, ids); 
    }

    public RestResult<Void> upgradeDefCalendarsSync(String tokenId,
        String origin,CalendarListUpgradeDefCalendarsArgData data, Ids ids) {
        String suffix = "upgradeDefCalendars";
        // asyncUpgradeDefCalendarsSync below makes the same kind of synchronous put; only the
        // suffix and argument type differ, so the word async in its name does not describe this
        // client call.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), data, Void.class, ids); 
    }

    public RestResult<Void> asyncUpgradeDefCalendarsSync(String tokenId,
        String origin,CalendarListAsyncUpgradeDefCalendarsArgData data, Ids ids) {
        String suffix = "asyncUpgradeDefCalendars";
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), data, Void.class, ids); 
    }

    public RestResult<Void> asyncUpgradeAllDefCalendarsSync(String tokenId,
        String origin,Ids ids) {
        String suffix = "asyncUpgradeAllDefCalendars";
        // Body-less action: the PUT is sent with a null body and the reply is read as Void, the
        // same pattern as batchRemoveDefaultSync.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), null, Void.class, ids); 
    }

    public RestResult<Void> removeDefCalendarsSync(String tokenId,
        String origin,CalendarListRemoveDefCalendarsArgData data, Ids ids) {
        String suffix = "removeDefCalendars";
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), data, Void.class, ids); 
    }

    public RestResult<Void> asyncNotifyAllDefCalendarsUpdatedSync(String tokenId,
        String origin,Ids ids) {
        String suffix = "asyncNotifyAllDefCalendarsUpdated";
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), null, Void.class, ids); 
    }

    public RestResult<Void> notifyDefCalendarUpdatedSync(String tokenId,
        String origin,CalendarListNotifyDefCalendarUpdatedArgData data, Ids ids) {
        String suffix = "notifyDefCalendarUpdated";
        // Unlike the asyncNotifyAll variant above, this call carries an argument object as its PUT
        // body.
        return getOkHttpClient().put(makeResourcePath(tokenId, origin,suffix), data, Void.class, ids); 
    }

}
