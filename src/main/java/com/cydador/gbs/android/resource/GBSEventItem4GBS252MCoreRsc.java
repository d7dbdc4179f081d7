/*
 * Holds the event-item calls used by the GBS252M grid pages. Their endpoints are keyed by
 * ADOPTED_FUNC_CODE and a page id. Deletes go through deleteSync, inherited from EventItemRsc.
 * Batch creation builds its resource path directly and sends it with PUT. The image-path methods
 * add an update-time query string to the download path.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventItemEbo;
import com.ralvovo.ama.data.BatchArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;

public class GBSEventItem4GBS252MCoreRsc extends EventItemRsc {
	public static final String FUNC_CODE = "GBS252M";
	public static final String ADOPTED_FUNC_CODE = "EventItem4GBS252M";
	
	protected static final String PAGE_ID_Grid252M22 = "Grid252M22";
	protected static final String PAGE_ID_Grid252M5 = "Grid252M5";
	protected static final String PAGE_ID_Grid252M12 = "Grid252M12";

	public GBSEventItem4GBS252MCoreRsc(Context context) {
		super(context);
	}

	/**
	 * A null event gives "". Otherwise the result is the encoded id plus a slash, with "0" used
	 * when eventOidEnc is null; for example, eventOidEnc "x7" gives "x7/".
	 */
	protected String pkToPath(EventEbo ebo) {
		if (ebo == null) return "";
	
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.eventOidEnc != null ? ebo.eventOidEnc : 0).append("/");
	
		return sb.toString();
	}

	public String getItemImagePath4Grid252M5(EventItemEbo ebo) {
		// Passing ebo.getClass() selects the overload that takes the entity class. The result gets
		// the same "?millis" suffix as the other image paths, so updateTime must be non-null.
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemImage", ebo, ImageSizeEnum.Small, ebo.getClass());
		return path + "?" + ebo.updateTime.getTime();
	}

	public RestResult<Object> deleteFromGrid252M12Sync(
			EventItemEbo ebo,
			Ids ids) {
		return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid252M12, "delete", ebo, ids);
	}

	public RestResult<Void> createBbFromGrid252M12Sync(
			BatchArgData<String> ebo,
			Ids ids) {
		String path = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid252M12, "createBb");
		// The BatchArgData is sent as the PUT body. Void.class means no response body is read into
		// a value.
		return getOkHttpClient().put(path, ebo, Void.class, ids);
	}

	public String getItemImagePath4Grid252M12(EventItemEbo ebo) {
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemImage", ebo, ImageSizeEnum.Small, ebo.getClass());
		return path + "?" + ebo.updateTime.getTime();
	}

	public RestResult<Object> deleteFromGrid252M22Sync(
			EventItemEbo ebo,
			Ids ids) {
		// This is the same "delete" action as Grid252M12; only the page id differs, and so does
		// the path sent to the server.
		return deleteSync(ADOPTED_FUNC_CODE, PAGE_ID_Grid252M22, "delete", ebo, ids);
	}

	public RestResult<Void> createBbFromGrid252M22Sync(
			BatchArgData<String> ebo,
			Ids ids) {
		String path = makeResourcePath(ADOPTED_FUNC_CODE, PAGE_ID_Grid252M22, "createBb");
		return getOkHttpClient().put(path, ebo, Void.class, ids);
	}

	public String getItemImagePath4Grid252M22(EventItemEbo ebo) {
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemImage", ebo, ImageSizeEnum.Small, ebo.getClass());
		return path + "?" + ebo.updateTime.getTime();
	}

}
