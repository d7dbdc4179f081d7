/*
 * Android client for the PendingMbr REST resource, built on SdtRsc with PendingMbrEbo as the
 * entity type and PendingMbrQueryBean as the query type. The configuration overrides read the
 * system code and both web paths from string resources held by the context. pkToPath turns an
 * entity's dataOid into a path segment. Query methods delegate to the inherited executeSync and
 * executeAsync, and the type they pass decides whether one entity or a Page comes back. The two
 * process actions build a named action path with makeResourcePath and send their argument object
 * through the client's put.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.PendingMbrEbo;
import com.belvalia.bdd.api.android.data.PendingMbrProcessByDidArgData;
import com.belvalia.bdd.api.android.data.PendingMbrProcessByReqOidArgData;
import com.belvalia.bdd.api.android.data.PendingMbrQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Service level RESTful endpoint for PendingMbr.
 */
public class PendingMbrCoreRsc extends SdtRsc<PendingMbrEbo, PendingMbrQueryBean> {
  /** Initial setup. */
  public PendingMbrCoreRsc(Context context) {
    // Passes the entity and query bean classes up to SdtRsc, together with the context that the
    // resource lookups below read from.
    super(context, PendingMbrEbo.class, PendingMbrQueryBean.class);
  }

  // ~ Service specific configuration starts ====================================
  @Override protected String getSystemCode() { return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US); }
  /**
   * Both web paths come from string resources, so they can change per build without touching this
   * class.
   */
  @Override protected String getRestDwebPath() { return context.getString(R.string.bdd_rest_dweb_path); }
  @Override protected String getServiceDwebContextPath() { return context.getString(R.string.bdd_service_dweb_context_path); }

  @Override
  protected String pkToPath(PendingMbrEbo ebo) {
    // A null entity yields an empty segment instead of dereferencing null below.
    if (ebo == null) {
      return "";
    }

    // A missing dataOid falls back to 0, and the trailing slash is always appended: an entity with
    // dataOid 42 gives "42/", one without a dataOid gives "0/".
    return ((ebo.dataOid!=null)?ebo.dataOid:0) + "/";
  }
  // ~ Service specific configuration ends ======================================

  // ~ Generated APIs starts ====================================================
  // ---------- forOne ----------
  public RestResult<PendingMbrEbo> executeForOneSync(String userId, String tenantUserId, String sessionId, PendingMbrQueryBean qb, Ids tzids) {
    // Passing the entity class instead of a page type makes the inherited call decode a single
    // PendingMbrEbo.
    return executeSync(userId, tenantUserId, sessionId, qb, PendingMbrEbo.class, tzids);
  }
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<PendingMbrEbo> cb, String userId, String tenantUserId, String sessionId, PendingMbrQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, PendingMbrEbo.class, tzids);
  }

  // ---------- execute ----------
  public RestResult<Page<PendingMbrEbo>> executeSync(String userId, String tenantUserId, String sessionId, PendingMbrQueryBean qb, Ids tzids) {
    // The anonymous TypeReference subclass keeps the generic Page<PendingMbrEbo> type at runtime,
    // so Jackson can decode the paged list.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<PendingMbrEbo>>() {}, tzids);
  }
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<PendingMbrEbo>> cb, String userId, String tenantUserId, String sessionId, PendingMbrQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<PendingMbrEbo>>() {}, tzids);
  }

  // ---------- query ----------
  // Aliases to executeSync() and executeAsync()
  public RestResult<Page<PendingMbrEbo>> querySync(String userId, String tenantUserId, String sessionId, PendingMbrQueryBean qb, Ids tzids) {
    // Sends the same request with the same page type as executeSync above.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<PendingMbrEbo>>() {}, tzids);
  }
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<PendingMbrEbo>> cb, String userId, String tenantUserId, String sessionId, PendingMbrQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<PendingMbrEbo>>() {}, tzids);
  }
  // ~ Generated APIs ends ======================================================

  // ---------- processByDid ----------
  public RestResult<Void> processByDidSync(String userId, String tenantUserId, PendingMbrProcessByDidArgData argData, Ids tzids) {
    // No entity is given here, so pkToPath adds nothing and the action name alone picks the server
    // operation.
    String path = makeResourcePath(userId, tenantUserId, "processByDid");
    // argData becomes the request body, and Void.class tells the client to expect no decoded
    // payload.
    return getOkHttpClient().put(path, argData, Void.class, tzids);
  }

  // ---------- processByReqOid ----------
  public RestResult<Void> processByReqOidSync(String userId, String tenantUserId, PendingMbrProcessByReqOidArgData argData, Ids tzids) {
    // Same pattern as processByDid; only the action name and the argument type differ.
    String path = makeResourcePath(userId, tenantUserId, "processByReqOid");
    return getOkHttpClient().put(path, argData, Void.class, tzids);
  }

}
