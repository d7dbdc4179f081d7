/*
 * Adds a lookup through the client's retrieveCachedResultSync for the getBddSysUser path and the
 * given Ids, next to the inherited network calls.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.TenantMember;

import org.codehaus.jackson.type.TypeReference;

public class BDD854MRsc extends BDD854MCoreRsc {
	public BDD854MRsc(Context context) {
		super(context);
	}

	public RestResult<TenantMember> getBddSysUserCache(Ids userIds) {
		// Uses the same FUNC_CODE and action as getBddSysUserSync, so both address one endpoint
		// path.
		String path = makeRestApiPath(FUNC_CODE, "getBddSysUser");
		TypeReference<TenantMember> typeRef = new TypeReference<TenantMember>() {};
		return getOkHttpClient().retrieveCachedResultSync(path, null, userIds);
	}
}
