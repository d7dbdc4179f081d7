/*
 * Client-side REST resource for buddy requests, built on SdtRsc with BuddyReqEbo as the entity
 * type and BuddyReqQueryBean as the query type. The three overridden getters read string resources
 * from the stored context to supply the system code and web paths. pkToPath turns an entity's
 * reqOid into a path segment. Query methods delegate to the inherited execute calls with a target
 * result type. Each action method builds a path with makeResourcePath from session, tenant and
 * action name, then sends one PUT through the shared OkHttp client and decodes the reply into the
 * type it names.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.BuddyEbo;
import com.belvalia.bdd.api.android.data.BuddyQueryBean;
import com.belvalia.bdd.api.android.data.BuddyReqAcceptByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddArgData;
import com.belvalia.bdd.api.android.data.BuddyReqAddBuddyByLinkArgData;
import com.belvalia.bdd.api.android.data.BuddyReqCancelArgData;
import com.belvalia.bdd.api.android.data.BuddyReqCancelByReqCodeArgData;
import com.belvalia.bdd.api.android.data.BuddyReqEbo;
import com.belvalia.bdd.api.android.data.BuddyReqForceAddBuddyArgData;
import com.belvalia.bdd.api.android.data.BuddyReqGetBuddyReqArgData;
import com.belvalia.bdd.api.android.data.BuddyReqGetProcessingReqByArgData;
import com.belvalia.bdd.api.android.data.BuddyReqQueryBean;
import com.belvalia.bdd.api.android.data.BuddyReqRejectAndBlockArgData;
import com.belvalia.bdd.api.android.data.BuddyReqRejectArgData;
import com.belvalia.bdd.api.android.data.BuddyReqRejectByReqCodeArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class BuddyReqCoreRsc extends SdtRsc<BuddyReqEbo, BuddyReqQueryBean> {

	/**
	 * Hands SdtRsc the context that the overridden getters read, along with the entity and query
	 * classes.
	 */
	public BuddyReqCoreRsc(Context context) {
		super(context, BuddyReqEbo.class, BuddyReqQueryBean.class);
	}

	@Override
	protected String getSystemCode() {
		// Locale.US keeps the upper-casing independent of the device locale, so a name containing
		// "i" is not turned into a dotted or dotless variant under a Turkish locale.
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
  protected String pkToPath(BuddyReqEbo ebo) {
		// A null entity yields an empty string; otherwise the reqOid's int value is followed by a
		// slash, so reqOid 42 gives "42/" and a null reqOid gives "0/".
		return ebo == null ? "" : (new StringBuilder()).append(ebo.reqOid != null ? ebo.reqOid.intValue() : 0).append("/").toString();
	}

	/**
	 * Same query inputs as the paged variant, but uses the class-literal overload of executeSync
	 * so the reply is decoded as a single BuddyReqEbo.
	 */
	public RestResult<BuddyReqEbo> executeForOneSync(final String sessionId, final String tenantId, final String userId, final BuddyReqQueryBean queryBean, Ids ids){
		return executeSync(sessionId, tenantId, userId, queryBean, BuddyReqEbo.class, ids);
	}
	
	/**
	 * Asynchronous twin of executeForOneSync: the decoded BuddyReqEbo is delivered to callback,
	 * which is typed OkHttpApiCallback<BuddyReqEbo>.
	 */
	public CallWrapper executeForOneAsync(final OkHttpApiCallback<BuddyReqEbo> callback, final String sessionId, final String tenantId, final String userId, final BuddyReqQueryBean queryBean, Ids ids){
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, BuddyReqEbo.class, ids);
	}

	public RestResult<Page<BuddyReqEbo>> executeSync(final String sessionId, final String tenantId, final String userId, final BuddyReqQueryBean queryBean, Ids ids) {
		// The empty anonymous TypeReference subclass records Page<BuddyReqEbo> together with its
		// type argument, which a class literal cannot carry, so Jackson can decode the page's
		// element type.
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddyReqEbo>>() {}, ids);
	}

	public CallWrapper executeAsync(final OkHttpApiCallback<Page<BuddyReqEbo>> callback, final String sessionId, final String tenantId, final String userId, final BuddyReqQueryBean queryBean, Ids ids) {
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddyReqEbo>>() {}, ids);
	}

	/**
	 * Sends exactly what executeSync sends, with the same arguments and the same Page result type.
	 */
	public RestResult<Page<BuddyReqEbo>> querySync(final String sessionId, final String tenantId, final String userId, final BuddyReqQueryBean queryBean, Ids ids) {
		return executeSync(sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddyReqEbo>>() {}, ids);
	}

	public CallWrapper queryAsync(final OkHttpApiCallback<Page<BuddyReqEbo>> callback, final String sessionId, final String tenantId, final String userId, final BuddyReqQueryBean queryBean, Ids ids) {
		return executeAsync(callback, sessionId, tenantId, userId, queryBean, new TypeReference<Page<BuddyReqEbo>>() {}, ids);
	}

	/**
	 * The path carries only the session, the tenant and the action name. The request details
	 * travel in argData as the PUT body, and the reply is decoded as a BuddyReqEbo.
	 */
	public RestResult<BuddyReqEbo> addSync(final String sessionId, final String tenantId, final BuddyReqAddArgData argData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "add");
		return getOkHttpClient().put(resPath, argData, BuddyReqEbo.class, ids);
	}

	public RestResult<BuddyReqEbo> addBuddyByLinkSync(final String sessionId, final String tenantId, final BuddyReqAddBuddyByLinkArgData addBuddyByLinkArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "addBuddyByLink");
		return getOkHttpClient().put(resPath, addBuddyByLinkArgData, BuddyReqEbo.class, ids);
	}

  /**
   * Unlike the neighbouring actions, the reply is decoded as a BuddyEbo rather than a BuddyReqEbo.
   */
  public RestResult<BuddyEbo> forceAddBuddySync(final String sessionId, final String tenantId, final BuddyReqForceAddBuddyArgData forceAddBuddyArgData, Ids ids) {
    final String resPath = makeResourcePath(sessionId, tenantId, "forceAddBuddy");
    return getOkHttpClient().put(resPath, forceAddBuddyArgData, BuddyEbo.class, ids);
  }

	public RestResult<BuddyReqEbo> getBuddyReqSync(final String sessionId, final String tenantId, final BuddyReqGetBuddyReqArgData getBuddyReqArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "getBuddyReq");
		return getOkHttpClient().put(resPath, getBuddyReqArgData, BuddyReqEbo.class, ids);
	}

	/**
	 * The result type is Void, so the returned RestResult holds no entity.
	 */
	public RestResult<Void> rejectAndBlockSync(final String sessionId, final String tenantId, final BuddyReqRejectAndBlockArgData rejectAndBlockArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "rejectAndBlock");
		return getOkHttpClient().put(resPath, rejectAndBlockArgData, Void.class, ids);
	}

	public RestResult<BuddyReqEbo> getProcessingReqBySync(final String sessionId, final String tenantId, final BuddyReqGetProcessingReqByArgData getProcessingReqByArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "getProcessingReqBy");
		return getOkHttpClient().put(resPath, getProcessingReqByArgData, BuddyReqEbo.class, ids);
	}

	public RestResult<Void> processExpiredSync(final String sessionId, final String tenantId, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "processExpired");
		// There is no argument data: null is passed as the PUT body, so the request names only the
		// action, session and tenant.
		return getOkHttpClient().put(resPath, null, Void.class, ids);
	}

	/**
	 * buddyReq goes both into path building, through the four-argument makeResourcePath, and into
	 * the PUT body, so a null buddyReq reaches both.
	 */
	public RestResult<BuddyReqEbo> expireSync(final String sessionId, final String tenantId, BuddyReqEbo buddyReq, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "expire", buddyReq);
		return getOkHttpClient().put(resPath, buddyReq, BuddyReqEbo.class, ids);
	}

	/**
	 * Decodes into BuddyEbo, as forceAddBuddySync does. The ReqCode variants take only argument
	 * data, while cancel, reject and expire also take the request entity.
	 */
	public RestResult<BuddyEbo> acceptByReqCodeSync(final String sessionId, final String tenantId, final BuddyReqAcceptByReqCodeArgData acceptByReqCodeArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "acceptByReqCode");
		return getOkHttpClient().put(resPath, acceptByReqCodeArgData, BuddyEbo.class, ids);
	}

	public RestResult<Void> cancelByReqCodeSync(final String sessionId, final String tenantId, final BuddyReqCancelByReqCodeArgData cancelByReqCodeArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "cancelByReqCode");
		return getOkHttpClient().put(resPath, cancelByReqCodeArgData, Void.class, ids);
	}

	/**
	 * Here the entity goes only to makeResourcePath, and the body is cancelArgData rather than
	 * buddyReq; rejectSync below follows the same shape.
	 */
	public RestResult<BuddyReqEbo> cancelSync(final String sessionId, final String tenantId, BuddyReqEbo buddyReq, BuddyReqCancelArgData cancelArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "cancel", buddyReq);
		return getOkHttpClient().put(resPath, cancelArgData, BuddyReqEbo.class, ids);
	}

	public RestResult<Void> rejectByReqCodeSync(final String sessionId, final String tenantId, final BuddyReqRejectByReqCodeArgData rejectByReqCodeArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "rejectByReqCode");
		return getOkHttpClient().put(resPath, rejectByReqCodeArgData, Void.class, ids);
	}

	public RestResult<BuddyReqEbo> rejectSync(final String sessionId, final String tenantId, BuddyReqEbo buddyReq, BuddyReqRejectArgData rejectArgData, Ids ids) {
		final String resPath = makeResourcePath(sessionId, tenantId, "reject", buddyReq);
		return getOkHttpClient().put(resPath, rejectArgData, BuddyReqEbo.class, ids);
	}

   public RestResult<List<LabelValueBean<String, Integer>>> getBuddyList(final String sessionId, final String tenantId, final BuddyQueryBean queryBean,
      final SortTypeEnum defaultSort, Ids ids) throws Exception {
    // The empty anonymous subclass keeps the full List<LabelValueBean<String, Integer>> type,
    // including its nested arguments, for decoding.
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    // Delegates to the inherited getFkListSync under the "buddys" key with queryBean and
    // defaultSort. The declared throws Exception passes any checked failure on to the caller.
    return getFkListSync(sessionId, tenantId, "buddys", queryBean, defaultSort, typeRef, ids);
  }

    public RestResult<List<LabelValueBean<String, Integer>>> suggestBuddyList(final String sessionId, final String tenantId, final SortTypeEnum defaultSort, final String query, Ids ids) {
    // The path comes from makeSuggestPath, built from the sort and the free-text query. Unlike the
    // other calls, the request is a GET with no body.
    final String resPath = makeSuggestPath(sessionId, tenantId, "buddys", defaultSort, query);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>() {
    };
    return getOkHttpClient().get(resPath, typeRef, ids);
  }

}
