/*
 * Maps the screens of function EVT501M onto the generic event calls that EventCoreRsc provides
 * through EventRsc. Each method fixes the function code and one page ID constant and adds an
 * action name. It passes the caller's entity or query bean and Ids straight through, so the
 * inherited code builds and sends the request. Image URLs get the event's update time appended as
 * a query string.
 */
package com.cydador.evt.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.evt.android.data.EventEbo;
import com.cydador.evt.android.data.EventQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class EVT501MCoreRsc extends EventRsc {
	public static final String FUNC_CODE = "EVT501M";
	
	/**
	 * Holds the same value as FUNC_CODE here. Only updateFromView500M3Sync uses it, paired with a
	 * page ID that has no constant in this class.
	 */
	public static final String ADOPTED_FUNC_CODE = "EVT501M";
	
	/**
	 * Page IDs sent with each request. The Create and Update pages share the save action and
	 * differ only in this value.
	 */
	protected static final String PAGE_ID_Query501M1 = "Query501M1";
	
	protected static final String PAGE_ID_List501M2 = "List501M2";
	
	protected static final String PAGE_ID_View501M3 = "View501M3";
	
	protected static final String PAGE_ID_Create501M4 = "Create501M4";
	
	protected static final String PAGE_ID_Update501M4 = "Update501M4";
	
	public EVT501MCoreRsc(Context context) {
		super(context);
	}

	public RestResult<Page<EventEbo>> queryFromQuery501M1Sync(EventQueryBean eventQueryBean, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query501M1, "query", eventQueryBean, ids);
	}
	
	public CallWrapper queryFromQuery501M1Async(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean eventQueryBean, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query501M1, "query", eventQueryBean, ids);
	}
	
	public RestResult<EventEbo> updateFromList501M2Sync(EventEbo eventEbo, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_List501M2, "update", eventEbo, ids);
	}
	
	public RestResult<Object> deleteFromList501M2Sync(EventEbo eventEbo, Ids ids) {
		return deleteSync(FUNC_CODE, PAGE_ID_List501M2, "delete", eventEbo, ids);
	}
	
	public RestResult<EventEbo> updateFromView501M3Sync(EventEbo eventEbo, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_View501M3, "update", eventEbo, ids);
	}
	
	public RestResult<Object> deleteFromView501M3Sync(EventEbo eventEbo, Ids ids) {
		return deleteSync(FUNC_CODE, PAGE_ID_View501M3, "delete", eventEbo, ids);
	}
	
	public String getImagesPath4View501M3(EventEbo event) {
		// The query part is updateTime in epoch milliseconds, so the URL changes whenever the
		// event's update time changes; an updateTime of 5000 ms gives the small-image path
		// followed by ?5000. A null event or updateTime throws NullPointerException.
		return makeImageDownloadPath(FUNC_CODE, "images", event, ImageSizeEnum.Small) + "?" + event.updateTime.getTime();
	}
	
	public String getPreviewUrlFilesPath4View501M3(EventEbo event) {
		return getPreviewUrlFilesPath(FUNC_CODE, event);
	}

	public RestResult<EventEbo> saveFromCreate501M4Sync(EventEbo event, Ids ids) {
		// Passes EventEbo.class so the response is read back as one EventEbo.
		return saveSync(FUNC_CODE, PAGE_ID_Create501M4, "save", event, EventEbo.class, ids);
	}
	
	public RestResult<UploadFileInfo> uploadImagesFromCreate501M4(Uri fileUri, Ids ids) {
		// Carries no function code or page ID; the upload goes through the inherited images field
		// name only.
		return uploadImages(fileUri, ids);
	}
	
	public String getImagesPath4Create501M4(EventEbo event) {
		return makeImageDownloadPath(FUNC_CODE, "images", event, ImageSizeEnum.Small) + "?" + event.updateTime.getTime();
	}
	
	public RestResult<EventEbo> saveFromUpdate501M4Sync(EventEbo event, Ids ids) {
		return saveSync(FUNC_CODE, PAGE_ID_Update501M4, "save", event, EventEbo.class, ids);
	}
	
	public RestResult<EventEbo> updateFromView500M3Sync(EventEbo event, Ids ids) {
		return updateSync(ADOPTED_FUNC_CODE, "View500M3", "update", event, ids);
	}
	
	public RestResult<UploadFileInfo> uploadImagesFromUpdate501M4(Uri fileUri, Ids ids) {
		return uploadImages(fileUri, ids);
	}
	
	public String getImagesPath4Update501M4(EventEbo event) {
		return makeImageDownloadPath(FUNC_CODE, "images", event, ImageSizeEnum.Small) + "?" + event.updateTime.getTime();
	}
}
