/*
 * Client resource for localized lonely user notification records, keyed by a numeric localeOid. It
 * binds SdtRsc to LonelyUserNotifL10NEbo and its query bean, and it reads the system code and
 * paths from Android string resources. Its generic execute and query methods forward to inherited
 * overloads. Two further methods look up the parent notifications: a list call filtered by a
 * LonelyUserNotifQueryBean, and a keyword suggest call. Both read the reply as label and value
 * pairs with Integer values.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.LonelyUserNotifL10NEbo;
import com.belvalia.bdd.api.android.data.LonelyUserNotifL10NQueryBean;
import com.belvalia.bdd.api.android.data.LonelyUserNotifQueryBean;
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

public class LonelyUserNotifL10NCoreRsc extends SdtRsc<LonelyUserNotifL10NEbo, LonelyUserNotifL10NQueryBean> {
  public LonelyUserNotifL10NCoreRsc(Context context) {
    super(context, LonelyUserNotifL10NEbo.class, LonelyUserNotifL10NQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercased system code independent of the device's locale.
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
  protected String pkToPath(LonelyUserNotifL10NEbo pk) {
    if (pk == null) {
      return "";
    }

    // A null key gives "", and a null localeOid becomes 0. So localeOid 3 gives "3/", and a null
    // one gives "0/".
    return (pk.localeOid != null ? pk.localeOid : 0) + "/";
  }

  /**
   * Convenience method for executeSync(..., Ids option).
   */
  public RestResult<LonelyUserNotifL10NEbo> executeForOneSync(String method, String path, String sort, LonelyUserNotifL10NQueryBean bean, Ids option) {
    // Target class LonelyUserNotifL10NEbo yields one record instead of a page.
    return executeSync(method, path, sort, bean, LonelyUserNotifL10NEbo.class, option);
  }

  /**
   * Convenience method for executeAsync(..., Ids option).
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<LonelyUserNotifL10NEbo> callback, String method, String path, String sort, LonelyUserNotifL10NQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, LonelyUserNotifL10NEbo.class, option);
  }

  public RestResult<Page<LonelyUserNotifL10NEbo>> executeSync(String method, String path, String sort, LonelyUserNotifL10NQueryBean bean, Ids option) {
    // An anonymous TypeReference is required to carry the generic page type to Jackson.
    return executeSync(method, path, sort, bean, new TypeReference<Page<LonelyUserNotifL10NEbo>>() {}, option);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<LonelyUserNotifL10NEbo>> callback, String method, String path, String sort, LonelyUserNotifL10NQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<LonelyUserNotifL10NEbo>>() {}, option);
  }

  /**
   * Convenience method for querySync(..., Ids option).
   */
  public RestResult<Page<LonelyUserNotifL10NEbo>> querySync(String method, String path, String sort, LonelyUserNotifL10NQueryBean bean, Ids option) {
    // Sends the same request as executeSync with these arguments.
    return executeSync(method, path, sort, bean, new TypeReference<Page<LonelyUserNotifL10NEbo>>() {}, option);
  }

  /**
   * Convenience method for queryAsync(..., Ids option).
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<LonelyUserNotifL10NEbo>> callback, String method, String path, String sort, LonelyUserNotifL10NQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<LonelyUserNotifL10NEbo>>() {}, option);
  }

  /**
   * Convenience methods for fk lookup for notifOid.
   */
  public RestResult<List<LabelValueBean<String,Integer>>> getNotifList(String method, String path, LonelyUserNotifQueryBean bean, SortTypeEnum sortType, Ids option) throws Exception {
    // Delegates to getFkListSync with the fixed "notifs" segment. The filter bean is typed as the
    // parent's query bean, not this class's own. Each pair is typed as a String label with an
    // Integer value, and any exception from the call is passed on to the caller.
    return getFkListSync(method, path, "notifs", bean, sortType, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, option);
  }

  /**
   * Convenience method for fk suggest for notifOid.
   */
  public RestResult<List<LabelValueBean<String,Integer>>> suggestNotifList(String method, String path, SortTypeEnum sortType, String keyword, Ids option) {
    // Reassigns path to a suggest path built from the "notifs" segment, the sort type and the
    // keyword.
    path = makeSuggestPath(method, path, "notifs", sortType, keyword);
    // Unlike the list lookup, this sends a GET straight through the OkHttp client and reads the
    // reply into the same label and value list type.
    return getOkHttpClient().get(path, new TypeReference<List<LabelValueBean<String,Integer>>>() {}, option);
  }
}
