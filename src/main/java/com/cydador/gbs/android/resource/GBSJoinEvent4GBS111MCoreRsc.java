/*
 * Lists the events a user has joined, for page List111M11 of GBS111M, and builds tiny photo URLs
 * for them. The list path combines FUNC_CODE, the page id, "/reverse/fk/joinEvents/" and a user
 * key. Unlike the event-keyed classes, that key comes from pkToPath reading AccUserEbo.userOid.
 */
package com.cydador.gbs.android.resource;

import android.content.Context;

import com.cydador.gbs.android.data.AccUserEbo;
import com.cydador.gbs.android.data.JoinEventEbo;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.ImageSizeEnum;
import com.ralvovo.ama.data.RestResult;

import java.util.List;

import org.codehaus.jackson.type.TypeReference;

public class GBSJoinEvent4GBS111MCoreRsc extends JoinEventRsc {
	public static final String FUNC_CODE = "GBS111M";
	public static final String ADOPTED_FUNC_CODE = "JoinEvent4GBS111M";
	
	protected static final String PAGE_ID_List111M11 = "List111M11";

	public GBSJoinEvent4GBS111MCoreRsc(Context context) {
		super(context);
	}

	protected String pkToPath(AccUserEbo ebo) {
		// A null user gives "". A null userOid gives "0/"; for example, userOid 42 gives "42/".
		if (ebo == null) return "";
	
		StringBuilder sb = new StringBuilder();
		sb.append(ebo.userOid != null ? ebo.userOid : 0).append("/");
	
		return sb.toString();
	}

	public RestResult<List<JoinEventEbo>> listJoinEvent4List111M11Sync(
			AccUserEbo ebo,
			Ids ids) {
		String path = pkToPath(ebo);
	
		TypeReference<List<JoinEventEbo>> typeRef = new TypeReference<List<JoinEventEbo>>() {};
		// With userOid 42 this becomes "List111M11/reverse/fk/joinEvents/42/" under GBS111M.
		String pagePath = makeAbsoluteFunctionPath(FUNC_CODE, PAGE_ID_List111M11 + "/reverse/fk/joinEvents/" + path);
		RestResult<List<JoinEventEbo>> rv = getOkHttpClient().get(pagePath, typeRef, ids);
	
		return rv;
	}

	public String getEventPhotoPath4List111M11(JoinEventEbo ebo) {
		String path = makeImageDownloadPath(ADOPTED_FUNC_CODE, "eventPhoto", ebo, ImageSizeEnum.Tiny, ebo.getClass());
		// The suffix changes whenever updateTime changes, and a null updateTime throws.
		return path + "?" + ebo.updateTime.getTime();
	}

}
