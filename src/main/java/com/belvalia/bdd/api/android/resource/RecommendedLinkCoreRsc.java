/*
 * Android client for the RecommendedLink REST resource, extending SdtRsc with RecommendedLinkEbo
 * entities and RecommendedLinkQueryBean queries. The configuration overrides take the system code
 * and web paths from string resources, and pkToPath derives the key segment from linkOid. Query
 * methods delegate to the inherited execute calls, and the type argument they pass chooses between
 * a single entity and a Page. getAllRecommendedLinkSync builds an action path with
 * makeResourcePath and calls put without a body, decoding the reply as AllRecommendedLinkData.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.AllRecommendedLinkData;
import com.belvalia.bdd.api.android.data.RecommendedLinkEbo;
import com.belvalia.bdd.api.android.data.RecommendedLinkQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Service level RESTful endpoint for RecommendedLink.
 */
public class RecommendedLinkCoreRsc extends SdtRsc<RecommendedLinkEbo, RecommendedLinkQueryBean> {
  /** Initial setup. */
  public RecommendedLinkCoreRsc(Context context) {
    // Supplies the entity and query bean classes to SdtRsc with the context that later string
    // lookups depend on.
    super(context, RecommendedLinkEbo.class, RecommendedLinkQueryBean.class);
  }

  // ~ Service specific configuration starts ====================================
  @Override protected String getSystemCode() { return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US); }
  @Override protected String getRestDwebPath() { return context.getString(R.string.bdd_rest_dweb_path); }
  /**
   * The service context path is also a string resource, shared with the other resources of this
   * service that read the same key.
   */
  @Override protected String getServiceDwebContextPath() { return context.getString(R.string.bdd_service_dweb_context_path); }

  @Override
  protected String pkToPath(RecommendedLinkEbo ebo) {
    // A null entity produces an empty segment, so no key is appended.
    if (ebo == null) {
      return "";
    }

    // linkOid falls back to 0 when null, and a slash always follows: linkOid 7 gives "7/", a
    // missing linkOid gives "0/".
    return ((ebo.linkOid!=null)?ebo.linkOid:0) + "/";
  }
  // ~ Service specific configuration ends ======================================

  // ~ Generated APIs starts ====================================================
  // ---------- forOne ----------
  public RestResult<RecommendedLinkEbo> executeForOneSync(String userId, String tenantUserId, String sessionId, RecommendedLinkQueryBean qb, Ids tzids) {
    // Passing RecommendedLinkEbo.class asks the inherited call for one decoded entity instead of a
    // page.
    return executeSync(userId, tenantUserId, sessionId, qb, RecommendedLinkEbo.class, tzids);
  }
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<RecommendedLinkEbo> cb, String userId, String tenantUserId, String sessionId, RecommendedLinkQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, RecommendedLinkEbo.class, tzids);
  }

  // ---------- execute ----------
  public RestResult<Page<RecommendedLinkEbo>> executeSync(String userId, String tenantUserId, String sessionId, RecommendedLinkQueryBean qb, Ids tzids) {
    // The TypeReference subclass preserves Page<RecommendedLinkEbo> at runtime for Jackson, which
    // a plain class literal cannot express.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<RecommendedLinkEbo>>() {}, tzids);
  }
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<RecommendedLinkEbo>> cb, String userId, String tenantUserId, String sessionId, RecommendedLinkQueryBean qb, Ids tzids) {
    // The asynchronous form hands the decoded page to cb and returns the CallWrapper for the
    // pending call.
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<RecommendedLinkEbo>>() {}, tzids);
  }

  // ---------- query ----------
  // Aliases to executeSync() and executeAsync()
  public RestResult<Page<RecommendedLinkEbo>> querySync(String userId, String tenantUserId, String sessionId, RecommendedLinkQueryBean qb, Ids tzids) {
    // Same request and page type as executeSync above.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<RecommendedLinkEbo>>() {}, tzids);
  }
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<RecommendedLinkEbo>> cb, String userId, String tenantUserId, String sessionId, RecommendedLinkQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<RecommendedLinkEbo>>() {}, tzids);
  }
  // ~ Generated APIs ends ======================================================

  // ---------- getAllRecommendedLink ----------
  public RestResult<AllRecommendedLinkData> getAllRecommendedLinkSync(String userId, String tenantUserId, Ids tzids) {
    // No entity is given, so the path carries only the action name and no key segment.
    String path = makeResourcePath(userId, tenantUserId, "getAllRecommendedLink");
    // The body is null because this action takes no argument object; the reply is decoded straight
    // into AllRecommendedLinkData.
    return getOkHttpClient().put(path, null, AllRecommendedLinkData.class, tzids);
  }

  // ---------- uploadIcon ----------
  public RestResult<UploadFileInfo> uploadIcon(Uri uri, Ids tzids) {
    throw new UnsupportedOperationException("TBD");
  }

  // ---------- getIconPath ----------
  public String getIconPath(String userId, RecommendedLinkEbo ebo) {
    throw new UnsupportedOperationException("TBD");
  }

  // ---------- downloadIcon ----------
  public File downloadIcon(String userId, RecommendedLinkEbo ebo, Ids tzids) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }

}
