/*
 * Gives Android callers a typed client for domain initial notification records on top of SdtRsc,
 * plus a set of named server actions. Its hooks take the service code and paths from string
 * resources and key records by notifOid. The execute and query methods forward to inherited
 * overloads for a single record or a Page. Each action method builds a resource path from the
 * role, context and an action name with makeResourcePath, then sends a synchronous PUT through the
 * base class's OkHttp client. The send and reschedule actions decode a String reply, while the
 * localization actions decode a Boolean.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomainInitNotifDeleteDomainInitNDayNotifL10NArgData;
import com.belvalia.bdd.api.android.data.DomainInitNotifDeleteDomainInitNotifL10NArgData;
import com.belvalia.bdd.api.android.data.DomainInitNotifEbo;
import com.belvalia.bdd.api.android.data.DomainInitNotifForceUpdateDomainInitNotifL10NArgData;
import com.belvalia.bdd.api.android.data.DomainInitNotifQueryBean;
import com.belvalia.bdd.api.android.data.DomainInitNotifSendOneManDomainNotifArgData;
import com.belvalia.bdd.api.android.data.DomainInitNotifSendOneManDomainNotifByNotifTimeArgData;
import com.belvalia.bdd.api.android.data.DomainInitNotifSendOneManDomainNotifBySendTimeArgData;
import com.belvalia.bdd.api.android.data.DomainInitNotifSendOneManDomainNotifByTimeZonesArgData;
import com.belvalia.bdd.api.android.data.DomainInitNotifUpsertDomainInitNDayNotifL10NArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Provides the capability to invoke business services,
 * including standard SDT services if applicable.
 */
public class DomainInitNotifCoreRsc extends SdtRsc<DomainInitNotifEbo, DomainInitNotifQueryBean> {
  /**
   * Ties the base class to DomainInitNotifEbo and DomainInitNotifQueryBean. Every inherited
   * execute call below decodes into these types.
   */
  public DomainInitNotifCoreRsc(Context context) {
    super(context, DomainInitNotifEbo.class, DomainInitNotifQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-cased service code independent of the device's default locale.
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

  /**
   * Keys the record by notifOid: a null record gives "", a null notifOid gives "0/", and a
   * notifOid of 15 gives "15/".
   */
  @Override
  protected String pkToPath(DomainInitNotifEbo pk) {
    if(null == pk)
      return "";
    return "" + (null != pk.notifOid ? pk.notifOid.intValue() : 0) + "/";
  }

  /**
   * Passing DomainInitNotifEbo.class makes the inherited call return a single notification record.
   */
  public RestResult<DomainInitNotifEbo> executeForOneSync(final String userRole, final String jwtToken, final String contextId, final DomainInitNotifQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, DomainInitNotifEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainInitNotifEbo> callback, final String userRole, final String jwtToken, final String contextId, final DomainInitNotifQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, DomainInitNotifEbo.class, ids);
  }

  /**
   * The anonymous TypeReference keeps Page<DomainInitNotifEbo> available at runtime so the paged
   * response can be decoded.
   */
  public RestResult<Page<DomainInitNotifEbo>> executeSync(final String userRole, final String jwtToken, final String contextId, final DomainInitNotifQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainInitNotifEbo>>(){}, ids);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainInitNotifEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainInitNotifQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainInitNotifEbo>>(){}, ids);
  }

  /**
   * Same request and arguments as executeSync, and queryAsync mirrors executeAsync in the same
   * way.
   */
  public RestResult<Page<DomainInitNotifEbo>> querySync(final String userRole, final String jwtToken, final String contextId, final DomainInitNotifQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainInitNotifEbo>>(){}, ids);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainInitNotifEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainInitNotifQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainInitNotifEbo>>(){}, ids);
  }

  /**
   * Sends a PUT with a null body to the "reSchedule" action and decodes the reply as a String.
   * Like the other action methods, it takes no jwtToken and has no asynchronous form here.
   */
  public RestResult<String> reScheduleSync(String userRole, String contextId, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "reSchedule");
    return getOkHttpClient().put(path, null, String.class, ids);
  }

  /**
   * PUTs the argument object as the request body to the "sendOneManDomainNotif" action and returns
   * the server's String reply wrapped in a RestResult.
   */
  public RestResult<String> sendOneManDomainNotifSync(String userRole, String contextId, DomainInitNotifSendOneManDomainNotifArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "sendOneManDomainNotif");
    return getOkHttpClient().put(path, arg, String.class, ids);
  }

  /**
   * The three variants below differ from the plain send only in their action name and argument
   * type. The time-zone, notification-time and send-time selections travel inside each argument
   * object.
   */
  public RestResult<String> sendOneManDomainNotifByTimeZonesSync(String userRole, String contextId, DomainInitNotifSendOneManDomainNotifByTimeZonesArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "sendOneManDomainNotifByTimeZones");
    return getOkHttpClient().put(path, arg, String.class, ids);
  }

  public RestResult<String> sendOneManDomainNotifByNotifTimeSync(String userRole, String contextId, DomainInitNotifSendOneManDomainNotifByNotifTimeArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "sendOneManDomainNotifByNotifTime");
    return getOkHttpClient().put(path, arg, String.class, ids);
  }

  public RestResult<String> sendOneManDomainNotifBySendTimeSync(String userRole, String contextId, DomainInitNotifSendOneManDomainNotifBySendTimeArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "sendOneManDomainNotifBySendTime");
    return getOkHttpClient().put(path, arg, String.class, ids);
  }

  /**
   * The four localization actions follow one pattern: a PUT of the argument to the named action,
   * with the reply decoded as a Boolean instead of a String.
   */
  public RestResult<Boolean> deleteDomainInitNotifL10NSync(String userRole, String contextId, DomainInitNotifDeleteDomainInitNotifL10NArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "deleteDomainInitNotifL10N");
    return getOkHttpClient().put(path, arg, Boolean.class, ids);
  }

  /**
   * Targets the "forceUpdateDomainInitNotifL10N" action and decodes its Boolean reply the same way
   * as the delete action above.
   */
  public RestResult<Boolean> forceUpdateDomainInitNotifL10NSync(String userRole, String contextId, DomainInitNotifForceUpdateDomainInitNotifL10NArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "forceUpdateDomainInitNotifL10N");
    return getOkHttpClient().put(path, arg, Boolean.class, ids);
  }

  /**
   * Upsert counterpart for the N-day notification localization, posted as a PUT to
   * "upsertDomainInitNDayNotifL10N" with a Boolean result.
   */
  public RestResult<Boolean> upsertDomainInitNDayNotifL10NSync(String userRole, String contextId, DomainInitNotifUpsertDomainInitNDayNotifL10NArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "upsertDomainInitNDayNotifL10N");
    return getOkHttpClient().put(path, arg, Boolean.class, ids);
  }

  /**
   * Deletes an N-day notification localization through the "deleteDomainInitNDayNotifL10N" action,
   * again as a PUT whose body is the argument object.
   */
  public RestResult<Boolean> deleteDomainInitNDayNotifL10NSync(String userRole, String contextId, DomainInitNotifDeleteDomainInitNDayNotifL10NArgData arg, Ids ids) {
    String path = makeResourcePath(userRole, contextId, "deleteDomainInitNDayNotifL10N");
    return getOkHttpClient().put(path, arg, Boolean.class, ids);
  }

}
