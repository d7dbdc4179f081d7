/*
 * Connects the generic SdtRsc resource to history-employee records. Android string resources
 * supply the service name and the REST path prefixes, and each record's empOid becomes its path
 * key. Every public method forwards to an inherited executeSync or executeAsync overload. A Class
 * argument makes that overload decode one HistoryEmployeeEbo, and a Jackson TypeReference makes it
 * decode a Page of them.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.HistoryEmployeeEbo;
import com.belvalia.pal.android.data.HistoryEmployeeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class HistoryEmployeeCoreRsc extends SdtRsc<HistoryEmployeeEbo, HistoryEmployeeQueryBean> {

  public HistoryEmployeeCoreRsc(Context context) {
	    super(context, HistoryEmployeeEbo.class, HistoryEmployeeQueryBean.class);
  }
  
  @Override
  protected String getSystemCode() {
    // Upper-casing with Locale.US gives the same code on every device, including locales with
    // other case rules, such as Turkish, where a lower-case i would otherwise become a dotted
    // capital.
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
  protected String pkToPath(HistoryEmployeeEbo ebo) {
    // A null record yields an empty path segment instead of throwing.
    if (ebo == null) {
      return "";
    }

    // The key is written as its intValue() plus a slash, e.g. empOid 42 gives "42/", while a null
    // empOid falls back to 0 and gives "0/".
    return new StringBuilder()
      .append((ebo.empOid != null ? ebo.empOid.intValue() : 0)).append("/")
      .toString();
  }

  public RestResult<HistoryEmployeeEbo> executeForOneSync(String sessionId, String locale, String clientId, HistoryEmployeeQueryBean filter, Ids ids) {
    // Passing the Class picks the inherited overload that decodes the reply as one record, not a
    // page.
    return executeSync(
        sessionId, locale, clientId, filter, HistoryEmployeeEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(
      OkHttpApiCallback<HistoryEmployeeEbo> callback, String sessionId, String locale,
      String clientId, HistoryEmployeeQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, HistoryEmployeeEbo.class, ids);
  }


  public RestResult<Page<HistoryEmployeeEbo>> executeSync(
                String sessionId, String locale, String clientId, HistoryEmployeeQueryBean filter, Ids ids) {
    // The anonymous TypeReference subclass keeps the full Page<HistoryEmployeeEbo> type at run
    // time for Jackson, which a plain Class object cannot carry because of type erasure.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<HistoryEmployeeEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(
                OkHttpApiCallback<Page<HistoryEmployeeEbo>> callback, String sessionId, String locale,
                String clientId, HistoryEmployeeQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<HistoryEmployeeEbo>>() {}, ids);
  }
  public RestResult<Page<HistoryEmployeeEbo>> querySync(
                String sessionId, String locale, String clientId, HistoryEmployeeQueryBean filter, Ids ids) {
    // This makes the same inherited call, with the same arguments, as executeSync above.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<HistoryEmployeeEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(
                OkHttpApiCallback<Page<HistoryEmployeeEbo>> callback, String sessionId, String locale,
                String clientId, HistoryEmployeeQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<HistoryEmployeeEbo>>() {}, ids);
  }
}
