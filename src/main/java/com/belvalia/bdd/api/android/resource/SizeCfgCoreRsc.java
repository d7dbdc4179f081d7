/*
 * Android client for the SizeCfg REST resource, built on SdtRsc with SizeCfgEbo entities and
 * SizeCfgQueryBean queries. System code and web paths are read from string resources through the
 * stored context. pkToPath never adds a key segment, whatever entity it is given. The query
 * methods forward to the inherited executeSync and executeAsync. A class token yields one
 * SizeCfgEbo and a TypeReference yields a Page.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.SizeCfgEbo;
import com.belvalia.bdd.api.android.data.SizeCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Service level RESTful endpoint for SizeCfg.
 */
public class SizeCfgCoreRsc extends SdtRsc<SizeCfgEbo, SizeCfgQueryBean> {
  /** Initial setup. */
  public SizeCfgCoreRsc(Context context) {
    // Passes the entity and query bean classes up to SdtRsc together with the context used for the
    // resource lookups.
    super(context, SizeCfgEbo.class, SizeCfgQueryBean.class);
  }

  // ~ Service specific configuration starts ====================================
  @Override protected String getSystemCode() { return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US); }
  @Override protected String getRestDwebPath() { return context.getString(R.string.bdd_rest_dweb_path); }
  @Override protected String getServiceDwebContextPath() { return context.getString(R.string.bdd_service_dweb_context_path); }

  @Override
  protected String pkToPath(SizeCfgEbo ebo) {
    // Every entity, null or not, maps to the empty string, so a path built from a SizeCfg entity
    // never differs by entity.
    return "";
  }
  // ~ Service specific configuration ends ======================================

  // ~ Generated APIs starts ====================================================
  // ---------- forOne ----------
  public RestResult<SizeCfgEbo> executeForOneSync(String userId, String tenantUserId, String sessionId, SizeCfgQueryBean qb, Ids tzids) {
    // The SizeCfgEbo class token makes the inherited call decode a single entity.
    return executeSync(userId, tenantUserId, sessionId, qb, SizeCfgEbo.class, tzids);
  }
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<SizeCfgEbo> cb, String userId, String tenantUserId, String sessionId, SizeCfgQueryBean qb, Ids tzids) {
    // The callback receives the decoded entity; the returned CallWrapper represents the call in
    // flight.
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, SizeCfgEbo.class, tzids);
  }

  // ---------- execute ----------
  public RestResult<Page<SizeCfgEbo>> executeSync(String userId, String tenantUserId, String sessionId, SizeCfgQueryBean qb, Ids tzids) {
    // An anonymous TypeReference is needed because Page<SizeCfgEbo> is generic and a class literal
    // would lose the element type at runtime.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<SizeCfgEbo>>() {}, tzids);
  }
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<SizeCfgEbo>> cb, String userId, String tenantUserId, String sessionId, SizeCfgQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<SizeCfgEbo>>() {}, tzids);
  }

  // ---------- query ----------
  // Aliases to executeSync() and executeAsync()
  public RestResult<Page<SizeCfgEbo>> querySync(String userId, String tenantUserId, String sessionId, SizeCfgQueryBean qb, Ids tzids) {
    // Sends the same request with the same page type as executeSync above.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<SizeCfgEbo>>() {}, tzids);
  }
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<SizeCfgEbo>> cb, String userId, String tenantUserId, String sessionId, SizeCfgQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<SizeCfgEbo>>() {}, tzids);
  }
  // ~ Generated APIs ends ======================================================
}
