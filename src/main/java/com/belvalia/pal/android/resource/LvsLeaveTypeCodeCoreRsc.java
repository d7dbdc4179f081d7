/*
 * Connects the generic SdtRsc resource to leave type codes. Android string resources supply the
 * service name and REST path prefixes, and leaveOid forms each code's path key. All public methods
 * forward to inherited executeSync or executeAsync overloads. They pass a Class to get one
 * LvsLeaveTypeCodeEbo, or a Jackson TypeReference to get a Page of them. The async variants hand
 * the callback on and return the CallWrapper given back by the base class.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.LvsLeaveTypeCodeEbo;
import com.belvalia.pal.android.data.LvsLeaveTypeCodeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LvsLeaveTypeCodeCoreRsc extends SdtRsc<LvsLeaveTypeCodeEbo, LvsLeaveTypeCodeQueryBean> {

  public LvsLeaveTypeCodeCoreRsc(Context context) {
	    super(context, LvsLeaveTypeCodeEbo.class, LvsLeaveTypeCodeQueryBean.class);
  }
  
  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-cased service name independent of the device locale.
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
  protected String pkToPath(LvsLeaveTypeCodeEbo ebo) {
    // A null code gives an empty path segment.
    if (ebo == null) {
      return "";
    }

    // For example, leaveOid 3 gives "3/", and a null leaveOid falls back to 0 and gives "0/".
    return new StringBuilder()
      .append((ebo.leaveOid != null ? ebo.leaveOid.intValue() : 0)).append("/")
      .toString();
  }

  public RestResult<LvsLeaveTypeCodeEbo> executeForOneSync(String sessionId, String locale, String clientId, LvsLeaveTypeCodeQueryBean filter, Ids ids) {
    // The Class argument selects decoding of one LvsLeaveTypeCodeEbo rather than a page.
    return executeSync(
        sessionId, locale, clientId, filter, LvsLeaveTypeCodeEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(
      OkHttpApiCallback<LvsLeaveTypeCodeEbo> callback, String sessionId, String locale,
      String clientId, LvsLeaveTypeCodeQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, LvsLeaveTypeCodeEbo.class, ids);
  }


  public RestResult<Page<LvsLeaveTypeCodeEbo>> executeSync(
                String sessionId, String locale, String clientId, LvsLeaveTypeCodeQueryBean filter, Ids ids) {
    // TypeReference keeps Page<LvsLeaveTypeCodeEbo> intact for Jackson despite type erasure.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveTypeCodeEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(
                OkHttpApiCallback<Page<LvsLeaveTypeCodeEbo>> callback, String sessionId, String locale,
                String clientId, LvsLeaveTypeCodeQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveTypeCodeEbo>>() {}, ids);
  }
  public RestResult<Page<LvsLeaveTypeCodeEbo>> querySync(
                String sessionId, String locale, String clientId, LvsLeaveTypeCodeQueryBean filter, Ids ids) {
    // This makes the same inherited call, with the same arguments, as executeSync above.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveTypeCodeEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(
                OkHttpApiCallback<Page<LvsLeaveTypeCodeEbo>> callback, String sessionId, String locale,
                String clientId, LvsLeaveTypeCodeQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<LvsLeaveTypeCodeEbo>>() {}, ids);
  }
}
