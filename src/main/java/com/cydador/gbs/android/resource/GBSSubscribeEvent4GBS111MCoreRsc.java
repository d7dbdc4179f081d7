/*
 * Lists a user's event subscriptions for page List111M13 of GBS111M and builds tiny photo URLs for
 * the subscribed events. The list path is keyed by FUNC_CODE plus a userOid segment from pkToPath.
 * The photo path is keyed by ADOPTED_FUNC_CODE and the subscription entity. Its cache suffix,
 * though, comes from the separate event argument.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.AccUserEbo;
import com.cydador.gbs.android.data.EventEbo;
import com.cydador.gbs.android.data.SubscribeEventEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class GBSSubscribeEvent4GBS111MCoreRsc extends SubscribeEventRsc {
	public static final String FUNC_CODE = "GBS111M";
	public static final String ADOPTED_FUNC_CODE = "SubscribeEvent4GBS111M";
	
	protected static final String PAGE_ID_List111M13 = "List111M13";

	public GBSSubscribeEvent4GBS111MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(AccUserEbo ebo) {
		// A null user gives "", and a null userOid gives "0/".
		if (ebo == null) return "";
	
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.userOid != null ? ebo.userOid : 0).append("/");
	
		return sb.toString();
	}

	public RestResult<List<SubscribeEventEbo>> listSubscribeEvent4List111M13Sync(
			AccUserEbo ebo,
			Ids ids) {
		String path = pkToPath(ebo);
	
		TypeReference<List<SubscribeEventEbo>> typeRef = new TypeReference<List<SubscribeEventEbo>>() {};
		// For example, userOid 42 gives "List111M13/reverse/fk/subscribeEvents/42/".
		String pagePath = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List111M13 + "/reverse/fk/subscribeEvents/" + path);
		RestResult<List<SubscribeEventEbo>> rv = getOkHttpClient().get(pagePath, typeRef, ids);
	
		return rv;
	}

	public String getEventEventPhotoPath4List111M13(SubscribeEventEbo ebo, EventEbo eventEbo) {
		// The dotted field name "eventEbo.eventPhoto" addresses the photo of the event nested in
		// the subscription.
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "eventEbo.eventPhoto", ebo, ImageSizeEnum.Tiny, ebo.getClass());
		// The query suffix is taken from eventEbo rather than ebo, so eventEbo and its updateTime
		// must both be non-null.
		return path + "?" + eventEbo.updateTime.getTime();
	}

}
