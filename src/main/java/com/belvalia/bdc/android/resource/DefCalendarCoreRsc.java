/*
 * Binds default-calendar records to the generic SdtRsc REST resource. String-resource hooks supply
 * the service name and paths, and a single-part key comes from calOidEnc. The typed execute and
 * query wrappers forward to inherited overloads, using the entity class for one record or a
 * TypeReference for a page. Three named actions build their URL with makeResourcePath and send
 * their argument bean in a PUT. Two are date-range listings decoded as plain lists rather than
 * pages; the third is a CSV-driven update that returns no value.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class DefCalendarCoreRsc extends com.ralvovo.ama.resource.SdtRsc<com.belvalia.bdc.android.data.DefCalendarEbo, com.belvalia.bdc.android.data.DefCalendarQueryBean> {

  public DefCalendarCoreRsc(Context context) {
    super(context, com.belvalia.bdc.android.data.DefCalendarEbo.class, com.belvalia.bdc.android.data.DefCalendarQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the code stable regardless of the device locale.
    return context.getString(R.string.bdc_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.bdc_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdc_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(com.belvalia.bdc.android.data.DefCalendarEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // A null calOidEnc falls back to 0, so such a record maps to "0/", while a value "abc" maps to
    // "abc/".
    return (ebo.calOidEnc != null ? ebo.calOidEnc : 0) + "/";
  }

  /**
   * The entity-class overload reads the reply as one record.
   */
  public RestResult<com.belvalia.bdc.android.data.DefCalendarEbo> executeForOneSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.DefCalendarQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.DefCalendarEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<com.belvalia.bdc.android.data.DefCalendarEbo> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.DefCalendarQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.DefCalendarEbo.class, ids);
  }

  /**
   * With five parameters, this resolves to the inherited TypeReference overload rather than
   * recursing.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.DefCalendarEbo>> executeSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.DefCalendarQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.DefCalendarEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.DefCalendarQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarEbo>>() {}, ids);
  }

  /**
   * Same call as executeSync.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.DefCalendarEbo>> querySync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.DefCalendarQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.DefCalendarEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.DefCalendarQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.DefCalendarEbo>>() {}, ids);
  }

  /**
   * The reply is decoded as a List rather than a Page, so the result carries no paging details;
   * "listAfterDate" becomes the action segment passed to makeResourcePath.
   */
  public RestResult<List<com.belvalia.bdc.android.data.DefCalendarEbo>> listAfterDateSync(String path, String uriTemplate, final com.belvalia.bdc.android.data.DefCalendarListAfterDateArgData bean, final Ids ids){
    String requestPath = makeResourcePath(path, uriTemplate, "listAfterDate");

    return getOkHttpClient().put(requestPath, bean, new TypeReference<List<com.belvalia.bdc.android.data.DefCalendarEbo>>() {}, ids);
  }
  /**
   * Same shape as listAfterDateSync; only the action name and the argument bean type differ.
   */
  public RestResult<List<com.belvalia.bdc.android.data.DefCalendarEbo>> listBetweenDateSync(String path, String uriTemplate, final com.belvalia.bdc.android.data.DefCalendarListBetweenDateArgData bean, final Ids ids){
    String requestPath = makeResourcePath(path, uriTemplate, "listBetweenDate");

    return getOkHttpClient().put(requestPath, bean, new TypeReference<List<com.belvalia.bdc.android.data.DefCalendarEbo>>() {}, ids);
  }
  /**
   * The result type is Void, so no data value comes back from the update.
   */
  public RestResult<Void> updateByCsvSync(String path, String uriTemplate, final com.belvalia.bdc.android.data.DefCalendarUpdateByCsvArgData bean, final Ids ids){
    String requestPath = makeResourcePath(path, uriTemplate, "updateByCsv");

    return getOkHttpClient().put(requestPath, bean, Void.class, ids);
  }
}
