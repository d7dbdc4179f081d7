/*
 * Gives Android callers a typed client for tenant definition records, built on the generic SdtRsc
 * base class. The overridden hooks read the service name, REST path and service context path from
 * string resources, and turn a record into its key path segment. The public execute and query
 * methods forward to inherited overloads, and the type argument they pass decides whether the
 * response is decoded as one record or as a Page of records. Two lookup methods fetch domain
 * label/value lists: one filters with a query bean, the other suggests entries for a keyword.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.DomainDefTntEbo;
import com.belvalia.bdd.api.android.data.DomainDefTntQueryBean;
import com.belvalia.bdd.api.android.data.DomainDefaultQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * Provides the capability to invoke business services,
 * including standard SDT services if applicable.
 */
public class DomainDefTntCoreRsc extends SdtRsc<DomainDefTntEbo, DomainDefTntQueryBean> {
  /**
   * Hands the record and query bean classes to the base class along with the Context whose string
   * resources the hooks below read.
   */
  public DomainDefTntCoreRsc(Context context) {
    super(context, DomainDefTntEbo.class, DomainDefTntQueryBean.class);
  }

  /**
   * Upper-cases with Locale.US so the result does not depend on the device locale; under a Turkish
   * default locale, for example, a lowercase i would become a dotted capital letter.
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
   * Builds the key segment from defTntOid. A null record gives an empty string, a record with a
   * null defTntOid gives "0/", and a defTntOid of 42 gives "42/". Every non-empty result ends with
   * a slash.
   */
  @Override
  protected String pkToPath(DomainDefTntEbo pk) {
    if(null == pk)
      return "";
    return "" + (null != pk.defTntOid ? pk.defTntOid.intValue() : 0) + "/";
  }

  /**
   * Passing the Class literal rather than a TypeReference selects the inherited overload that
   * decodes the response as a single record instead of a page.
   */
  public RestResult<DomainDefTntEbo> executeForOneSync(final String userRole, final String jwtToken, final String contextId, final DomainDefTntQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, DomainDefTntEbo.class, ids);
  }

  /**
   * Asynchronous form of the single-record call: the decoded record goes to the callback, and the
   * CallWrapper from the base class is returned to the caller.
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<DomainDefTntEbo> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefTntQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, DomainDefTntEbo.class, ids);
  }

  /**
   * The anonymous TypeReference subclass keeps the full generic type Page<DomainDefTntEbo> at
   * runtime, which a plain Class literal cannot express, so Jackson can decode the paged body.
   */
  public RestResult<Page<DomainDefTntEbo>> executeSync(final String userRole, final String jwtToken, final String contextId, final DomainDefTntQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntEbo>>(){}, ids);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<DomainDefTntEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefTntQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntEbo>>(){}, ids);
  }

  /**
   * Makes the same inherited call with the same arguments as executeSync above. The two methods
   * differ only in name, and the same holds for queryAsync and executeAsync.
   */
  public RestResult<Page<DomainDefTntEbo>> querySync(final String userRole, final String jwtToken, final String contextId, final DomainDefTntQueryBean queryBean, final Ids ids) {
    return executeSync(userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntEbo>>(){}, ids);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<DomainDefTntEbo>> callback, final String userRole, final String jwtToken, final String contextId, final DomainDefTntQueryBean queryBean, final Ids ids) {
    return executeAsync(callback, userRole, jwtToken, contextId, queryBean, new TypeReference<Page<DomainDefTntEbo>>(){}, ids);
  }

  public RestResult<UploadFileInfo> uploadTenantPhoto(final Uri fileUri, final Ids ids) {
    throw new UnsupportedOperationException("TBD");
  }

  public String getTenantPhotoPath(final String contextId, final DomainDefTntEbo ebo) {
    throw new UnsupportedOperationException("TBD");
  }

  public File downloadTenantPhoto(final String imagePart, final DomainDefTntEbo ebo, final Ids ids) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }

  /**
   * Asks the inherited getFkListSync for the "domains" list, filtered by a DomainDefaultQueryBean
   * and ordered by sortType. Each entry pairs a String label with an Integer value. Unlike the
   * execute methods, no jwtToken is passed.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> getDomainList(String userRole, String contextId, DomainDefaultQueryBean queryBean, SortTypeEnum sortType, Ids ids) throws Exception {
    return getFkListSync(userRole, contextId, "domains", queryBean, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>() {}, ids);
  }

  /**
   * Builds a suggestion path from the role, context, the "domains" segment, the sort field and the
   * keyword, then sends a GET through the base class's OkHttp client. The response is decoded into
   * the same label/value list type that getDomainList returns.
   */
  public RestResult<List<LabelValueBean<String, Integer>>> suggestDomainList(String userRole, String contextId, SortTypeEnum sortField, String keyword, Ids ids) {
    String path = makeSuggestPath(userRole, contextId, "domains", sortField, keyword);

    TypeReference<List<LabelValueBean<String, Integer>>> typeRef =
      new TypeReference<List<LabelValueBean<String, Integer>>>() {};
    
    return getOkHttpClient().get(path, typeRef, ids);
  }

}
