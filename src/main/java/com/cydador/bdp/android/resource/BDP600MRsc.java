/*
 * Extends the BDP600M client with a blocking menu execute call and an item-id lookup that replaces
 * the normal list view request when a poll carries itemId.
 */
package com.cydador.bdp.android.resource;

import android.content.Context;

import com.cydador.bdp.android.data.PollEbo;
import com.cydador.bdp.android.data.PollQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;

public class BDP600MRsc extends BDP600MCoreRsc {

	public BDP600MRsc(Context context) {
		super(context);
	}

	public RestResult<Page<PollEbo>> execute600MFromMenuSync(PollQueryBean pollSearch, Ids ids) {
		return executeSync(FUNC_CODE, PAGE_ID_Query600M1, "query", pollSearch, ids);
	}

	/**
	 * override viewFromList600M2Sync(), if PollEbo.itemId is not null, then other
	 * type of path shall be created for view
	 */
	@Override
	public RestResult<PollEbo> viewFromList600M2Sync(PollEbo poll, Ids ids) {
		if (poll.itemId != null) {

			// For itemId 9 the path is the resource path for "poll/iid" followed by "9/";
			// makeResourcePath receives a null page id.
			String resolvedPath = makeResourcePath(FUNC_CODE, null, "poll/iid") + itemIdPKPath(poll);

			return getOkHttpClient().get(resolvedPath, PollEbo.class, ids);
		} else {
			return super.viewFromList600M2Sync(poll, ids);
		}
	}

	/**
	 * Returns "" when the poll or its itemId is null.
	 */
	private String itemIdPKPath(PollEbo arg) {
		if (arg != null && arg.itemId != null) {
			return arg.itemId + "/";
		} else {
			return "";
		}
	}
}
