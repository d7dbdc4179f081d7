/*
 * Client-side REST resource for CustWorkTimeSlotHistEbo records. It has the inherited generic
 * single and paged queries, plus actions that fetch the current history entry and the work day
 * configuration for a history oid. The action calls build a path with makeResourcePath and send
 * their argument object through the client's put. Two further methods return label and value pairs
 * under the name cWTSs. One goes through the base getFkListSync with a CustWorkTimeSlotQueryBean
 * filter; the other builds a suggest path with a keyword and sends it as a get request.
 */
package com.belvalia.hrs.android.resource;

import android.content.Context;

import com.belvalia.hrs.R;
import com.belvalia.hrs.android.data.CustWorkTimeSlotHistEbo;
import com.belvalia.hrs.android.data.CustWorkTimeSlotHistGetCurrentArgData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotHistGetWorkDayCfgByTimeSlotHistOidArgData;
import com.belvalia.hrs.android.data.CustWorkTimeSlotHistQueryBean;
import com.belvalia.hrs.android.data.CustWorkTimeSlotQueryBean;
import com.belvalia.hrs.android.data.WorkDayCfgEbo;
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

public class CustWorkTimeSlotHistCoreRsc extends SdtRsc<CustWorkTimeSlotHistEbo, CustWorkTimeSlotHistQueryBean> {

	public CustWorkTimeSlotHistCoreRsc(final Context context) {
		super(context, CustWorkTimeSlotHistEbo.class, CustWorkTimeSlotHistQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US makes the uppercase result the same under any device locale.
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
	protected String pkToPath(final CustWorkTimeSlotHistEbo data) {
		if (data == null) {
			return "";
		}

		StringBuilder sb = new StringBuilder();
		// A null history id becomes 0, so a timeSlotHistOid of 7 yields "7/", and null yields
		// "0/".
		sb.append(data.timeSlotHistOid == null ? "0" : data.timeSlotHistOid.intValue());
		sb.append("/");
		return sb.toString();
	}

	public RestResult<CustWorkTimeSlotHistEbo> executeForOneSync(final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotHistQueryBean bean, final Ids ids) {
		// The class token gives one decoded record; the page variants below use a TypeReference
		// instead.
		return executeSync(accessToken, tenantId, locale, bean, CustWorkTimeSlotHistEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(final OkHttpApiCallback<CustWorkTimeSlotHistEbo> apiCallback, final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotHistQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, CustWorkTimeSlotHistEbo.class, ids);
	}

	public RestResult<Page<CustWorkTimeSlotHistEbo>> executeSync(final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotHistQueryBean bean, final Ids ids) {
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotHistEbo>>(){}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<CustWorkTimeSlotHistEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotHistQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotHistEbo>>(){}, ids);
	}

	public RestResult<Page<CustWorkTimeSlotHistEbo>> querySync(final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotHistQueryBean bean, final Ids ids) {
		// Sends the same request as executeSync.
		return executeSync(accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotHistEbo>>(){}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<CustWorkTimeSlotHistEbo>> apiCallback, final String accessToken, final String tenantId, final String locale, final CustWorkTimeSlotHistQueryBean bean, final Ids ids) {
		return executeAsync(apiCallback, accessToken, tenantId, locale, bean, new TypeReference<Page<CustWorkTimeSlotHistEbo>>(){}, ids);
	}

	public RestResult<CustWorkTimeSlotHistEbo> getCurrentSync(final String accessToken, final String tenantId, final CustWorkTimeSlotHistGetCurrentArgData data, final Ids ids) {
		// The path holds only the action name; the argument object is the body, and the result is
		// one history record.
		String resPath = makeResourcePath(accessToken, tenantId, "getCurrent");
		return getOkHttpClient().put(resPath, data, CustWorkTimeSlotHistEbo.class, ids);
	}

	public RestResult<WorkDayCfgEbo> getWorkDayCfgByTimeSlotHistOidSync(final String accessToken, final String tenantId, final CustWorkTimeSlotHistGetWorkDayCfgByTimeSlotHistOidArgData data, final Ids ids) {
		String resPath = makeResourcePath(accessToken, tenantId, "getWorkDayCfgByTimeSlotHistOid");
		// Decodes a WorkDayCfgEbo, the same type that CustWorkTimeSlotCoreRsc returns from its
		// work day calls.
		return getOkHttpClient().put(resPath, data, WorkDayCfgEbo.class, ids);
	}

	/**
	 * Filters with a CustWorkTimeSlotQueryBean rather than this class's history query bean. It is
	 * declared to throw Exception, so callers must catch or rethrow it.
	 */
	public RestResult<List<LabelValueBean<String, Integer>>> getCWTSList(final String accessToken, final String tenantId, final CustWorkTimeSlotQueryBean queryCriterion, final SortTypeEnum orderBy, final Ids ids) throws Exception {
    // The TypeReference decodes each list entry as a LabelValueBean<String, Integer>.
    return getFkListSync(accessToken, tenantId, "cWTSs", queryCriterion, orderBy, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}

	public RestResult<List<LabelValueBean<String, Integer>>> suggestCWTSList(final String accessToken, final String tenantId, final SortTypeEnum orderBy, final String keyword, final Ids ids) {
    // The suggest path is built from the token, tenant, the cWTSs name, the sort order and the
    // keyword. Unlike the action calls, it is sent with get and carries no body.
    String resPath = makeSuggestPath(accessToken, tenantId, "cWTSs", orderBy, keyword);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(resPath, typeRef, ids);
	}
}
