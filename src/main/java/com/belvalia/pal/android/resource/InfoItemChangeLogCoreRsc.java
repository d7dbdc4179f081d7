/*
 * Connects the generic SdtRsc resource to info-item change-log entries. It takes the service name
 * and REST path prefixes from Android string resources and keys each entry by its logOid. Its
 * query methods forward to inherited executeSync or executeAsync overloads, decoding either one
 * InfoItemChangeLogEbo or a Page of them. It also fetches LabelValueBean lists under the fixed id
 * "fKs", either filtered through the inherited getFkListSync or by suggestion text through a GET
 * on a path built by makeSuggestPath.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.InfoItemChangeLogEbo;
import com.belvalia.pal.android.data.InfoItemChangeLogQueryBean;
import com.belvalia.pal.android.data.InfoItemQueryBean;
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

public class InfoItemChangeLogCoreRsc extends SdtRsc<InfoItemChangeLogEbo, InfoItemChangeLogQueryBean> {

  public InfoItemChangeLogCoreRsc(Context context) {
    super(context, InfoItemChangeLogEbo.class, InfoItemChangeLogQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-cased service name the same whatever the device locale is.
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
  protected String pkToPath(InfoItemChangeLogEbo ebo) {
    // A null entry gives an empty path segment.
    if (ebo == null) {
      return "";
    }

    // For example, logOid 7 yields "7/", and a null logOid yields "0/", since the key is written
    // through intValue() with 0 as the fallback.
    return new StringBuilder()
      .append((ebo.logOid != null ? ebo.logOid.intValue() : 0)).append("/")
      .toString();
  }
  
  public RestResult<InfoItemChangeLogEbo> executeForOneSync(String sessionId, String locale, String clientId, InfoItemChangeLogQueryBean filter, Ids ids) {
    // The Class argument picks the overload that decodes a single entry rather than a Page.
    return executeSync(
        sessionId, locale, clientId, filter, InfoItemChangeLogEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(
      OkHttpApiCallback<InfoItemChangeLogEbo> callback, String sessionId, String locale,
      String clientId, InfoItemChangeLogQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, InfoItemChangeLogEbo.class, ids);
  }


  public RestResult<Page<InfoItemChangeLogEbo>> executeSync(
                String sessionId, String locale, String clientId, InfoItemChangeLogQueryBean filter, Ids ids) {
    // TypeReference keeps the generic Page<InfoItemChangeLogEbo> type available to Jackson at run
    // time.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemChangeLogEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(
                OkHttpApiCallback<Page<InfoItemChangeLogEbo>> callback, String sessionId, String locale,
                String clientId, InfoItemChangeLogQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemChangeLogEbo>>() {}, ids);
  }
  public RestResult<Page<InfoItemChangeLogEbo>> querySync(
                String sessionId, String locale, String clientId, InfoItemChangeLogQueryBean filter, Ids ids) {
    // This makes the same inherited call, with the same arguments, as executeSync above.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemChangeLogEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(
                OkHttpApiCallback<Page<InfoItemChangeLogEbo>> callback, String sessionId, String locale,
                String clientId, InfoItemChangeLogQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemChangeLogEbo>>() {}, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> getFKList(
      String sessionId, String locale, InfoItemQueryBean filter, 
      SortTypeEnum sortType, Ids ids) throws Exception {
    // The filter here is an InfoItemQueryBean, not this resource's own query bean. The reply is
    // decoded as a List of LabelValueBean<String, Integer>, and the method is declared to throw
    // Exception, so callers must handle checked failures.
    final String id = "fKs";
   return getFkListSync(sessionId, locale, id, filter, sortType, new TypeReference<List<LabelValueBean<String, Integer>>>(){}, ids);
  }
  public RestResult<List<LabelValueBean<String, Integer>>> suggestFKList(
      String sessionId, String locale, SortTypeEnum sortType, 
      String suggestText, Ids ids) {
    final String id = "fKs";
    // Unlike getFKList, this takes no filter object: only the session, locale, id, sortType and
    // suggestText go to makeSuggestPath, and the result comes from a GET on the client from
    // getOkHttpClient().
    String path = makeSuggestPath(sessionId, locale, id, sortType, suggestText);
    TypeReference<List<LabelValueBean<String, Integer>>> typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, typeRef, ids);
  }

}
