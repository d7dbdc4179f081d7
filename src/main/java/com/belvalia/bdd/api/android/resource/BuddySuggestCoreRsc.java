/*
 * Client-side REST resource for buddy suggestions, built on SdtRsc with BuddySuggestEbo and
 * BuddySuggestQueryBean. It reads its system code and web paths from the context's string
 * resources, the same ones the buddy request resource uses. It maps an entity's suggestOid to a
 * path segment. Query methods pass a result type to the inherited execute calls, and the three
 * action methods each issue one PUT on a path built by makeResourcePath.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddySuggestBuildConnectionArgData;
import com.belvalia.bdd.api.android.data.BuddySuggestEbo;
import com.belvalia.bdd.api.android.data.BuddySuggestMyBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddySuggestQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BuddySuggestCoreRsc extends SdtRsc<BuddySuggestEbo, BuddySuggestQueryBean> {

	public BuddySuggestCoreRsc(Context context) {
		super(context, BuddySuggestEbo.class, BuddySuggestQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Upper-cased with Locale.US so the result is the same on every device locale.
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
	}
	
	@Override
	protected String getRestDwebPath(){
		return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
	}
	
	@Override
	protected String getServiceDwebContextPath(){
		return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(BuddySuggestEbo ebo) {
		// A null entity gives ""; otherwise suggestOid's int value plus a slash, so suggestOid 7
		// gives "7/" and a null suggestOid gives "0/".
		return ebo == null ? "" : (new StringBuilder()).append(ebo.suggestOid != null ? ebo.suggestOid.intValue() : 0).append("/").toString();
	}

	public RestResult<BuddySuggestEbo> executeForOneSync(final String sessionId, final String tenantId, final String userId, final BuddySuggestQueryBean queryBean, Ids ids){
		// Single-entity form: the class literal makes the reply decode as one BuddySuggestEbo
		// instead of a Page.
		return executeSync(sessionId, tenantId, userId, queryBean, BuddySuggestEbo.class, ids);
	}
	
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<BuddySuggestEbo> callback, final String sessionId, final String tenantId, final String userId, final BuddySuggestQueryBean queryBean, Ids ids){
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, BuddySuggestEbo.class, ids);
	}

	public RestResult<Page<BuddySuggestEbo>> executeSync(final String sessionId, final String tenantId, final String userId, final BuddySuggestQueryBean queryBean, Ids ids) {
		// An anonymous TypeReference is needed because Page<BuddySuggestEbo> keeps its element
		// type only through a subclass's generic signature.
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddySuggestEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<BuddySuggestEbo>> callback, final String sessionId, final String tenantId, final String userId, final BuddySuggestQueryBean queryBean, Ids ids) {
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddySuggestEbo>>() {}, ids);
	}

	public RestResult<Page<BuddySuggestEbo>> querySync(final String sessionId, final String tenantId, final String userId, final BuddySuggestQueryBean queryBean, Ids ids) {
		// Identical request to executeSync, with the same result type.
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddySuggestEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<BuddySuggestEbo>> callback, final String sessionId, final String tenantId, final String userId, final BuddySuggestQueryBean queryBean, Ids ids) {
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddySuggestEbo>>() {}, ids);
	}

	/**
	 * The entity is both handed to path building and sent whole as the PUT body, and the reply is
	 * decoded back into a BuddySuggestEbo.
	 */
	public RestResult<BuddySuggestEbo> delSuggestedSync(final String sessionId, final String tenantId, BuddySuggestEbo entity, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "delSuggested", entity);
		return getOkHttpClient().put(resPath, entity, BuddySuggestEbo.class, ids);
	}

	/**
	 * Takes only argument data with no entity, and the Void result carries no decoded entity.
	 */
	public RestResult<Void> buildConnectionSync(final String sessionId, final String tenantId, final BuddySuggestBuildConnectionArgData buildConnectionArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "buildConnection");
		return getOkHttpClient().put(resPath, buildConnectionArgData, Void.class, ids);
	}

	/**
	 * Unlike delSuggestedSync, the entity goes only into path building, while the body is
	 * myBuddyArgData.
	 */
	public RestResult<BuddySuggestEbo> myBuddySync(final String sessionId, final String tenantId, BuddySuggestEbo entity, final BuddySuggestMyBuddyArgData myBuddyArgData,
			Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "myBuddy", entity);
		return getOkHttpClient().put(resPath, myBuddyArgData, BuddySuggestEbo.class, ids);
	}
}
