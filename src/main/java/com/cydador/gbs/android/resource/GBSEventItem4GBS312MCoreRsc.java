/*
 * Lists the items of one event for page List312M7 and builds tiny photo URLs for them. The list
 * path joins FUNC_CODE with the page id, a "/reverse/fk/eventItems/" segment and the event key
 * from pkToPath. Photo paths are keyed by ADOPTED_FUNC_CODE instead.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventItemEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class GBSEventItem4GBS312MCoreRsc extends EventItemRsc {
	public static final String FUNC_CODE = "GBS312M";
	public static final String ADOPTED_FUNC_CODE = "EventItem4GBS312M";
	
	protected static final String PAGE_ID_List312M7 = "List312M7";

	public GBSEventItem4GBS312MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(EventEbo ebo) {
		// A null event yields an empty key, leaving the list path ending in "eventItems/".
		if (ebo == null) return "";
	
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.eventOidEnc != null ? ebo.eventOidEnc : 0).append("/");
	
		return sb.toString();
	}

	public RestResult<List<EventItemEbo>> listEventItem4List312M7Sync(
			EventEbo ebo,
			Ids ids) {
		String path = pkToPath(ebo);
	
		TypeReference<List<EventItemEbo>> typeRef = new TypeReference<List<EventItemEbo>>() {};
		// For example, eventOidEnc "x7" gives "List312M7/reverse/fk/eventItems/x7/" under function
		// GBS312M. A null eventOidEnc puts "0/" in that position.
		String pagePath = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List312M7 + "/reverse/fk/eventItems/" + path);
		RestResult<List<EventItemEbo>> rv = getOkHttpClient().get(pagePath, typeRef, ids);
	
		return rv;
	}

	public String getItemPhotoPath4List312M7(EventItemEbo ebo) {
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemPhoto", ebo, ImageSizeEnum.Tiny, ebo.getClass());
		// The "?" plus update-time suffix changes the URL after each item update; updateTime must
		// be non-null.
		return path + "?" + ebo.updateTime.getTime();
	}

}
