/*
 * Client for ReplyMaybeUserEbo records that binds the generic SdtRsc calls to that entity and its
 * query bean, with the system code and base paths taken from the shared evt string resources. It
 * offers only the single-result and paged execute and query calls. Each passes the inherited
 * executors a class or TypeReference as the response type.
 */
package com.cydador.evt.android.resource;

import android.content.Context;

import com.cydador.evt.R;
import com.cydador.evt.android.data.ReplyMaybeUserEbo;
import com.cydador.evt.android.data.ReplyMaybeUserQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ReplyMaybeUserCoreRsc
		extends SdtRsc<ReplyMaybeUserEbo, ReplyMaybeUserQueryBean> {
	public ReplyMaybeUserCoreRsc(Context context) {
		super(context, ReplyMaybeUserEbo.class, ReplyMaybeUserQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		return context.getString(R.string.evt_service_name).toUpperCase(Locale.US);
	}

	@Override
	protected String getRestDwebPath() {
		return context.getString(R.string.evt_rest_dweb_path);
	}

	@Override
	protected String getServiceDwebContextPath() {
		return context.getString(R.string.evt_service_dweb_context_path);
	}

	@Override
	protected String pkToPath(ReplyMaybeUserEbo ebo) {
		// The key comes from userOid. A null ebo gives an empty segment, a null userOid gives
		// "0/", and any other value v gives v followed by a slash.
		return ebo == null? "": ((ebo.userOid == null? 0: ebo.userOid) + "/");
	}

	public RestResult<ReplyMaybeUserEbo> executeForOneSync(String funcCode, String pageId,
			String action, ReplyMaybeUserQueryBean queryBean, Ids ids) {
		// Reads one ReplyMaybeUserEbo, instead of a page, from the same kind of request.
		return executeSync(funcCode, pageId, action, queryBean, ReplyMaybeUserEbo.class, ids);
	}

	public CallWrapper executeForOneAsync(OkHttpApiCallback<ReplyMaybeUserEbo> callback,
			String funcCode, String pageId, String action, ReplyMaybeUserQueryBean queryBean, Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, ReplyMaybeUserEbo.class, ids);
	}

	public RestResult<Page<ReplyMaybeUserEbo>> executeSync(
			String funcCode, String pageId, String action, ReplyMaybeUserQueryBean queryBean,
			Ids ids) {
		// The anonymous TypeReference carries the Page<ReplyMaybeUserEbo> type, which a class
		// literal cannot express.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<ReplyMaybeUserEbo>>() {}, ids);
	}
	
	public CallWrapper executeAsync(OkHttpApiCallback<Page<ReplyMaybeUserEbo>> callback,
			String funcCode, String pageId, String action, ReplyMaybeUserQueryBean queryBean,
			Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<ReplyMaybeUserEbo>>() {}, ids);
	}
	
	public RestResult<Page<ReplyMaybeUserEbo>> querySync(String funcCode,
			String pageId, String action, ReplyMaybeUserQueryBean queryBean, Ids ids) {
		// Sends the same request as executeSync, and the async pair below matches executeAsync in
		// the same way.
		return executeSync(funcCode, pageId, action, queryBean, new TypeReference<Page<ReplyMaybeUserEbo>>() {}, ids);
	}
	
	public CallWrapper queryAsync(OkHttpApiCallback<Page<ReplyMaybeUserEbo>> callback,
			String funcCode, String pageId, String action, ReplyMaybeUserQueryBean queryBean, Ids ids) {
		return executeAsync(callback, funcCode, pageId, action, queryBean, new TypeReference<Page<ReplyMaybeUserEbo>>() {}, ids);
	}
}
