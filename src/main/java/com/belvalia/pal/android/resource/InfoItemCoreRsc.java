/*
 * Connects the generic SdtRsc resource to info items. String resources give the service name and
 * the REST path prefixes, and infoItemOid forms each item's path key. Query methods forward to
 * inherited executeSync or executeAsync overloads for one item or a Page. Each named operation
 * builds its path with makeResourcePath from the session, the locale and the operation name. It
 * then sends its argument as the body of a PUT and returns the RestResult directly, with no async
 * variant.
 */
package com.belvalia.pal.android.resource;

import android.content.Context;

import com.belvalia.pal.android.data.InfoItemCreateOrUnmarkDeleteArgData;
import com.belvalia.pal.android.data.InfoItemDeleteInfoItemArgData;
import com.belvalia.pal.android.data.InfoItemEbo;
import com.belvalia.pal.android.data.InfoItemFindInfoItemArgData;
import com.belvalia.pal.android.data.InfoItemListVariablesArgData;
import com.belvalia.pal.android.data.InfoItemQueryBean;
import com.belvalia.pal.android.data.InfoItemUpdateInfoItemArgData;
import com.belvalia.pal.android.data.VariableData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class InfoItemCoreRsc extends SdtRsc<InfoItemEbo, InfoItemQueryBean> {

  public InfoItemCoreRsc(Context context) {
	    super(context, InfoItemEbo.class, InfoItemQueryBean.class);
  }
  
  @Override
  protected String getSystemCode() {
    // Locale.US makes the upper-casing independent of the device locale.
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
  protected String pkToPath(InfoItemEbo ebo) {
    // With no item, an empty string is returned as the path segment.
    if (ebo == null) {
      return "";
    }

    // For example, infoItemOid 15 becomes "15/", and a null infoItemOid becomes "0/".
    return new StringBuilder()
      .append((ebo.infoItemOid != null ? ebo.infoItemOid.intValue() : 0)).append("/")
      .toString();
  }

  public RestResult<InfoItemEbo> executeForOneSync(String sessionId, String locale, String clientId, InfoItemQueryBean filter, Ids ids) {
    // The Class argument selects decoding of one InfoItemEbo.
    return executeSync(
        sessionId, locale, clientId, filter, InfoItemEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(
      OkHttpApiCallback<InfoItemEbo> callback, String sessionId, String locale,
      String clientId, InfoItemQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, InfoItemEbo.class, ids);
  }


  public RestResult<Page<InfoItemEbo>> executeSync(
                String sessionId, String locale, String clientId, InfoItemQueryBean filter, Ids ids) {
    // TypeReference carries the erased Page<InfoItemEbo> type through to Jackson.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(
                OkHttpApiCallback<Page<InfoItemEbo>> callback, String sessionId, String locale,
                String clientId, InfoItemQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemEbo>>() {}, ids);
  }
  public RestResult<Page<InfoItemEbo>> querySync(
                String sessionId, String locale, String clientId, InfoItemQueryBean filter, Ids ids) {
    // This makes the same inherited call, with the same arguments, as executeSync above.
    return executeSync(sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(
                OkHttpApiCallback<Page<InfoItemEbo>> callback, String sessionId, String locale,
                String clientId, InfoItemQueryBean filter, Ids ids) {
    return executeAsync(callback, sessionId, locale, clientId, filter, new TypeReference<Page<InfoItemEbo>>() {}, ids);
  }
  //<editor-fold defaultstate="collapsed" desc=" findInfoItem: ">
  public RestResult<InfoItemEbo> findInfoItemSync(String sessionId, String locale, InfoItemFindInfoItemArgData data, Ids ids) {
    // The argument object is the PUT body, and the reply is decoded as a single InfoItemEbo.
    String path = makeResourcePath(sessionId, locale, "findInfoItem");
    return getOkHttpClient().put(path, data, InfoItemEbo.class, ids);
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" deleteInfoItem: ">
  public RestResult<Void> deleteInfoItemSync(String sessionId, String locale, InfoItemDeleteInfoItemArgData data, Ids ids) {
    String path = makeResourcePath(sessionId, locale, "deleteInfoItem");
    // The result is typed RestResult<Void>, so there is no payload to read, only the result
    // itself.
    return getOkHttpClient().put(path, data, Void.class, ids);
  }
  //</editor-fold>
  //<editor-fold defaultstate="collapsed" desc=" updateInfoItem: ">
  public RestResult<Void> updateInfoItemSync(String sessionId, String locale, InfoItemUpdateInfoItemArgData data, Ids ids) {
    String path = makeResourcePath(sessionId, locale, "updateInfoItem");
    // This follows the same PUT pattern as deleteInfoItemSync, also with a Void payload type.
    return getOkHttpClient().put(path, data, Void.class, ids);
  }
  //</editor-fold>
  //<editor-fold defaultstate="collapsed" desc=" listVariables: ">
  public RestResult<List<VariableData>> listVariablesSync(String sessionId, String locale, InfoItemListVariablesArgData data, Ids ids) {
    String path = makeResourcePath(sessionId, locale, "listVariables");
    // A TypeReference rather than a Class is needed so that Jackson decodes each list element as
    // VariableData.
    return getOkHttpClient().put(path, data, new TypeReference<List<VariableData>>() {}, ids);
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" markDelete: ">
  public RestResult<InfoItemEbo> markDeleteSync(String sessionId, String locale, InfoItemEbo ebo, Ids ids) {
    final String id = "markDelete";

    // This overload of makeResourcePath also receives the item itself, whereas the other
    // operations here pass only the session, the locale and the name.
    String path = makeResourcePath(sessionId, locale, id, ebo);

    // The same item is sent as the PUT body, and the reply is decoded as an InfoItemEbo.
    RestResult<InfoItemEbo> ret = getOkHttpClient().put(path, ebo, InfoItemEbo.class, ids);

    return ret;
  }
  //</editor-fold>

  //<editor-fold defaultstate="collapsed" desc=" createOrUnmarkDelete: ">
  public RestResult<InfoItemEbo> createOrUnmarkDeleteSync(String sessionId, String locale, InfoItemCreateOrUnmarkDeleteArgData data, Ids ids) {
    String path = makeResourcePath(sessionId, locale, "createOrUnmarkDelete");
    // The argument object goes in the PUT body, and the reply is decoded as an InfoItemEbo.
    return getOkHttpClient().put(path, data, InfoItemEbo.class, ids);
  }
  //</editor-fold>
}
