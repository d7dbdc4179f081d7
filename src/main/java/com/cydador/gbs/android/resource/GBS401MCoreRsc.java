/*
 * Event listing for the GBS401M function. It offers a paged query, a Tiny cover thumbnail for list
 * rows, creator suggestions on the list screen and a dashboard menu call. Every method fixes the
 * GBS401M function code and a page identifier before handing off to inherited querySync,
 * queryAsync, executeSync, executeAsync or the shared HTTP client. The List401M2 page identifier
 * is also used by GBS402MCoreRsc to view records.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class GBS401MCoreRsc extends EventRsc {
	/**
	 * Sent as the funcCode argument of every call here; ADOPTED_FUNC_CODE holds the same value.
	 */
	public static final String FUNC_CODE = "GBS401M";
	public static final String ADOPTED_FUNC_CODE = FUNC_CODE;
	protected static final String PAGE_ID_Query401M1 = "Query401M1";
	protected static final String PAGE_ID_List401M2 = "List401M2";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	public GBS401MCoreRsc(Context context) {
		super(context);
	}

	/////////////////////////////Query401M1/////////////////////////////
	//Queries
	public RestResult<Page<EventEbo>> queryFromQuery401M1Sync(EventQueryBean queryBean, Ids ids) {
		return querySync(FUNC_CODE, PAGE_ID_Query401M1, "query", queryBean, ids);
	}

	public CallWrapper queryFromQuery401M1Async(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean queryBean, Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query401M1, "query", queryBean, ids);
	}

	/////////////////// List401M2 ///////////////////
	//Image download
	public String getEventCoverPath4List401M2(EventEbo ebo) {
		// The event and its updateTime must be non-null. The millisecond update time follows "?",
		// so the URL changes after each update.
		return makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Tiny)
			+ "?" + ebo.updateTime.getTime();
	}

	//MEMBERs suggest
	public RestResult<List<LabelValueBean<String, Integer>>> memberSuggest4CreateEventUserOidInList401M2(
		String search, SortTypeEnum orderByType, Ids ids) {
		// Builds the suggestion path for the createEventUserOid field from the search text and
		// sort order, then fetches it with a GET.
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List401M2,
			"createEventUserOid", orderByType, search);
		TypeReference<List<LabelValueBean<String, Integer>>> typeReference = new TypeReference<List<LabelValueBean<String, Integer>>>() {};
		return getOkHttpClient().get(path, typeReference, ids);
	}

	//////////////Dashboard Menu//////////////
	public RestResult<Page<EventEbo>> execute401M2FromMenuSync(EventQueryBean queryBean, Ids ids) {
		// Uses the literal page identifier "Menu" with event name "execute401M2"; the async
		// variant below sends the same values.
		return executeSync(FUNC_CODE, "Menu", "execute401M2", queryBean, ids);
	}

	public CallWrapper execute401M2FromMenuAsync(OkHttpApiCallback<Page<EventEbo>> callback, EventQueryBean queryBean, Ids ids) {
		return executeAsync(callback, FUNC_CODE, "Menu", "execute401M2", queryBean, ids);
	}
}
