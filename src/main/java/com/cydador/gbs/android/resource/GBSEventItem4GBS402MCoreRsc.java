/*
 * Serves the GBS402M pages that edit event items. Update402M13 saves an item through saveSync and
 * uploads its image through uploadItemImage, both inherited from EventItemRsc. Grid402M10,
 * Grid402M11 and the update page build Small image URLs, keyed by ADOPTED_FUNC_CODE, with an
 * update-time query suffix.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventItemEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;

public class GBSEventItem4GBS402MCoreRsc extends EventItemRsc {
	public static final String FUNC_CODE = "GBS402M";
	public static final String ADOPTED_FUNC_CODE = "EventItem4GBS402M";
	
	protected static final String PAGE_ID_Update402M13 = "Update402M13";
	protected static final String PAGE_ID_Grid402M10 = "Grid402M10";
	protected static final String PAGE_ID_Grid402M11 = "Grid402M11";

	public GBSEventItem4GBS402MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(EventEbo ebo) {
		// A null event returns "". Otherwise the result is eventOidEnc followed by "/", or "0/"
		// when the id is null.
		if (ebo == null) return "";
	
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.eventOidEnc != null ? ebo.eventOidEnc : 0).append("/");
	
		return sb.toString();
	}

	public String getItemImagePath4Grid402M10(EventItemEbo ebo) {
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemImage", ebo, ImageSizeEnum.Small, ebo.getClass());
		return path + "?" + ebo.updateTime.getTime();
	}

	public RestResult<EventItemEbo> saveFromUpdate402M13Sync(
			EventItemEbo ebo,
			Ids ids) {
		// EventItemEbo.class tells saveSync which type to read the saved item back as.
		return saveSync(ADOPTED_FUNC_CODE, PAGE_ID_Update402M13, "save", ebo, EventItemEbo.class, ids);
	}

	public RestResult<UploadFileInfo> uploadItemImageFromUpdate402M13(
			Uri uri,
			Ids ids) {
		// The Ids argument is forwarded so the upload runs under the same request ids as the save.
		return uploadItemImage(uri, ids);
	}

	public String getItemImagePath4Update402M13(EventItemEbo ebo) {
		// Unlike the grid variants, this call uses the overload without the entity class argument.
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemImage", ebo, ImageSizeEnum.Small);
		return path + "?" + ebo.updateTime.getTime();
	}

	public String getItemImagePath4Grid402M11(EventItemEbo ebo) {
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemImage", ebo, ImageSizeEnum.Small, ebo.getClass());
		return path + "?" + ebo.updateTime.getTime();
	}

}
