/*
 * HTTP client for event invitees, built like the event client: it binds the generic SdtRsc calls
 * to EventInviteeEbo and EventInviteeQueryBean and takes the system code and base paths from the
 * same string resources. Queries pass a class or TypeReference to the inherited execute methods.
 * Named operations build a path from function code, page ID and action and send an argument object
 * with PUT, and two of them return EventEbo rather than an invitee. Event choices come from the
 * inherited foreign-key list and suggest paths under the events field.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

import com.cydador.evt.R;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventInviteeEbo;
import com.cydador.evt.android.data.EventInviteeGetEventInviteeEbo4ViewArgData;
import com.cydador.evt.android.data.EventInviteeListRsvpCntArgData;
import com.cydador.evt.android.data.EventInviteeQueryBean;
import com.cydador.evt.android.data.EventInviteeReplyArgData;
import com.cydador.evt.android.data.EventInviteeReplyRsvpArgData;
import com.cydador.evt.android.data.EventInviteeSetReminderArgData;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.data.ReplyTypeEnum;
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
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class EventInviteeCoreRsc
		extends SdtRsc<EventInviteeEbo, EventInviteeQueryBean> {
	public EventInviteeCoreRsc(Context context) {
		super(context, EventInviteeEbo.class, EventInviteeQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Reads the same resource strings as the event client, so invitee and event requests share
		// the system code and base paths.
		return context.getString(R.string.evt_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.evt_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.evt_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(EventInviteeEbo ebo) {
		// A null ebo gives an empty segment, a null inviteeOidEnc gives "0/", and any other value
		// is followed by a slash.
		return ebo == null? "": ((ebo.inviteeOidEnc == null? 0: ebo.inviteeOidEnc) + "/");
	}

	public RestResult<EventInviteeEbo> executeForOneSync(String funcCode, String pageId,
			String action, EventInviteeQueryBean queryBean, Ids ids) {
		return executeSync(funcCode, pageId, action, queryBean, EventInviteeEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EventInviteeEbo> callback,
			String funcCode, String pageId, String action, EventInviteeQueryBean queryBean, Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, EventInviteeEbo.class, ids);
	}

	public RestResult<Page<EventInviteeEbo>> executeSync(
			String funcCode, String pageId, String action, EventInviteeQueryBean queryBean,
			Ids ids) {
		// The TypeReference keeps Page<EventInviteeEbo> past erasure, so the page items are read
		// as invitees.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<EventInviteeEbo>>() {}, ids);
	}
	
	public CallWrapper executeAsync(OkHttpApiCallback<Page<EventInviteeEbo>> callback,
			String funcCode, String pageId, String action, EventInviteeQueryBean queryBean,
			Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<EventInviteeEbo>>() {}, ids);
	}

	public RestResult<Page<EventInviteeEbo>> querySync(String funcCode,
			String pageId, String action, EventInviteeQueryBean queryBean, Ids ids) {
		// Sends the same request as executeSync; only the name differs.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<EventInviteeEbo>>() {}, ids);
	}
	
	public CallWrapper queryAsync(OkHttpApiCallback<Page<EventInviteeEbo>> callback,
			String funcCode, String pageId, String action, EventInviteeQueryBean queryBean, Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<EventInviteeEbo>>() {}, ids);
	}
	
	public RestResult<EventInviteeEbo> replyRsvpSync(String funcCode,
			String pageId, EventInviteeEbo eventInviteeEbo, EventInviteeReplyRsvpArgData data, Ids ids) {
		// The invitee goes only into the path, the body is the separate reply data, and the
		// response is read as an invitee.
		String path = makeResourcePath(funcCode, pageId, "replyRsvp", eventInviteeEbo);
		return getOkHttpClient().put(path, data, EventInviteeEbo.class, ids);
	}
	
	public RestResult<EventEbo> replySync(String funcCode,
			String pageId, EventInviteeReplyArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "reply");
		// Returns an EventEbo rather than an invitee, as setReminderSync does.
		return getOkHttpClient().put(path, data, EventEbo.class, ids);
	}
	
	public RestResult<EventInviteeEbo> getEventInviteeEbo4ViewSync(
			String funcCode, String pageId, EventInviteeGetEventInviteeEbo4ViewArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "getEventInviteeEbo4View");
		return getOkHttpClient().put(path, data, EventInviteeEbo.class, ids);
	}
	
	public RestResult<Map<ReplyTypeEnum, Integer>> listRsvpCntSync(String funcCode, String pageId,
			EventInviteeListRsvpCntArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "listRsvpCnt");
		// The TypeReference lets the JSON keys come back as ReplyTypeEnum constants, each mapped
		// to an Integer count.
		return getOkHttpClient().put(path, data, new TypeReference<Map<ReplyTypeEnum, Integer>>() {}, ids);
	}
	
	public RestResult<EventEbo> setReminderSync(String funcCode, String pageId,
			EventInviteeSetReminderArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "setReminder");
		return getOkHttpClient().put(path, data, EventEbo.class, ids);
	}
	
	public RestResult<List<LabelValueBean<String, Integer>>> getEventList(
			String funcCode, String pageId, EventQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
		// Delegates to the inherited foreign-key list call for the events field, using the
		// caller's event query and sort. It declares Exception, so callers must catch or rethrow
		// it.
		return getFkListSync(funcCode, pageId, "events", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
	}
	
	public RestResult<List<LabelValueBean<String, Integer>>> suggestEventList(
			String funcCode, String pageId, SortTypeEnum sortType, String value, Ids ids) {
		// Builds a suggest path from the typed value and the sort order and fetches it with GET,
		// unlike the PUT calls above. Each result is a label paired with an Integer value.
		String path = makeSuggestPath(funcCode, pageId, "events", sortType, value);
		TypeReference<List<LabelValueBean<String, Integer>>> type = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, type, ids);
	}
}
