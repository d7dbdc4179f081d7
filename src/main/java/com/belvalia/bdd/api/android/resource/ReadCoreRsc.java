/*
 * Android client for the Read REST resource, layered on SdtRsc with ReadEbo entities and
 * ReadQueryBean queries. The configuration overrides read the system code and web paths from
 * string resources. pkToPath uses the string readUuid as the key segment. Every query method
 * forwards to the inherited executeSync or executeAsync. The argument passed there decides the
 * result shape: a single ReadEbo or a Page of them.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ReadEbo;
import com.belvalia.bdd.api.android.data.ReadQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Service specific RESTful endpoint for Read.
 */
public class ReadCoreRsc extends SdtRsc<ReadEbo, ReadQueryBean> {

  /** Initial setup. */
  public ReadCoreRsc(Context context) {
    // Hands the entity and query bean classes to SdtRsc along with the context used for the string
    // lookups.
    super(context, ReadEbo.class, ReadQueryBean.class);
  }

  // ~ Service specific configuration starts ====================================
  @Override protected String getSystemCode() { return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US); }
  @Override protected String getRestDwebPath() { return context.getString(R.string.bdd_rest_dweb_path); }
  @Override protected String getServiceDwebContextPath() { return context.getString(R.string.bdd_service_dweb_context_path); }

  @Override
  protected String pkToPath(ReadEbo ebo) {
    // A null entity maps to an empty segment so no key is added.
    if (ebo == null) {
      return "";
    }

    // A null readUuid becomes an empty string, so the segment is just "/"; a readUuid of "abc"
    // gives "abc/". Unlike the numeric keys of the other resources, there is no 0 fallback.
    return ((ebo.readUuid!=null)?ebo.readUuid:"") + "/";
  }
  // ~ Service specific configuration ends ======================================

  // ---------- forOne ----------
  public RestResult<ReadEbo> executeForOneSync(String userId, String tenantUserId, String sessionId, ReadQueryBean qb, Ids tzids) {
    // The ReadEbo class token makes the inherited call decode one entity rather than a page.
    return executeSync(userId, tenantUserId, sessionId, qb, ReadEbo.class, tzids);
  }
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<ReadEbo> cb, String userId, String tenantUserId, String sessionId, ReadQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, ReadEbo.class, tzids);
  }

  // ---------- execute ----------
  public RestResult<Page<ReadEbo>> executeSync(String userId, String tenantUserId, String sessionId, ReadQueryBean qb, Ids tzids) {
    // The anonymous TypeReference captures Page<ReadEbo> so Jackson can rebuild the generic page
    // at runtime.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<ReadEbo>>() {}, tzids);
  }
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<ReadEbo>> cb, String userId, String tenantUserId, String sessionId, ReadQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<ReadEbo>>() {}, tzids);
  }

  // ---------- query ----------
  // Aliases to executeSync() and executeAsync()
  public RestResult<Page<ReadEbo>> querySync(String userId, String tenantUserId, String sessionId, ReadQueryBean qb, Ids tzids) {
    // Issues the same request as executeSync above with an identical page type.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<ReadEbo>>() {}, tzids);
  }
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<ReadEbo>> cb, String userId, String tenantUserId, String sessionId, ReadQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<ReadEbo>>() {}, tzids);
  }
}
