/*
 * Read-only access to events for the GBS312M function: a paged query from the query screen, a
 * single-record view from the list screen, and download URLs for the event photo. Every call fixes
 * the function code and a page identifier, then uses inherited querySync, queryAsync or viewSync.
 * The image helpers use the "eventPhoto" field rather than the cover, at Tiny size for the list
 * and Small size for the detail view.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

public class GBS312MCoreRsc extends EventRsc {
	/**
	 * Sent as the funcCode argument of every call in this class; ADOPTED_FUNC_CODE holds the same
	 * value.
	 */
	public static final String FUNC_CODE = "GBS312M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
	protected static final String PAGE_ID_Query312M1 = "Query312M1";
	protected static final String PAGE_ID_List312M2 = "List312M2";
	protected static final String PAGE_ID_View312M4 = "View312M4";

	public GBS312MCoreRsc(Context context) {
		super(context);
	}

	/////////////////////////////Query312M1/////////////////////////////
	//Queries
	public RestResult<Page<EventEbo>> queryFromQuery312M1Sync(EventQueryBean queryBean, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query312M1, "query", queryBean, ids);
	}

	public CallWrapper queryFromQuery312M1Async(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean queryBean, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query312M1, "query", queryBean, ids);
	}

	/////////////////// List312M2 ///////////////////
	//Views
	/**
	 * call by List312M2
	 */
	public RestResult<EventEbo> viewFromList312M2Sync(EventEbo pk, Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List312M2, pk, ids);
	}

	//Image download
	public String getEventPhotoPath4List312M2(EventEbo ebo) {
		// The event and its updateTime must be non-null. The appended "?" plus the update time in
		// milliseconds changes the URL whenever the record is updated.
		return makeImageDownloadPath(FUNC_CODE, "eventPhoto", ebo, ImageSizeEnum.Tiny)
			+ "?" + ebo.updateTime.getTime();
	}

	/**
	 * Same photo URL at Small size, for the View312M4 screen, even though no other call here uses
	 * that page constant.
	 */
	public String getEventPhotoPath4View312M4(EventEbo ebo) {
		return makeImageDownloadPath(FUNC_CODE, "eventPhoto", ebo, ImageSizeEnum.Small)
			+ "?" + ebo.updateTime.getTime();
	}
}
