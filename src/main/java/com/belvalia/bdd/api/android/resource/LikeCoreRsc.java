/*
 * Client resource for like records, keyed by a string likeUuid. It plugs LikeEbo and LikeQueryBean
 * into SdtRsc and supplies the service name and the REST and context paths from Android string
 * resources. The remaining methods are thin forwards to inherited executeSync and executeAsync
 * overloads. They differ only in whether the reply is typed as one LikeEbo or as a Page of them.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.LikeEbo;
import com.belvalia.bdd.api.android.data.LikeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LikeCoreRsc extends SdtRsc<LikeEbo, LikeQueryBean> {
  public LikeCoreRsc(Context context) {
    super(context, LikeEbo.class, LikeQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Uppercasing under Locale.US avoids locale-dependent letters in the system code.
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
  protected String pkToPath(LikeEbo pk) {
    if (pk == null) {
      return "";
    }

    // A null key yields "", and a null likeUuid yields "/". A uuid "k7" yields "k7/".
    return (pk.likeUuid != null ? pk.likeUuid : "") + "/";
  }

  /**
   * Convenience method for executeSync(..., Ids option).
   */
  public RestResult<LikeEbo> executeForOneSync(String method, String path, String sort, LikeQueryBean bean, Ids option) {
    // Reading into LikeEbo.class gives a single-record result.
    return executeSync(method, path, sort, bean, LikeEbo.class, option);
  }

  /**
   * Convenience method for executeAsync(..., Ids option).
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<LikeEbo> callback, String method, String path, String sort, LikeQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, LikeEbo.class, option);
  }

  public RestResult<Page<LikeEbo>> executeSync(String method, String path, String sort, LikeQueryBean bean, Ids option) {
    // An anonymous TypeReference is needed because Page<LikeEbo> is a generic type that has no
    // class literal.
    return executeSync(method, path, sort, bean, new TypeReference<Page<LikeEbo>>() {}, option);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<LikeEbo>> callback, String method, String path, String sort, LikeQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<LikeEbo>>() {}, option);
  }

  /**
   * Convenience method for querySync(..., Ids option).
   */
  public RestResult<Page<LikeEbo>> querySync(String method, String path, String sort, LikeQueryBean bean, Ids option) {
    // Same request as executeSync with these arguments.
    return executeSync(method, path, sort, bean, new TypeReference<Page<LikeEbo>>() {}, option);
  }

  /**
   * Convenience method for queryAsync(..., Ids option).
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<LikeEbo>> callback, String method, String path, String sort, LikeQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<LikeEbo>>() {}, option);
  }
}
