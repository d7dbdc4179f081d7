/*
 * Client resource for invite link track records. It binds the generic SdtRsc base to the
 * InviteLinkTrackEbo entity and the InviteLinkTrackQueryBean query type, reads the service name
 * and path settings from Android string resources, and turns a record's key into a path segment.
 * Its public methods add no logic of their own: each forwards to an inherited executeSync or
 * executeAsync overload, choosing whether the reply is read as one entity or as a Page of
 * entities.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.InviteLinkTrackEbo;
import com.belvalia.bdd.api.android.data.InviteLinkTrackQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class InviteLinkTrackCoreRsc extends SdtRsc<InviteLinkTrackEbo, InviteLinkTrackQueryBean> {
  public InviteLinkTrackCoreRsc(Context context) {
    super(context, InviteLinkTrackEbo.class, InviteLinkTrackQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Uppercases with Locale.US so the result does not depend on the device locale; under Turkish
    // case rules, for example, the letter i would not map to a plain capital I.
    return context.getString(com.belvalia.bdd.api.R.string.bdd_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(com.belvalia.bdd.api.R.string.bdd_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(com.belvalia.bdd.api.R.string.bdd_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(InviteLinkTrackEbo pk) {
    if (pk == null) {
      return "";
    }

    // A null key gives an empty path, and a null logOid falls back to 0. So logOid 42 gives "42/",
    // and a null logOid gives "0/".
    return (pk.logOid != null ? pk.logOid : 0) + "/";
  }

  /**
   * Convenience method for executeSync(..., Ids option).
   */
  public RestResult<InviteLinkTrackEbo> executeForOneSync(String method, String path, String sort, InviteLinkTrackQueryBean bean, Ids option) {
    // Passing the entity class as the target type reads the reply as a single InviteLinkTrackEbo
    // instead of a page.
    return executeSync(method, path, sort, bean, InviteLinkTrackEbo.class, option);
  }

  /**
   * Convenience method for executeAsync(..., Ids option).
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<InviteLinkTrackEbo> callback, String method, String path, String sort, InviteLinkTrackQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, InviteLinkTrackEbo.class, option);
  }

  public RestResult<Page<InviteLinkTrackEbo>> executeSync(String method, String path, String sort, InviteLinkTrackQueryBean bean, Ids option) {
    // The anonymous TypeReference subclass keeps the full generic type Page<InviteLinkTrackEbo>,
    // which a class literal cannot express, so Jackson can map the reply into a page.
    return executeSync(method, path, sort, bean, new TypeReference<Page<InviteLinkTrackEbo>>() {}, option);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<InviteLinkTrackEbo>> callback, String method, String path, String sort, InviteLinkTrackQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<InviteLinkTrackEbo>>() {}, option);
  }

  /**
   * Convenience method for querySync(..., Ids option).
   */
  public RestResult<Page<InviteLinkTrackEbo>> querySync(String method, String path, String sort, InviteLinkTrackQueryBean bean, Ids option) {
    // Sends exactly the same call as executeSync with these arguments; only the name differs.
    return executeSync(method, path, sort, bean, new TypeReference<Page<InviteLinkTrackEbo>>() {}, option);
  }

  /**
   * Convenience method for queryAsync(..., Ids option).
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<InviteLinkTrackEbo>> callback, String method, String path, String sort, InviteLinkTrackQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<InviteLinkTrackEbo>>() {}, option);
  }
}
