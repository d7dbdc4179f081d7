/*
 * Gives Android callers a typed client for localized tenant definition records on top of SdtRsc.
 * The service name and both paths come from the same string resources the other resource classes
 * use, so every one of them addresses the same service. The record key comes from dataOid. Execute
 * and query calls forward to inherited overloads that return either one record or a Page of
 * records. Tenant label/value lists can be fetched by query bean or by keyword suggestion.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomainDefTntL10NEbo;
import com.belvalia.bdd.api.android.data.DomainDefTntL10NQueryBean;
import com.belvalia.bdd.api.android.data.DomainDefTntQueryBean;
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

/**
 * Provides the capability to invoke business services,
 * including standard SDT services if applicable.
 */
public class DomainDefTntL10NCoreRsc extends SdtRsc<DomainDefTntL10NEbo, DomainDefTntL10NQueryBean> {
  /**
   * Registers DomainDefTntL10NEbo and DomainDefTntL10NQueryBean with the base class. These generic
   * types fix what the inherited calls accept and decode.
   */
  public DomainDefTntL10NCoreRsc(Context context) {
    super(context, DomainDefTntL10NEbo.class, DomainDefTntL10NQueryBean.class);
  }

  /**
   * Uses Locale.US so the upper-cased service code stays identical on devices whose default locale
   * has different casing rules.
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
   * Keys the record by dataOid rather than a tenant id: a null record gives "", a null dataOid
   * gives "0/", and a dataOid of 7 gives "7/".
   */
  @Override
  protected String pkToPath(DomainDefTntL10NEbo pk) {
    if(null == pk)
      return "";
    return "" + (null != pk.dataOid ? pk.dataOid.intValue() : 0) + "/";
  }

  /**
   * Supplying the record class makes the inherited call decode a single DomainDefTntL10NEbo, not a
   * page.
   */
  public RestResult<DomainDefTntL10NEbo> executeForOneSync(final String userRole, final String jwtToken, final String contextId, final DomainDefTntL10NQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, DomainDefTntL10NEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainDefTntL10NEbo> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefTntL10NQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, DomainDefTntL10NEbo.class, ids);
  }

  /**
   * The TypeReference carries Page<DomainDefTntL10NEbo> through to Jackson intact, because erasure
   * would otherwise drop the element type.
   */
  public RestResult<Page<DomainDefTntL10NEbo>> executeSync(final String userRole, final String jwtToken, final String contextId, final DomainDefTntL10NQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntL10NEbo>>(){}, ids);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainDefTntL10NEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefTntL10NQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntL10NEbo>>(){}, ids);
  }

  /**
   * Issues exactly the call that executeSync issues, and queryAsync likewise mirrors executeAsync.
   */
  public RestResult<Page<DomainDefTntL10NEbo>> querySync(final String userRole, final String jwtToken, final String contextId, final DomainDefTntL10NQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntL10NEbo>>(){}, ids);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainDefTntL10NEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefTntL10NQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntL10NEbo>>(){}, ids);
  }

  /**
   * Fetches the "tenants" label/value list through getFkListSync. The filter is a
   * DomainDefTntQueryBean, the tenant query type, not this class's own query bean, and no jwtToken
   * is sent.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getTenantList(String userRole, String contextId, DomainDefTntQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    return getFkListSync(userRole, contextId, "tenants", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
  }

  /**
   * Keyword suggestion for tenants: makeSuggestPath folds the role, context, "tenants", sort field
   * and keyword into one path, and the OkHttp client's GET decodes the reply as String/Integer
   * label/value pairs.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestTenantList(String userRole, String contextId, SortTypeEnum sortField, String keyword, Ids ids) {
    String path = makeSuggestPath(userRole, contextId, "tenants", sortField, keyword);

    TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
      new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    
    return getOkHttpClient().get(path, typeRef, ids);
  }

}
