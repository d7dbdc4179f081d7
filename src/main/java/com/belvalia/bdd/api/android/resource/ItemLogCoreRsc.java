/*
 * Client resource for item log records, keyed by a string logUuid. It ties SdtRsc to ItemLogEbo
 * and ItemLogQueryBean, and it takes the system code and both path settings from Android string
 * resources. Every public call passes its arguments unchanged to an inherited executeSync or
 * executeAsync overload. The target type decides whether the reply is read as a single ItemLogEbo
 * or as a Page of them.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.ItemLogEbo;
import com.belvalia.bdd.api.android.data.ItemLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ItemLogCoreRsc extends SdtRsc<ItemLogEbo, ItemLogQueryBean> {
  public ItemLogCoreRsc(Context context) {
    super(context, ItemLogEbo.class, ItemLogQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercasing the same on every device, whatever its default locale's case
    // rules.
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
  protected String pkToPath(ItemLogEbo pk) {
    if (pk == null) {
      return "";
    }

    // A null key gives "", while a null logUuid becomes an empty string followed by a slash,
    // giving "/". A uuid "u1" gives "u1/".
    return (pk.logUuid != null ? pk.logUuid : "") + "/";
  }

  /**
   * Convenience method for executeSync(..., Ids option).
   */
  public RestResult<ItemLogEbo> executeForOneSync(String method, String path, String sort, ItemLogQueryBean bean, Ids option) {
    // The class literal makes this overload return a single entity rather than a page.
    return executeSync(method, path, sort, bean, ItemLogEbo.class, option);
  }

  /**
   * Convenience method for executeAsync(..., Ids option).
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<ItemLogEbo> callback, String method, String path, String sort, ItemLogQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, ItemLogEbo.class, option);
  }

  public RestResult<Page<ItemLogEbo>> executeSync(String method, String path, String sort, ItemLogQueryBean bean, Ids option) {
    // The TypeReference subclass carries the generic Page<ItemLogEbo> type past erasure so Jackson
    // knows the reply's shape.
    return executeSync(method, path, sort, bean, new TypeReference<Page<ItemLogEbo>>() {}, option);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<ItemLogEbo>> callback, String method, String path, String sort, ItemLogQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<ItemLogEbo>>() {}, option);
  }

  /**
   * Convenience method for querySync(..., Ids option).
   */
  public RestResult<Page<ItemLogEbo>> querySync(String method, String path, String sort, ItemLogQueryBean bean, Ids option) {
    // Same call as the five-argument executeSync above, under a query name.
    return executeSync(method, path, sort, bean, new TypeReference<Page<ItemLogEbo>>() {}, option);
  }

  /**
   * Convenience method for queryAsync(..., Ids option).
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<ItemLogEbo>> callback, String method, String path, String sort, ItemLogQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<ItemLogEbo>>() {}, option);
  }
}
