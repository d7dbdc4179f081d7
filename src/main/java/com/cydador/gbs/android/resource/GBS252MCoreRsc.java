/*
 * Screen-level wrappers for the GBS252M function over the event resource. Each method fixes the
 * function code, a page identifier and often an event name, then calls an inherited query, create,
 * view, update, save, upload or event-state operation. The page constants group the calls by
 * screen: query, list, create, view, update and the dashboard menu. Two methods borrow a page
 * identifier from elsewhere or use a literal "Menu". The image helpers build event cover download
 * URLs at Tiny or Small size, each tagged with the record's update time.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class GBS252MCoreRsc extends EventRsc {

	/**
	 * Sent as the funcCode argument of every call in this class, including the one that borrows
	 * another function's page identifier. ADOPTED_FUNC_CODE holds the same value.
	 */
	public static final String FUNC_CODE = "GBS252M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
	/**
	 * Each PAGE_ID constant is passed as the pageId argument for calls made from that screen.
	 */
	protected static final String PAGE_ID_Query252M1 = "Query252M1";
	protected static final String PAGE_ID_List252M2 = "List252M2";
	protected static final String PAGE_ID_View252M4 = "View252M4";
	protected static final String PAGE_ID_Create252M3 = "Create252M3";
	protected static final String PAGE_ID_Update252M13 = "Update252M13";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";


	public GBS252MCoreRsc(Context context) {
		super(context);
	}

	/////////////////////////////Query252M1/////////////////////////////
	//Queries
	public RestResult<Page<EventEbo>> queryFromQuery252M1Sync(EventQueryBean queryBean, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query252M1, "query", queryBean, ids);
	}

	public CallWrapper queryFromQuery252M1Async(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean queryBean, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query252M1, "query", queryBean, ids);
	}

	/////////////////////////////////////Create/////////////////////////////////////
	//Creates
	public RestResult<EventEbo> createFromQuery252M1Sync(Ids ids) {
		// No record is sent, only the function code, page, event name and ids.
		return createSync(FUNC_CODE, PAGE_ID_Query252M1, "create", ids);
	}

	//Uploads
	public RestResult<UploadFileInfo> uploadEventCoverFromCreate252M3(Uri path, Ids ids){
		// Neither this method nor its Update252M13 twin passes a function or page code, so both
		// make exactly the same upload call.
		return uploadEventCover(path, ids);
	}

	/////////////////// List252M2 ///////////////////
	//Views
	/**
	 * call by List252M2
	 */
	public RestResult<EventEbo> viewFromList252M2Sync(EventEbo pk, Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List252M2, pk, ids);
	}

	//Saves
	/**
	 * call by List252M2
	 */
	public RestResult<EventEbo> updateFromList252M2Sync(EventEbo pk, Ids ids) {
		return updateSync(FUNC_CODE, PAGE_ID_List252M2, "update", pk, ids);
	}

	//Image download
	/**
	 * call by List252M2
	 */
	public String getEventCoverPath4List252M2(EventEbo ebo) {
		// The event and its updateTime must be non-null. The update time in milliseconds is
		// appended as a query string, so an updateTime of 1000 gives the download path followed by
		// "?1000", and the URL changes each time the record is updated.
		return makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Tiny)
			+ "?" + ebo.updateTime.getTime();
	}

	/////////////////////////Create252M3///////////////////////////
	//Saves
	public RestResult<EventEbo> saveFromCreate252M3Sync(EventEbo ebo, Ids ids) {
		// EventEbo.class tells the inherited save which type to map the response to.
		return saveSync(FUNC_CODE, PAGE_ID_Create252M3, "save", ebo, EventEbo.class, ids);
	}

	//////////////////////////////View252M4//////////////////////////
	//Actions
	public RestResult<EventEbo> dwebSuspendEventFromView252M4Sync(EventEbo ebo, Ids ids) {
		// The five View252M4 actions share the page identifier and differ only in which inherited
		// event-state call they make.
		return dwebSuspendEventSync(FUNC_CODE, PAGE_ID_View252M4, ebo, ids);
	}
	public RestResult<EventEbo> resumeEventFromView252M4Sync(EventEbo ebo, Ids ids) {
		return resumeEventSync(FUNC_CODE, PAGE_ID_View252M4, ebo, ids);
	}
	public RestResult<EventEbo> dwebCancelEventFromView252M4Sync(EventEbo ebo, Ids ids) {
		return dwebCancelEventSync(FUNC_CODE, PAGE_ID_View252M4, ebo, ids);
	}
	public RestResult<EventEbo> dwebAbortEventFromView252M4Sync(EventEbo ebo, Ids ids) {
		return dwebAbortEventSync(FUNC_CODE, PAGE_ID_View252M4, ebo, ids);
	}
	public RestResult<EventEbo> closeEventFromView252M4Sync(EventEbo ebo, Ids ids) {
		return closeEventSync(FUNC_CODE, PAGE_ID_View252M4, ebo, ids);
	}

	public String getEventCoverPath4View252M4(EventEbo ebo) {
		// Same scheme as the list thumbnail, but at Small size for the detail view.
		return makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Small)
			+ "?" + ebo.updateTime.getTime();
	}

	//MEMBERs suggest
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateEventUserOidInView252M4(
		String search, SortTypeEnum orderByType, Ids ids) {
		// The suggestion path covers the createEventUserOid field. The search text and sort order
		// go into it, and the result is fetched with a plain GET through the shared client.
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View252M4,
			"createEventUserOid", orderByType, search);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeReference, ids);
	}

	//////////////////////////Update252M13////////////////////////////
	//Saves
	public RestResult<EventEbo> saveFromUpdate252M13Sync(EventEbo pk, Ids ids) {
		// Saves through the Update252M13 page with event name "save", returning the saved
		// EventEbo.
		return saveSync(FUNC_CODE, PAGE_ID_Update252M13, "save", pk, EventEbo.class, ids);
	}

	public RestResult<UploadFileInfo> uploadEventCoverFromUpdate252M13(Uri path, Ids ids){
		return uploadEventCover(path, ids);
	}

	public String getEventCoverPath4Update252M13(EventEbo ebo) {
		return makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Small)
			+ "?" + ebo.updateTime.getTime();
	}

	///////////////////////// Query402M1 ///////////////////////////
	//Creates
	public RestResult<EventEbo> createFromQuery402M1Sync(Ids ids) {
		// Pairs this class's GBS252M function code with the page identifier declared in
		// GBS402MCoreRsc, which is reachable because both classes share a package.
		return createSync(FUNC_CODE, GBS402MCoreRsc.PAGE_ID_Query402M1, "create", ids);
	}

	//////////////Dashboard Menu//////////////
	public RestResult<Page<EventEbo>> execute252MFromMenuSync(EventQueryBean queryBean, Ids ids) {
		// Sends the literal page identifier "Menu" with event name "execute252M" and expects a
		// Page of events back.
		return executeSync(FUNC_CODE, "Menu", "execute252M", queryBean, ids);
	}

	public CallWrapper execute252MFromMenuAsync(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean queryBean, Ids ids) {
		return executeAsync(callback, FUNC_CODE, "Menu", "execute252M", queryBean, ids);
	}
}
