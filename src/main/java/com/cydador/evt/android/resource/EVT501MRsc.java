/*
 * Adds a GET that fetches one event by item ID under EVT501M's event/iid path.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

import com.cydador.evt.android.data.EventEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;

public class EVT501MRsc extends EVT501MCoreRsc {
	public EVT501MRsc(Context context) {
		super(context);
	}

	public RestResult<EventEbo> getDetailByItemId(String itemId, Ids ids) {
		return getOkHttpClient().get(makeResourcePath(FUNC_CODE, null, "event/iid") + itemIdPKPath(itemId), EventEbo.class, ids);
	}
	
	private String itemIdPKPath(String itemId) {
		// A null ID adds no segment, while "42" becomes "42/".
		return itemId == null? "": (itemId + "/");
	}
}
