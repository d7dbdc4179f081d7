/*
 * Client-side REST resource for CustWorkTimeSlotEbo records. Alongside the inherited generic
 * single and paged queries, it calls named server actions about work day configuration, cross-day
 * clock-out slots, and applying slots to employees or departments. Every action method builds a
 * path with makeResourcePath and sends it through the client's put. The body is either an argument
 * object or null, and the decoded type is named with a class or, for lists and maps, a
 * TypeReference. The service name and web paths come from Android string resources, as in the
 * sibling resources.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.ChangeDepartmentParamData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotEbo;
import com.belvalia.hrs.android.data.CustWorkTimeSlotGetDepWorkTimeSlotMapArgData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotGetPersonalWorkDayCfgArgData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotGetPersonalWorkDayCfgByAccountOidArgData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotGetPersonalWorkDayCfgMapArgData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotGetPersonalWorkDayCfgMapByAccountOidListArgData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.data.CustWorkTimeSlotSyncWorkWeekDayByTidArgData;
import com.belvalia.hrs.android.data.DesignatedApproverParamData;
import com.belvalia.hrs.android.data.WorkDayCfgEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class CustWorkTimeSlotCoreRsc extends SdtRsc<CustWorkTimeSlotEbo, CustWorkTimeSlotQueryBean> {

	public CustWorkTimeSlotCoreRsc(final Context context) {
		super(context, CustWorkTimeSlotEbo.class, CustWorkTimeSlotQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the system code the same under every device locale, so letters such as i
		// uppercase the same way everywhere.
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
	protected String pkToPath(final CustWorkTimeSlotEbo data) {
		// No record means no key segment, instead of a NullPointerException on the field access
		// below.
		if (data == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		// intValue() appends the id as a plain int, and a null id becomes 0. For example, a
		// timeSlotOid of 42 yields "42/", and null yields "0/".
		sb.append(data.timeSlotOid == null ? "0" : data.timeSlotOid.intValue());
		sb.append("/");
		return sb.toString();
	}

	public RestResult<CustWorkTimeSlotEbo> executeForOneSync(final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotQueryBean bean, final Ids ids) {
		// The class token selects a single decoded record; executeSync below uses a TypeReference
		// to get a page instead.
		return executeSync(accessToken, tenantId, locale, bean, CustWorkTimeSlotEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(final OkHttpApiCallback<CustWorkTimeSlotEbo> apiCallback, final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, CustWorkTimeSlotEbo.class, ids);
	}

	public RestResult<Page<CustWorkTimeSlotEbo>> executeSync(final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotQueryBean bean, final Ids ids) {
		// The anonymous subclass keeps Page<CustWorkTimeSlotEbo> visible to Jackson at runtime
		// despite type erasure.
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<CustWorkTimeSlotEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotEbo>>(){}, ids);
	}

	public RestResult<Page<CustWorkTimeSlotEbo>> querySync(final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotQueryBean bean, final Ids ids) {
		// Sends the same request as executeSync and decodes the same paged type.
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotEbo>>(){}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<CustWorkTimeSlotEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotEbo>>(){}, ids);
	}

	public RestResult<WorkDayCfgEbo> getDefaultWorkDayCfgSync(final String accessToken, final String tenantId, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "getDefaultWorkDayCfg");
		// The action takes no argument, so the body is null; the response decodes into one
		// WorkDayCfgEbo.
		return getOkHttpClient().put(resPath, null, WorkDayCfgEbo.class, ids);
	}

	public RestResult<WorkDayCfgEbo> getPersonalWorkDayCfgSync(final String accessToken, final String tenantId, final CustWorkTimeSlotGetPersonalWorkDayCfgArgData data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "getPersonalWorkDayCfg");
		// The argument object is the request body; the path carries only the action name, with no
		// record key.
		return getOkHttpClient().put(resPath, data, WorkDayCfgEbo.class, ids);
	}

	public RestResult<Map<Integer,WorkDayCfgEbo>> getPersonalWorkDayCfgMapSync(final String accessToken, final String tenantId, final CustWorkTimeSlotGetPersonalWorkDayCfgMapArgData data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "getPersonalWorkDayCfgMap");
		// The TypeReference makes Jackson read the JSON object as a map with Integer keys,
		// converting the string keys that JSON objects require.
		return getOkHttpClient().put(resPath, data, new TypeReference<Map<Integer,WorkDayCfgEbo>>(){}, ids);
	}

	public RestResult<WorkDayCfgEbo> getPersonalWorkDayCfgByAccountOidSync(final String accessToken, final String tenantId, final CustWorkTimeSlotGetPersonalWorkDayCfgByAccountOidArgData data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "getPersonalWorkDayCfgByAccountOid");
		// Returns the same type as getPersonalWorkDayCfgSync, but sends a different argument
		// object as the body.
		return getOkHttpClient().put(resPath, data, WorkDayCfgEbo.class, ids);
	}

	public RestResult<Map<Integer,WorkDayCfgEbo>> getPersonalWorkDayCfgMapByAccountOidListSync(final String accessToken, final String tenantId, final CustWorkTimeSlotGetPersonalWorkDayCfgMapByAccountOidListArgData data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "getPersonalWorkDayCfgMapByAccountOidList");
		// Same Integer-keyed map decoding as getPersonalWorkDayCfgMapSync, with a list-based
		// argument object as the body.
		return getOkHttpClient().put(resPath, data, new TypeReference<Map<Integer,WorkDayCfgEbo>>(){}, ids);
	}

	public RestResult<List<CustWorkTimeSlotEbo>> listClockOutEndTimeCrossDaySync(final String accessToken, final String tenantId, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "listClockOutEndTimeCrossDay");
		// Takes no arguments and decodes the JSON array in the response into a list of slots.
		return getOkHttpClient().put(resPath, null, new TypeReference<List<CustWorkTimeSlotEbo>>(){}, ids);
	}

	public RestResult<CustWorkTimeSlotEbo> apply2EmpSync(final String accessToken, final String tenantId, final CustWorkTimeSlotEbo data, final DesignatedApproverParamData da2Data, final Ids ids) {
		// The slot is used only to build the path; the body is da2Data, and the response is
		// decoded as a CustWorkTimeSlotEbo.
		String resPath = makeResourcePath(accessToken, tenantId, "apply2Emp", data);
		return getOkHttpClient().put(resPath, da2Data, CustWorkTimeSlotEbo.class, ids);
	}

	public RestResult<CustWorkTimeSlotEbo> apply2DepSync(final String accessToken, final String tenantId, final CustWorkTimeSlotEbo data, final ChangeDepartmentParamData cdData, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "apply2Dep", data);
		// Same pattern as apply2EmpSync, but with a ChangeDepartmentParamData body.
		return getOkHttpClient().put(resPath, cdData, CustWorkTimeSlotEbo.class, ids);
	}

	public RestResult<Void> syncWorkWeekDayByTidSync(final String accessToken, final String tenantId, final CustWorkTimeSlotSyncWorkWeekDayByTidArgData data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "syncWorkWeekDayByTid");
		// Void.class means no payload is decoded from the response.
		return getOkHttpClient().put(resPath, data, Void.class, ids);
	}

	public RestResult<Void> syncWorkWeekDaySync(final String accessToken, final String tenantId, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "syncWorkWeekDay");
		// Unlike syncWorkWeekDayByTidSync, this call sends no argument object, only a null body.
		return getOkHttpClient().put(resPath, null, Void.class, ids);
	}

	public RestResult<Map<Integer,CustWorkTimeSlotEbo>> getDepWorkTimeSlotMapSync(final String accessToken, final String tenantId, final CustWorkTimeSlotGetDepWorkTimeSlotMapArgData data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "getDepWorkTimeSlotMap");
		// The map values here are slots, not WorkDayCfgEbo as in the personal map calls; the keys
		// are again read as Integer.
		return getOkHttpClient().put(resPath, data, new TypeReference<Map<Integer,CustWorkTimeSlotEbo>>(){}, ids);
	}
}
