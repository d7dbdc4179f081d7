/*
 * Gives Android callers a typed client for domain default records, built on SdtRsc. Its hooks
 * supply the service code, REST path and service context path from string resources, and map a
 * record to a path segment keyed by defOid. The public methods only forward to inherited execute
 * overloads, choosing either one record or a Page of records as the decoded type. Unlike the
 * tenant resource classes, it has no lookup or suggestion methods.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomainDefaultEbo;
import com.belvalia.bdd.api.android.data.DomainDefaultQueryBean;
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
public class DomainDefaultCoreRsc extends SdtRsc<DomainDefaultEbo, DomainDefaultQueryBean> {
  /**
   * Gives the base class the domain default record and query bean types along with the Context
   * used for resource lookups.
   */
  public DomainDefaultCoreRsc(Context context) {
    super(context, DomainDefaultEbo.class, DomainDefaultQueryBean.class);
  }

  /**
   * The service name is upper-cased with Locale.US, giving the same code on every device locale.
   */
  @Override
  protected String getSystemCode() {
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
   * Maps defOid to a key segment: a null record gives "", a null defOid gives "0/", and a defOid
   * of 3 gives "3/".
   */
  @Override
  protected String pkToPath(DomainDefaultEbo pk) {
    if(null == pk)
      return "";
    return "" + (null != pk.defOid ? pk.defOid.intValue() : 0) + "/";
  }

  /**
   * The DomainDefaultEbo class argument selects the inherited overload that yields one record.
   */
  public RestResult<DomainDefaultEbo> executeForOneSync(final String userRole, final String jwtToken, final String contextId, final DomainDefaultQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, DomainDefaultEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainDefaultEbo> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefaultQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, DomainDefaultEbo.class, ids);
  }

  /**
   * A TypeReference is needed here because Page<DomainDefaultEbo> is a parameterized type with no
   * Class literal of its own.
   */
  public RestResult<Page<DomainDefaultEbo>> executeSync(final String userRole, final String jwtToken, final String contextId, final DomainDefaultQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefaultEbo>>(){}, ids);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainDefaultEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefaultQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefaultEbo>>(){}, ids);
  }

  /**
   * querySync sends the same request as executeSync with identical arguments, and queryAsync
   * matches executeAsync.
   */
  public RestResult<Page<DomainDefaultEbo>> querySync(final String userRole, final String jwtToken, final String contextId, final DomainDefaultQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefaultEbo>>(){}, ids);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainDefaultEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefaultQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefaultEbo>>(){}, ids);
  }

}
