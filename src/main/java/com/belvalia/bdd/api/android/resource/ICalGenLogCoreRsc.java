/*
 * Typed client for iCal generation log records, built on the generic SdtRsc base, with no extra
 * actions. String resources supply the service name, REST path and context path, and pkToPath
 * renders the logOid key. Each execute or query method only fixes the result type, one
 * ICalGenLogEbo or a Page of them, and hands the rest to the inherited sync or async call.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.ICalGenLogEbo;
import com.belvalia.bdd.api.android.data.ICalGenLogQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ICalGenLogCoreRsc extends SdtRsc<ICalGenLogEbo, ICalGenLogQueryBean> {
  public ICalGenLogCoreRsc(Context context) {
    super(context, ICalGenLogEbo.class, ICalGenLogQueryBean.class);
  }
  protected String getSystemCode() {
    // Locale.US keeps the uppercasing stable across device locales.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }
  /**
   * This context path is a separate resource from the REST path returned above.
   */
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }
  protected String pkToPath(ICalGenLogEbo ebo) {
    CharSequence result = "";
    if (ebo == null) {
      return result.toString();
    }
    // logOid 15 gives 15/ and a null logOid gives 0/, while a null entity gives an empty string.
    result = new StringBuilder(ebo.logOid != null ? ebo.logOid.toString() : "0").append("/");
    return result.toString();
  }
  public RestResult<ICalGenLogEbo> executeForOneSync(String systemCode, String dwebPath, String contextPath, ICalGenLogQueryBean queryBean, Ids ids) {
    // Returns one entity, typed with a plain Class literal.
    RestResult<ICalGenLogEbo> result = executeSync(systemCode, dwebPath, contextPath, queryBean, ICalGenLogEbo.class, ids);
    return result;
  }
  public CallWrapper executeForOneAsync(OkHttpApiCallback<ICalGenLogEbo> methodCallback, String systemCode, String dwebPath, String contextPath, ICalGenLogQueryBean queryBean, Ids ids) {
    // Single-entity async variant; methodCallback receives one ICalGenLogEbo.
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, ICalGenLogEbo.class, ids);
    return result;
  }
  public RestResult<Page<ICalGenLogEbo>> executeSync(String systemCode, String dwebPath, String contextPath, ICalGenLogQueryBean queryBean, Ids ids) {
    // The anonymous TypeReference keeps the generic Page type through erasure for deserialization.
    RestResult<Page<ICalGenLogEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<ICalGenLogEbo>>(){}, ids);
    return result;
  }
  public CallWrapper executeAsync(OkHttpApiCallback<Page<ICalGenLogEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, ICalGenLogQueryBean queryBean, Ids ids) {
    // Non-blocking: the CallWrapper comes back at once, and the results go to methodCallback.
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<ICalGenLogEbo>>(){}, ids);
    return result;
  }
  public RestResult<Page<ICalGenLogEbo>> querySync(String systemCode, String dwebPath, String contextPath, ICalGenLogQueryBean queryBean, Ids ids) {
    // Delegates exactly like executeSync.
    RestResult<Page<ICalGenLogEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<ICalGenLogEbo>>(){}, ids);
    return result;
  }
  public CallWrapper queryAsync(OkHttpApiCallback<Page<ICalGenLogEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, ICalGenLogQueryBean queryBean, Ids ids) {
    // Delegates exactly like executeAsync and returns its CallWrapper.
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<ICalGenLogEbo>>(){}, ids);
    return result;
  }
}
