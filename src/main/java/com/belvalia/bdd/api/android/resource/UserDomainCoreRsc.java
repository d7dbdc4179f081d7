/*
 * Client for the user-domain resource, keyed by a pair of ids. It follows the same pattern as the
 * other resource clients here: service code and paths come from Android string resources, and
 * query calls send a UserDomainQueryBean filter through the inherited executeSync or executeAsync,
 * decoding either one entity or a Page of them.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.UserDomainEbo;
import com.belvalia.bdd.api.android.data.UserDomainQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class UserDomainCoreRsc extends SdtRsc<UserDomainEbo, UserDomainQueryBean> {
  public UserDomainCoreRsc(Context context) {
    super(context, UserDomainEbo.class, UserDomainQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing independent of the device locale.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(UserDomainEbo data) {
    // A null entity gives an empty key path.
    if (data == null) {
      return "";
    }

    StringBuilder sb = new StringBuilder();
    // Unlike the user resource, a null id becomes an empty segment rather than 0.
    sb.append(data.uid != null ? data.uid : "").append("/");
    // Both segments are always written, so uid "u1" with a null did gives "u1//" and an entity
    // with both ids null gives "//".
    sb.append(data.did != null ? data.did : "").append("/");
    return sb.toString();
  }

  public RestResult<UserDomainEbo> executeForOneSync(String authToken, String appId,
      String language, UserDomainQueryBean qryfltr, Ids ids) {
    // The Class overload decodes the reply as a single UserDomainEbo.
    return executeSync(authToken, appId, language, qryfltr, UserDomainEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<UserDomainEbo> callback,
      String authToken, String appId, String language, UserDomainQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr, UserDomainEbo.class, ids);
  }

  public RestResult<Page<UserDomainEbo>> executeSync(String authToken, String appId,
      String language, UserDomainQueryBean qryfltr, Ids ids) {
    // TypeReference carries the generic Page<UserDomainEbo> type to Jackson at runtime.
    return executeSync(authToken, appId, language, qryfltr,
        new TypeReference<Page<UserDomainEbo>>() {
        }, ids);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<UserDomainEbo>> callback,
      String authToken, String appId, String language, UserDomainQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr,
        new TypeReference<Page<UserDomainEbo>>() {
        }, ids);
  }

  public RestResult<Page<UserDomainEbo>> querySync(String authToken, String appId,
      String langauge, UserDomainQueryBean qryfltr, Ids ids) {
    // Same request and reply type as executeSync.
    return executeSync(authToken, appId, langauge, qryfltr,
        new TypeReference<Page<UserDomainEbo>>() {
        }, ids);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<UserDomainEbo>> callback,
      String authToken, String appId, String language, UserDomainQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr,
        new TypeReference<Page<UserDomainEbo>>() {
        }, ids);
  }
}
