/*
 * HTTP client for the event entity that binds the generic SdtRsc calls to EventEbo and
 * EventQueryBean and reads the system code and base paths from string resources. Paged and
 * single-result calls go through the inherited executeSync and executeAsync, which receive the
 * expected response type as a class or a Jackson TypeReference. Named operations build a path from
 * function code, page ID and action and send their argument object with PUT. Attachments are
 * handled per field name, and the upload, download and path methods of one field must all use the
 * same name string.
 */
package com.cydador.evt.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.evt.R;
import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventGetEventEbo4ViewArgData;
import com.cydador.evt.android.data.EventGetEventEbo4ViewByOidEncArgData;
import com.cydador.evt.android.data.EventListEventsByTimeArgData;
import com.cydador.evt.android.data.EventListEventsByTimeMtssArgData;
import com.cydador.evt.android.data.EventListRoomOidNameMapArgData;
import com.cydador.evt.android.data.EventQueryBean;
import com.cydador.evt.android.data.SimpleEventData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * The generic parameters fix the entity and query bean types for the inherited calls, and the
 * constructor passes the matching class objects.
 */
public class EventCoreRsc
		extends SdtRsc<EventEbo, EventQueryBean> {
	public EventCoreRsc(Context context) {
		super(context, EventEbo.class, EventQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Uppercasing with Locale.US gives the same result on every device locale, so a letter
		// such as i never turns into a locale-specific capital.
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
	protected String pkToPath(EventEbo ebo) {
		// Builds the key segment for paths that carry an entity. A null ebo gives an empty string,
		// a null eventOidEnc gives "0/", and any other value v gives v followed by a slash.
		return ebo == null? "": ((ebo.eventOidEnc == null? 0: ebo.eventOidEnc) + "/");
	}

	public RestResult<EventEbo> executeForOneSync(String funcCode, String pageId,
			String action, EventQueryBean queryBean, Ids ids) {
		// Passes EventEbo.class so the response is read as one entity, not as a page.
		return executeSync(funcCode, pageId, action, queryBean, EventEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<EventEbo> callback,
			String funcCode, String pageId, String action, EventQueryBean queryBean, Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, EventEbo.class, ids);
	}

	public RestResult<Page<EventEbo>> executeSync(
			String funcCode, String pageId, String action, EventQueryBean queryBean,
			Ids ids) {
		// An anonymous TypeReference subclass keeps the generic Page<EventEbo> type, which a class
		// literal loses to erasure, so the response is read as a page of events.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<EventEbo>>() {}, ids);
	}
	
	public CallWrapper executeAsync(OkHttpApiCallback<Page<EventEbo>> callback,
			String funcCode, String pageId, String action, EventQueryBean queryBean,
			Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<EventEbo>>() {}, ids);
	}
	
	public RestResult<Page<EventEbo>> querySync(String funcCode,
			String pageId, String action, EventQueryBean queryBean, Ids ids) {
		// Builds the same request as executeSync with the same arguments; only the method name
		// differs.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<EventEbo>>() {}, ids);
	}
	
	public CallWrapper queryAsync(OkHttpApiCallback<Page<EventEbo>> callback,
			String funcCode, String pageId, String action, EventQueryBean queryBean, Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<EventEbo>>() {}, ids);
	}
	
	public RestResult<EventEbo> getEventEbo4ViewSync(
			String funcCode, String pageId, EventGetEventEbo4ViewArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "getEventEbo4View");
		// Sends the argument object as the PUT body and reads one EventEbo back. The named
		// operations below follow the same path-then-PUT pattern.
		return getOkHttpClient().put(path, data, EventEbo.class, ids);
	}
	
	public RestResult<EventEbo> getEventEbo4ViewByOidEncSync(
			String funcCode, String pageId, EventGetEventEbo4ViewByOidEncArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "getEventEbo4ViewByOidEnc");
		return getOkHttpClient().put(path, data, EventEbo.class, ids);
	}
	
	public RestResult<EventEbo> discardSync(String funcCode, String pageId,
			EventEbo eventEbo, Ids ids) {
		// Unlike the argument-object calls, this passes the entity both to makeResourcePath and as
		// the PUT body.
		String path = makeResourcePath(funcCode, pageId, "discard", eventEbo);
		return getOkHttpClient().put(path, eventEbo, EventEbo.class, ids);
	}
	
	public RestResult<Map<Integer, String>> listRoomOidNameMapSync(
			String funcCode, String pageId, EventListRoomOidNameMapArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "listRoomOidNameMap");
		// The TypeReference keeps both type parameters, so the map comes back with Integer keys
		// rather than the string keys a JSON object carries.
		return getOkHttpClient().put(path, data, new TypeReference<Map<Integer, String>>() {}, ids);
	}
	
	/**
	 * Both event-list calls return SimpleEventData lists and differ only in action name and
	 * argument type.
	 */
	public RestResult<List<SimpleEventData>> listEventsByTimeMtssSync(
			String funcCode, String pageId, EventListEventsByTimeMtssArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "listEventsByTimeMtss");
		return getOkHttpClient().put(path, data, new TypeReference<List<SimpleEventData>>() {}, ids);
	}
	
	public RestResult<List<SimpleEventData>> listEventsByTimeSync(
			String funcCode, String pageId, EventListEventsByTimeArgData data, Ids ids) {
		String path = makeResourcePath(funcCode, pageId, "listEventsByTime");
		return getOkHttpClient().put(path, data, new TypeReference<List<SimpleEventData>>() {}, ids);
	}
	
	public RestResult<UploadFileInfo> uploadImages(Uri fileUri, Ids ids) {
		// The field name "images" must match the one in downloadImages and getImagesPath. Uploads
		// take no function code or page ID.
		return uploadFile(fileUri, "images", ids);
	}

	public File downloadImages(String funcCode, EventEbo eventEbo, Ids ids) throws RestException {
		// Reports a failed download by throwing RestException, where the upload methods return a
		// RestResult instead.
		return downloadFile(funcCode, "images", eventEbo, ids);
	}

	public String getImagesPath(String funcCode, EventEbo eventEbo, ImageSizeEnum imageSize) {
		// Images get a size-specific URL, while the other fields use makeDownloadPath, which takes
		// no size.
		return makeImageDownloadPath(funcCode, "images", eventEbo, imageSize);
	}

	public RestResult<UploadFileInfo> uploadFiles(Uri fileUri, Ids ids) {
		// The files, previewUrlFiles and attFiles groups repeat the images pattern, each with its
		// own field name.
		return uploadFile(fileUri, "files", ids);
	}

	public File downloadFiles(String funcCode, EventEbo eventEbo, Ids ids) throws RestException {
		return downloadFile(funcCode, "files", eventEbo, ids);
	}

	public String getFilesPath(String funcCode, EventEbo eventEbo) {
		return makeDownloadPath(funcCode, "files", eventEbo);
	}
	
	public RestResult<UploadFileInfo> uploadPreviewUrlFiles(Uri fileUri, Ids ids) {
		return uploadFile(fileUri, "previewUrlFiles", ids);
	}

	public File downloadPreviewUrlFiles(String funcCode, EventEbo eventEbo, Ids ids) throws RestException {
		return downloadFile(funcCode, "previewUrlFiles", eventEbo, ids);
	}

	public String getPreviewUrlFilesPath(String funcCode, EventEbo eventEbo) {
		return makeDownloadPath(funcCode, "previewUrlFiles", eventEbo);
	}
	
	public RestResult<UploadFileInfo> uploadAttFiles(Uri fileUri, Ids ids) {
		return uploadFile(fileUri, "attFiles", ids);
	}

	public File downloadAttFiles(String funcCode, EventEbo eventEbo, Ids ids) throws RestException {
		return downloadFile(funcCode, "attFiles", eventEbo, ids);
	}

	public String getAttFilesPath(String funcCode, EventEbo eventEbo) {
		return makeDownloadPath(funcCode, "attFiles", eventEbo);
	}
}
