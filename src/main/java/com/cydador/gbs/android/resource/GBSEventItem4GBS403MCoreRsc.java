/*
 * Builds item image URLs for grid page Grid403M12 of GBS403M. Each URL is keyed by
 * ADOPTED_FUNC_CODE and suffixed with the item's update time. pkToPath encodes a parent event as
 * "id/".
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.EventItemEbo;
import com.ralvovo.ama.data.ImageSizeEnum;

public class GBSEventItem4GBS403MCoreRsc extends EventItemRsc {
	public static final String FUNC_CODE = "GBS403M";
	public static final String ADOPTED_FUNC_CODE = "EventItem4GBS403M";
	
	protected static final String PAGE_ID_Grid403M12 = "Grid403M12";

	public GBSEventItem4GBS403MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(EventEbo ebo) {
		// A null event gives "", and a null eventOidEnc gives "0/".
		if (ebo == null) return "";
	
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.eventOidEnc != null ? ebo.eventOidEnc : 0).append("/");
	
		return sb.toString();
	}

	public String getItemImagePath4Grid403M12(EventItemEbo ebo) {
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "itemImage", ebo, ImageSizeEnum.Small, ebo.getClass());
		// updateTime must be non-null, since its millisecond value forms the query string.
		return path + "?" + ebo.updateTime.getTime();
	}

}
