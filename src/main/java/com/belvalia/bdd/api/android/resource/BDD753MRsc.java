/*
 * Adds multipart uploads on top of the inherited JSON endpoints. Each method puts an argument
 * object, as the text from JsonUtil.writeJson, and an optional file Uri into an ordered multimap.
 * It then sends the map through the proxy's multipart call under FUNC_CODE.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.android.data.BizInfoEbo;
import com.belvalia.bdd.api.android.data.DomainCreateDomainArgData;
import com.belvalia.bdd.api.android.data.JoinedDomainData;
import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.util.JsonUtil;

public class BDD753MRsc extends BDD753MCoreRsc {
	public BDD753MRsc(final Context context) {
		super(context);
	}
	/**
	 * 建立domain
	 * @param createDomainArgData
	 * @param uri
	 * @param ids
	 */
	public RestResult<JoinedDomainData> createDomain(final DomainCreateDomainArgData createDomainArgData, final Uri uri, Ids ids) {
		// LinkedHashMultimap keeps insertion order, so the JSON entry comes before the file entry
		// when the map is iterated.
		final Multimap<String,Object> multiMap = LinkedHashMultimap.create();
		multiMap.put("domainData", new JsonUtil<DomainCreateDomainArgData>().writeJson(createDomainArgData));
		// With a null uri only the domainData entry is sent, so a domain can be created without a
		// file.
		if(uri != null) {
			multiMap.put("uploadFile", uri);
		}
		// Goes through getOkHttpProxy, not getOkHttpClient, and as a PUT with a multipart body.
		return getOkHttpProxy().multipartPut(
				makeRestApiPath(FUNC_CODE, "createDomain"),
				multiMap,
				JoinedDomainData.class,
				ids);
	}

	/**
	 * 建立/更新資訊
	 * @param bizInfo
	 * @param uri
	 * @param ids
	 */
	public RestResult<Void> upsertBizInfo(final BizInfoEbo bizInfo, final Uri uri, Ids ids) {
		// Uses the same upsertBizInfo path as the inherited JSON calls, but sends the data under
		// the key bizInfo as a multipart POST through the proxy.
		final Multimap<String,Object> multiMap = LinkedHashMultimap.create();
		multiMap.put("bizInfo", new JsonUtil<BizInfoEbo>().writeJson(bizInfo));
		if(uri != null) {
			multiMap.put("uploadFile", uri);
		}
		return getOkHttpProxy().multipartPost(
				makeRestApiPath(FUNC_CODE, "upsertBizInfo"),
				multiMap,
				Void.class,
				ids);
	}
}
