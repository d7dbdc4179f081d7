/*
 * Typed client for info URL records, built on the generic SdtRsc base. String resources set the
 * service name, REST path and context path, and pkToPath renders the infoOid key. The standard
 * execute and query methods delegate to the inherited sync or async calls with either a
 * single-entity or a Page result type. Three blocking actions send PUTs through the base's HTTP
 * client. findAndTrackSync and calcStatsSync name only an action, while updateStatsSync also
 * passes an entity for the path and sends separate argument data as the body.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.InfoUrlEbo;
import com.belvalia.bdd.api.android.data.InfoUrlFindAndTrackArgData;
import com.belvalia.bdd.api.android.data.InfoUrlQueryBean;
import com.belvalia.bdd.api.android.data.InfoUrlUpdateStatsArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class InfoUrlCoreRsc extends SdtRsc<InfoUrlEbo, InfoUrlQueryBean> {
  public InfoUrlCoreRsc(Context context) {
    super(context, InfoUrlEbo.class, InfoUrlQueryBean.class);
  }
  protected String getSystemCode() {
    // Locale.US makes the uppercasing the same under every device locale.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }
  protected String pkToPath(InfoUrlEbo ebo) {
    CharSequence result = "";
    if (ebo == null) {
      return result.toString();
    }
    // infoOid 9 gives 9/ and a null infoOid gives 0/, while a null entity gives an empty string.
    result = new StringBuilder(ebo.infoOid != null ? ebo.infoOid.toString() : "0").append("/");
    return result.toString();
  }
  public RestResult<InfoUrlEbo> executeForOneSync(String systemCode, String dwebPath, String contextPath, InfoUrlQueryBean queryBean, Ids ids) {
    // Only one entity is expected, so a plain Class literal types the result.
    RestResult<InfoUrlEbo> result = executeSync(systemCode, dwebPath, contextPath, queryBean, InfoUrlEbo.class, ids);
    return result;
  }
  public CallWrapper executeForOneAsync(OkHttpApiCallback<InfoUrlEbo> methodCallback, String systemCode, String dwebPath, String contextPath, InfoUrlQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, InfoUrlEbo.class, ids);
    return result;
  }
  public RestResult<Page<InfoUrlEbo>> executeSync(String systemCode, String dwebPath, String contextPath, InfoUrlQueryBean queryBean, Ids ids) {
    // The TypeReference keeps the generic Page<InfoUrlEbo> type past erasure.
    RestResult<Page<InfoUrlEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<InfoUrlEbo>>(){}, ids);
    return result;
  }
  public CallWrapper executeAsync(OkHttpApiCallback<Page<InfoUrlEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, InfoUrlQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<InfoUrlEbo>>(){}, ids);
    return result;
  }
  public RestResult<Page<InfoUrlEbo>> querySync(String systemCode, String dwebPath, String contextPath, InfoUrlQueryBean queryBean, Ids ids) {
    // Takes the same arguments as executeSync, so it returns the same paged result.
    RestResult<Page<InfoUrlEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<InfoUrlEbo>>(){}, ids);
    return result;
  }
  public CallWrapper queryAsync(OkHttpApiCallback<Page<InfoUrlEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, InfoUrlQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<InfoUrlEbo>>(){}, ids);
    return result;
  }
  /**
    * Find and track an info url.
    **/
  public RestResult<InfoUrlEbo> findAndTrackSync(String systemCode, String dwebPath, InfoUrlFindAndTrackArgData argData, Ids ids) {
    // No entity is passed, so makeResourcePath gets only the action name findAndTrack along with
    // the system code and path.
    String resourcePath = makeResourcePath(systemCode, dwebPath, "findAndTrack");
    // The argument data is the PUT body, but the reply is typed as an InfoUrlEbo.
    RestResult<InfoUrlEbo> result = getOkHttpClient().put(resourcePath, argData, InfoUrlEbo.class, ids);
    return result;
  }
  /**
    * Calculate the stats.
    **/
  public RestResult<Void> calcStatsSync(String systemCode, String dwebPath, Ids ids) {
    String resourcePath = makeResourcePath(systemCode, dwebPath, "calcStats");
    // Sends a null body and expects Void.class, so the RestResult holds no typed entity.
    RestResult<Void> result = getOkHttpClient().put(resourcePath, null, Void.class, ids);
    return result;
  }
  /**
    * Update the stats of an info url.
    **/
  public RestResult<InfoUrlEbo> updateStatsSync(String systemCode, String dwebPath, InfoUrlEbo ebo, InfoUrlUpdateStatsArgData argData, Ids ids) {
    // The entity goes only to makeResourcePath and is not the body here.
    String resourcePath = makeResourcePath(systemCode, dwebPath, "updateStats", ebo);
    // argData, not the entity, is the PUT body; the reply is typed InfoUrlEbo.
    RestResult<InfoUrlEbo> result = getOkHttpClient().put(resourcePath, argData, InfoUrlEbo.class, ids);
    return result;
  }
}
