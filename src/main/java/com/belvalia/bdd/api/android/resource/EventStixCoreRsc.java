/*
 * Client-side resource for event records keyed by eventId and eventType, which are joined into one
 * path. Single-record and page fetches go through the inherited execute overloads with the shared
 * service name and web paths. One extra endpoint, countEventStix, is called through the client's
 * put method with no body and no result value.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.EventStixEbo;
import com.belvalia.bdd.api.android.data.EventStixQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class EventStixCoreRsc extends SdtRsc<EventStixEbo, EventStixQueryBean> {

  public EventStixCoreRsc(Context context) {
    super(context, EventStixEbo.class, EventStixQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercased code independent of the device locale.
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
  protected String pkToPath(EventStixEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // Both key parts fall back to "". eventId "e1" with eventType "login" gives "e1/login/", a
    // null eventType gives "e1//", and a null record gives "".
    return ((ebo.eventId != null) ? ebo.eventId : "") + "/" + ((ebo.eventType != null) ? ebo.eventType : "") + "/";
  }

  public RestResult<EventStixEbo> executeForOneSync(String path, final String serviceName,
      final String actionName, final EventStixQueryBean queryBean, Ids fetchApis) {
    // Passing the record class selects the single-record overload.
    return executeSync(path, serviceName, actionName, queryBean, EventStixEbo.class, fetchApis);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<EventStixEbo> apiCallback, String path,
      final String serviceName, final String actionName, final EventStixQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, EventStixEbo.class, fetchApis);
  }

  public RestResult<Page<EventStixEbo>> executeSync(String path, final String serviceName,
      final String actionName, final EventStixQueryBean queryBean, Ids fetchApis) {
    // The {} subclass preserves Page<EventStixEbo> for Jackson. The added parameter reaches the
    // inherited overload instead of this method.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<EventStixEbo>>(){}, fetchApis);
  }

  public CallWrapper executeAsync(final OkHttpApiCallback<Page<EventStixEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final EventStixQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<EventStixEbo>>(){}, fetchApis);
  }

  public RestResult<Page<EventStixEbo>> querySync(String path, final String serviceName,
      final String actionName, final EventStixQueryBean queryBean, Ids fetchApis) {
    // Makes the same call as executeSync; only the name differs.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<EventStixEbo>>(){}, fetchApis);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<EventStixEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final EventStixQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<EventStixEbo>>(){}, fetchApis);
  }

  public RestResult<Void> countEventStixSync(String serviceName, String actionName, Ids fetchApis) {
    String resourcePath = makeResourcePath(serviceName, actionName, "countEventStix");

    // Sends a null body and passes Void.class, so no result value is read back.
    return getOkHttpClient().put(resourcePath, null, Void.class, fetchApis);
  }
}
