/*
 * Client resource for lonely user notification records, keyed by a numeric notifOid. Like the
 * other resources, it binds SdtRsc to its entity and query types, takes settings from Android
 * string resources, and forwards the generic execute and query calls to inherited overloads. It
 * also adds six synchronous actions. Each action first builds a path from the caller's method and
 * path plus a fixed action name through makeResourcePath. It then issues a PUT through the
 * inherited OkHttp client and reads the reply body as a String. Five of these actions send a
 * dedicated argument object as the body; reScheduleSync sends none.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.LonelyUserNotifEbo;
import com.belvalia.bdd.api.android.data.LonelyUserNotifQueryBean;
import com.belvalia.bdd.api.android.data.LonelyUserNotifSendLonelyUserNotifArgData;
import com.belvalia.bdd.api.android.data.LonelyUserNotifSendLonelyUserNotifByNotifTimeArgData;
import com.belvalia.bdd.api.android.data.LonelyUserNotifSendLonelyUserNotifBySendTimeArgData;
import com.belvalia.bdd.api.android.data.LonelyUserNotifSendLonelyUserNotifByTimeZonesArgData;
import com.belvalia.bdd.api.android.data.LonelyUserNotifSendLonelyUserNotifByUidListArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LonelyUserNotifCoreRsc extends SdtRsc<LonelyUserNotifEbo, LonelyUserNotifQueryBean> {
  public LonelyUserNotifCoreRsc(Context context) {
    super(context, LonelyUserNotifEbo.class, LonelyUserNotifQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US makes the uppercase system code identical on every device.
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
  protected String pkToPath(LonelyUserNotifEbo pk) {
    if (pk == null) {
      return "";
    }

    // A null key gives "", and a null notifOid falls back to 0. So notifOid 5 gives "5/", and a
    // null one gives "0/".
    return (pk.notifOid != null ? pk.notifOid : 0) + "/";
  }

  /**
   * Convenience method for executeSync(..., Ids option).
   */
  public RestResult<LonelyUserNotifEbo> executeForOneSync(String method, String path, String sort, LonelyUserNotifQueryBean bean, Ids option) {
    // The entity class literal selects the single-record reply.
    return executeSync(method, path, sort, bean, LonelyUserNotifEbo.class, option);
  }

  /**
   * Convenience method for executeAsync(..., Ids option).
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<LonelyUserNotifEbo> callback, String method, String path, String sort, LonelyUserNotifQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, LonelyUserNotifEbo.class, option);
  }

  public RestResult<Page<LonelyUserNotifEbo>> executeSync(String method, String path, String sort, LonelyUserNotifQueryBean bean, Ids option) {
    // The TypeReference subclass preserves Page<LonelyUserNotifEbo> for Jackson despite erasure.
    return executeSync(method, path, sort, bean, new TypeReference<Page<LonelyUserNotifEbo>>() {}, option);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<LonelyUserNotifEbo>> callback, String method, String path, String sort, LonelyUserNotifQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<LonelyUserNotifEbo>>() {}, option);
  }

  /**
   * Convenience method for querySync(..., Ids option).
   */
  public RestResult<Page<LonelyUserNotifEbo>> querySync(String method, String path, String sort, LonelyUserNotifQueryBean bean, Ids option) {
    // Identical request to executeSync with the same arguments.
    return executeSync(method, path, sort, bean, new TypeReference<Page<LonelyUserNotifEbo>>() {}, option);
  }

  /**
   * Convenience method for queryAsync(..., Ids option).
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<LonelyUserNotifEbo>> callback, String method, String path, String sort, LonelyUserNotifQueryBean bean, Ids option) {
    return executeAsync(callback, method, path, sort, bean, new TypeReference<Page<LonelyUserNotifEbo>>() {}, option);
  }

  public RestResult<String> reScheduleSync(String method, String path, Ids option) {
    // The path parameter is overwritten with the action path, so the caller's value is used only
    // as input to makeResourcePath.
    path = makeResourcePath(method, path, "reSchedule");
    // Passes null as the body, so this action carries no payload. The reply is read as a plain
    // String rather than an entity.
    return getOkHttpClient().put(path, null, String.class, option);
  }

  public RestResult<String> sendLonelyUserNotifSync(String method, String path, LonelyUserNotifSendLonelyUserNotifArgData argData, Ids option) {
    path = makeResourcePath(method, path, "sendLonelyUserNotif");
    // argData becomes the PUT body, and the String reply is returned wrapped in a RestResult.
    return getOkHttpClient().put(path, argData, String.class, option);
  }

  public RestResult<String> sendLonelyUserNotifByUidListSync(String method, String path, LonelyUserNotifSendLonelyUserNotifByUidListArgData argData, Ids option) {
    path = makeResourcePath(method, path, "sendLonelyUserNotifByUidList");
    // Same PUT pattern, with the UID-list argument object as the body.
    return getOkHttpClient().put(path, argData, String.class, option);
  }

  public RestResult<String> sendLonelyUserNotifByTimeZonesSync(String method, String path, LonelyUserNotifSendLonelyUserNotifByTimeZonesArgData argData, Ids option) {
    path = makeResourcePath(method, path, "sendLonelyUserNotifByTimeZones");
    // Same PUT pattern, with the time-zone argument object as the body.
    return getOkHttpClient().put(path, argData, String.class, option);
  }

  public RestResult<String> sendLonelyUserNotifByNotifTimeSync(String method, String path, LonelyUserNotifSendLonelyUserNotifByNotifTimeArgData argData, Ids option) {
    path = makeResourcePath(method, path, "sendLonelyUserNotifByNotifTime");
    // Same PUT pattern, with the notification-time argument object as the body.
    return getOkHttpClient().put(path, argData, String.class, option);
  }

  public RestResult<String> sendLonelyUserNotifBySendTimeSync(String method, String path, LonelyUserNotifSendLonelyUserNotifBySendTimeArgData argData, Ids option) {
    path = makeResourcePath(method, path, "sendLonelyUserNotifBySendTime");
    // Same PUT pattern, with the send-time argument object as the body.
    return getOkHttpClient().put(path, argData, String.class, option);
  }
}
