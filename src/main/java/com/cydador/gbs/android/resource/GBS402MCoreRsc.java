/*
 * Event maintenance for the GBS402M function across query, list, update and view screens, plus a
 * dashboard menu call. Each method fixes the GBS402M function code and a page identifier and
 * delegates to an inherited query, view, update, save or upload call, or to the shared HTTP client
 * for suggestions. Two methods send page identifiers declared by GBS401MCoreRsc and
 * GBS252MCoreRsc, so requests from screens of those functions are tagged with GBS402M. The image
 * helpers build cover URLs at Tiny or Small size, tagged with the record's update time.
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

public class GBS402MCoreRsc extends EventRsc {
	/**
	 * Sent as the funcCode argument of every call here, including calls that use another
	 * function's page identifier; ADOPTED_FUNC_CODE holds the same value.
	 */
	public static final String FUNC_CODE = "GBS402M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
	protected static final String PAGE_ID_Query402M1 = "Query402M1";
	protected static final String PAGE_ID_List402M2 = "List402M2";
	protected static final String PAGE_ID_View402M4 = "View402M4";
	protected static final String PAGE_ID_Update402M3 = "Update402M3";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	public GBS402MCoreRsc(Context context) {
		super(context);
	}

	/////////////////////////////Query402M1/////////////////////////////
	//Queries
	public RestResult<Page<EventEbo>> queryFromQuery402M1Sync(EventQueryBean queryBean, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query402M1, "query", queryBean, ids);
	}

	public CallWrapper queryFromQuery402M1Async(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean queryBean, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query402M1, "query", queryBean, ids);
	}


	/////////////////// List402M2 ///////////////////
	//Views
	/**
	 * call by List402M2;
	 */
	public RestResult<EventEbo> viewFromList402M2Sync(EventEbo pk, Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List402M2, pk, ids);
	}

	/**
	 * Views a record under GBS402M while sending the page identifier that belongs to the GBS401M
	 * list screen.
	 */
	public RestResult<EventEbo> viewFromList401M2Sync(EventEbo pk, Ids ids) {
		return viewSync(FUNC_CODE, GBS401MCoreRsc.PAGE_ID_List401M2, pk, ids);
	}

	//Saves
	/**
	 * call by List402M2
	 */
	public RestResult<EventEbo> updateFromList402M2Sync(EventEbo pk, Ids ids) {
		// Updates through the List402M2 page with event name "update", returning the resulting
		// EventEbo.
		return updateSync(FUNC_CODE, PAGE_ID_List402M2, "update", pk, ids);
	}

	//Image download
	/**
	 * call by List402M2
	 */
	public String getEventCoverPath4List402M2(EventEbo ebo) {
		// The event and its updateTime must be non-null. The millisecond update time after "?"
		// changes the URL on every update, e.g. 1000 gives "?1000".
		return makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Tiny) 
			+ "?" + ebo.updateTime.getTime();
	}

	//MEMBERs suggest
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateEventUserOidInList402M2(
		String search, SortTypeEnum orderByType, Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List402M2, 
			"createEventUserOid", orderByType, search);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeReference, ids);
	}

	////////////////////////// Update402M3 //////////////////////////
	//Save
	public RestResult<EventEbo> saveFromUpdate402M3Sync(EventEbo pk, Ids ids) {
		// EventEbo.class sets the response type for the inherited save.
		return saveSync(FUNC_CODE, PAGE_ID_Update402M3, "save", pk, EventEbo.class, ids);
	}

	////////////////////// Transit in //////////
	public RestResult<EventEbo> updateFromView252M4Sync(EventEbo pk, Ids ids) {
		// Uses the GBS252M view screen's page identifier with this class's GBS402M function code.
		return updateSync(FUNC_CODE, GBS252MCoreRsc.PAGE_ID_View252M4, "update", pk, ids);
	}

	//Uploads
	public RestResult<UploadFileInfo> uploadEventCoverFromUpdate402M3(Uri path, Ids ids){
		// No function or page code is passed, so this makes the same upload call as the GBS252M
		// upload wrappers.
		return uploadEventCover(path , ids);
	}

	//Image download
	public String getEventCoverPath4Update402M3(EventEbo ebo) {
		return makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Small)
			+ "?" + ebo.updateTime.getTime();
	}

	//MEMBERs suggest
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateEventUserOidInUpdate402M3(
		String search, SortTypeEnum orderByType, Ids ids) {
		// Same suggestion request as on the list screen, but tagged with the Update402M3 page.
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_Update402M3, 
			"createEventUserOid", orderByType, search);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeReference, ids);
	}

	////////////////////////////// View402M4///////////////////////////////
	public RestResult<EventEbo> updateFromView402M4Sync(EventEbo pk, Ids ids) {
		// Same update call as the list and transit versions, tagged with the View402M4 page.
		return updateSync(FUNC_CODE, PAGE_ID_View402M4, "update", pk, ids);
	}

	//Image download
	public String getEventCoverPath4View402M4(EventEbo ebo) {
		return makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Small)
			+ "?" + ebo.updateTime.getTime();
	}

	//MEMBERs suggest
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateEventUserOidInView402M4(
		String search, SortTypeEnum orderByType, Ids ids) {
		// Suggests values for createEventUserOid from the search text and sort order; the response
		// is mapped to label/value pairs.
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View402M4, 
			"createEventUserOid", orderByType, search);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeReference, ids);
	}

	//////////////Dashboard Menu//////////////
	public RestResult<Page<EventEbo>> execute402MFromMenuSync(EventQueryBean queryBean, Ids ids) {
		// Uses the literal page identifier "Menu" with event name "execute402M", and expects a
		// Page of events back.
		return executeSync(FUNC_CODE, "Menu", "execute402M", queryBean, ids);
	}

	public CallWrapper execute402MFromMenuAsync(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean queryBean, Ids ids) {
		return executeAsync(callback, FUNC_CODE, "Menu", "execute402M", queryBean, ids);
	}
}
