/*
 * Builds client calls for function GBS403M, with each screen action mapped onto a call inherited
 * from EventRsc. Query and execute actions each come in two forms. The Sync form blocks and
 * returns a RestResult. The Async form takes an OkHttpApiCallback and returns a CallWrapper. View,
 * member-suggest and image-path methods either block or only build strings. Every call pairs
 * FUNC_CODE with a page id constant or a literal page name, and forwards the Ids argument
 * unchanged.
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

public class GBS403MCoreRsc extends EventRsc {
	/**
	 * FUNC_CODE and ADOPTED_FUNC_CODE hold the same value here, and every method in this class
	 * uses FUNC_CODE.
	 */
	public static final String FUNC_CODE = "GBS403M";
	public static final String ADOPTED_FUNC_CODE = "GBS403M";
	
	protected static final String PAGE_ID_Query403M1 = "Query403M1";
	protected static final String PAGE_ID_View403M3 = "View403M3";
	protected static final String PAGE_ID_List403M2 = "List403M2";
	protected static final String PAGE_ID_Menu000W1 = "Menu000W1";

	public GBS403MCoreRsc(Context context) {
		super(context);
	}

	public RestResult<Page<EventEbo>> queryFromQuery403M1Sync(
			EventQueryBean ebo,
			Ids ids) {
		// This runs the same "query" action as the Async form below, so both forms must keep
		// matching arguments to reach the same endpoint.
		return querySync(FUNC_CODE, PAGE_ID_Query403M1, "query", ebo, ids);
	}

	public CallWrapper queryFromQuery403M1Async(
			OkHttpApiCallback<Page<EventEbo>> callback,
			EventQueryBean ebo,
			Ids ids) {
		return queryAsync(callback, FUNC_CODE, PAGE_ID_Query403M1, "query", ebo, ids);
	}

	public RestResult<EventEbo> viewFromList403M2Sync(
			EventEbo ebo,
			Ids ids) {
		return viewSync(FUNC_CODE, PAGE_ID_List403M2, ebo, ids);
	}

	public String getEventCoverPath4List403M2(EventEbo ebo) {
		// Tiny is the image size for the list page; the view page uses Small.
		String path = makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Tiny);
		// Appending "?" and the update time in milliseconds makes the URL change whenever the
		// event is updated. updateTime must be non-null or getTime() throws.
		return path + "?" + ebo.updateTime.getTime();
	}

	public RestResult<List<LabelValueBean<String,Integer>>> memberSuggest4CreateEventUserOidInList403M2(
			String term, 
			SortTypeEnum sortType,
			Ids ids) {
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_List403M2,
				"createEventUserOid", sortType, term);
		// The anonymous TypeReference subclass keeps the full generic list type at runtime so
		// Jackson can deserialize each LabelValueBean.
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
	}

	public String getEventCoverPath4View403M3(EventEbo ebo) {
		String path = makeImageDownloadPath(FUNC_CODE, "eventCover", ebo, ImageSizeEnum.Small);
		return path + "?" + ebo.updateTime.getTime();
	}

	public RestResult<List<LabelValueBean<String,Integer>>> memberSuggest4CreateEventUserOidInView403M3(
			String term, 
			SortTypeEnum sortType,
			Ids ids) {
		// Same suggest field as the List403M2 variant; only the page id differs.
		String path = makeMemberSuggestPath(FUNC_CODE, PAGE_ID_View403M3,
				"createEventUserOid", sortType, term);
		return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, ids);
	}

	public RestResult<Page<EventEbo>> execute403MFromMenuSync(
			EventQueryBean ebo,
			Ids ids) {
		// Unlike the query calls, the page id here is the literal "Menu" rather than a PAGE_ID
		// constant.
		return executeSync(FUNC_CODE, "Menu", "execute403M", ebo, ids);
	}

	public CallWrapper execute403MFromMenuAsync(
			OkHttpApiCallback<Page<EventEbo>> callback,
			EventQueryBean ebo,
			Ids ids) {
		return executeAsync(callback, FUNC_CODE, "Menu", "execute403M", ebo, ids);
	}

}
