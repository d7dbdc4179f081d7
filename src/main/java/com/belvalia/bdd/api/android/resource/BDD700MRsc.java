/*
 * Adds a multipart profile update on top of the BDD700M calls, sending the user as JSON and,
 * optionally, a file from a Uri.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.cydador.acc.android.data.UserEbo;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.JsonUtil;

public class BDD700MRsc extends BDD700MCoreRsc {

	public BDD700MRsc(Context context) {
		super(context);
	}

	public RestResult<UserEbo> updateUserProfile(UserEbo data, Uri uri, Ids ids) {
		String apiPath = makeRestApiPath(FUNC_CODE, "updateUser");
		// LinkedHashMultimap keeps insertion order, so the JSON "user" part always comes before
		// "uploadFile".
		Multimap<String, Object> args = LinkedHashMultimap.create();
		args.put("user", new JsonUtil<UserEbo>().writeJson(data));

		// With a null uri, only the JSON part is sent.
		if (uri != null) {
			args.put("uploadFile", uri);
		}

		// This call goes through getOkHttpProxy(), not getOkHttpClient() like the other calls, and
		// decodes the reply as UserEbo.
		return getOkHttpProxy().multipartPut(apiPath, args, UserEbo.class, ids);
	}
}
