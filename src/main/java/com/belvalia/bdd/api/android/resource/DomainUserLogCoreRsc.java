/*
 * Client-side resource for user log records, configured with the same service name and web paths
 * as its sibling resources. Reads go through the inherited executeSync and executeAsync overloads
 * and return one record or a page. The two init endpoints are called through the client's put
 * method and expect no result value.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomainUserLogEbo;
import com.belvalia.bdd.api.android.data.DomainUserLogInitTableByDidArgData;
import com.belvalia.bdd.api.android.data.DomainUserLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DomainUserLogCoreRsc extends SdtRsc<DomainUserLogEbo, DomainUserLogQueryBean> {

  public DomainUserLogCoreRsc(Context context) {
    super(context, DomainUserLogEbo.class, DomainUserLogQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Uppercased with Locale.US so the system code does not change with the device locale.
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
  protected String pkToPath(DomainUserLogEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // logOid 7 gives "7/" and a null logOid gives "0/". A null record gives "", so no key segment
    // is added.
    return ((ebo.logOid != null) ? ebo.logOid : 0) + "/";
  }

  public RestResult<DomainUserLogEbo> executeForOneSync(String path, final String serviceName,
      final String actionName, final DomainUserLogQueryBean queryBean, Ids fetchApis) {
    // The class literal, not a TypeReference, picks the overload that reads a single record.
    return executeSync(path, serviceName, actionName, queryBean, DomainUserLogEbo.class, fetchApis);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<DomainUserLogEbo> apiCallback, String path,
      final String serviceName, final String actionName, final DomainUserLogQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, DomainUserLogEbo.class, fetchApis);
  }

  public RestResult<Page<DomainUserLogEbo>> executeSync(String path, final String serviceName,
      final String actionName, final DomainUserLogQueryBean queryBean, Ids fetchApis) {
    // The anonymous TypeReference subclass keeps the Page<DomainUserLogEbo> type available to
    // Jackson. The extra parameter routes this call to the inherited overload, not back into this
    // method.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<DomainUserLogEbo>>(){}, fetchApis);
  }

  public CallWrapper executeAsync(final OkHttpApiCallback<Page<DomainUserLogEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final DomainUserLogQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<DomainUserLogEbo>>(){}, fetchApis);
  }

  public RestResult<Page<DomainUserLogEbo>> querySync(String path, final String serviceName,
      final String actionName, final DomainUserLogQueryBean queryBean, Ids fetchApis) {
    // Makes the same call as executeSync under another name.
    return executeSync(path, serviceName, actionName, queryBean, new TypeReference<Page<DomainUserLogEbo>>(){}, fetchApis);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<DomainUserLogEbo>> apiCallback, String path,
      final String serviceName, final String actionName, final DomainUserLogQueryBean queryBean, Ids fetchApis) {
    return executeAsync(apiCallback, path, serviceName, actionName, queryBean, new TypeReference<Page<DomainUserLogEbo>>(){}, fetchApis);
  }

  public RestResult<Void> initTableSync(String serviceName, String actionName, Ids fetchApis) {
    String resourcePath = makeResourcePath(serviceName, actionName, "initTable");

    // No argument object is sent: the body given to put is null, and Void.class means no result
    // value is expected.
    return getOkHttpClient().put(resourcePath, null, Void.class, fetchApis);
  }

  public RestResult<Void> initTableByDidSync(String serviceName, String actionName, DomainUserLogInitTableByDidArgData args, Ids fetchApis) {
    String resourcePath = makeResourcePath(serviceName, actionName, "initTableByDid");

    // Works like initTableSync, except that the argument object is passed as the body of the put.
    return getOkHttpClient().put(resourcePath, args, Void.class, fetchApis);
  }
}
