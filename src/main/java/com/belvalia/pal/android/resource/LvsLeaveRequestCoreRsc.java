/*
 * Connects the generic SdtRsc resource to leave requests. It takes the service name and REST path
 * prefixes from Android string resources and keys each request by leaveReqId. Query methods
 * forward to inherited executeSync or executeAsync overloads, decoding one LvsLeaveRequestEbo or a
 * Page of them. notifyStateChangedSync sends its argument object as the body of a PUT to the
 * notifyStateChanged operation path.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.LvsLeaveRequestEbo;
import com.belvalia.pal.android.data.LvsLeaveRequestNotifyStateChangedArgData;
import com.belvalia.pal.android.data.LvsLeaveRequestQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LvsLeaveRequestCoreRsc extends SdtRsc<LvsLeaveRequestEbo, LvsLeaveRequestQueryBean> {

  public LvsLeaveRequestCoreRsc(Context context) {
    super(context, LvsLeaveRequestEbo.class, LvsLeaveRequestQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing the same under every device locale.
    return context.getString(com.belvalia.pal.R.string.pal_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(com.belvalia.pal.R.string.pal_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(com.belvalia.pal.R.string.pal_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(LvsLeaveRequestEbo ebo) {
    // A null request gives an empty path segment.
    if (ebo == null) {
      return "";
    }

    // Unlike the integer keys of the other resources in this package, leaveReqId is appended as it
    // is, without intValue(). A null key therefore gives just "/" rather than "0/".
    return new StringBuilder()
        .append((ebo.leaveReqId != null ? ebo.leaveReqId : "")).append("/")
        .toString();
  }

  public RestResult<LvsLeaveRequestEbo> executeForOneSync(String sessionId, String locale, String clientId, LvsLeaveRequestQueryBean filter, Ids ids) {
    // The Class argument selects decoding of a single request.
    return executeSync(
        sessionId, locale, clientId, filter, LvsLeaveRequestEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(
      OkHttpApiCallback<LvsLeaveRequestEbo> callback, String sessionId, String locale,
      String clientId, LvsLeaveRequestQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, LvsLeaveRequestEbo.class, ids);
  }


  public RestResult<Page<LvsLeaveRequestEbo>> executeSync(
      String sessionId, String locale, String clientId, LvsLeaveRequestQueryBean filter, Ids ids) {
    // TypeReference preserves the Page<LvsLeaveRequestEbo> type for Jackson at run time.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveRequestEbo>>() {
    }, ids);
  }

  public CallWrapper executeAsync(
      OkHttpApiCallback<Page<LvsLeaveRequestEbo>> callback, String sessionId, String locale,
      String clientId, LvsLeaveRequestQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveRequestEbo>>() {
    }, ids);
  }

  public RestResult<Page<LvsLeaveRequestEbo>> querySync(
      String sessionId, String locale, String clientId, LvsLeaveRequestQueryBean filter, Ids ids) {
    // This makes the same inherited call, with the same arguments, as executeSync above.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveRequestEbo>>() {
    }, ids);
  }

  public CallWrapper queryAsync(
      OkHttpApiCallback<Page<LvsLeaveRequestEbo>> callback, String sessionId, String locale,
      String clientId, LvsLeaveRequestQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveRequestEbo>>() {
    }, ids);
  }

  //<editor-fold defaultstate="collapsed" desc=" notifyStateChanged: ">

  public RestResult<Void> notifyStateChangedSync(String sessionId, String locale, LvsLeaveRequestNotifyStateChangedArgData data, Ids
      ids) {
    final String id = "notifyStateChanged";

    // Only the session, the locale and the operation name form the path, and no request is passed
    // to the path builder here.
    String path = makeResourcePath(sessionId, locale, id);

    // The result is typed RestResult<Void>, so there is no payload to read, only the result.
    RestResult<Void> ret = getOkHttpClient().put(path, data, Void.class, ids);

    return ret;
  }
  //</editor-fold>

}
