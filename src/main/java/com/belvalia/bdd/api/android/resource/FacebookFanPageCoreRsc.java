/*
 * Typed client for Facebook fan page records, built on the generic SdtRsc base. The constructor
 * gives the base the entity and query bean classes. The three protected getters read the service
 * name, REST path and context path from Android string resources. pkToPath turns an entity's two
 * key fields into a path segment. The public execute and query methods only choose the result
 * type, a single entity or a Page of entities, and pass everything else to the inherited
 * executeSync or executeAsync overloads.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.FacebookFanPageEbo;
import com.belvalia.bdd.api.android.data.FacebookFanPageQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class FacebookFanPageCoreRsc extends SdtRsc<FacebookFanPageEbo, FacebookFanPageQueryBean> {
  public FacebookFanPageCoreRsc(Context context) {
    super(context, FacebookFanPageEbo.class, FacebookFanPageQueryBean.class);
  }
  protected String getSystemCode() {
    // Uppercased with Locale.US so the result does not shift with the device locale, for example
    // under Turkish rules for the letter i.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }
  protected String pkToPath(FacebookFanPageEbo ebo) {
    CharSequence result = "";
    if (ebo == null) {
      return result.toString();
    }
    // A null key field becomes 0, so any non-null entity yields two parts. brandType 3 with
    // pageLocale en gives 3/en/, both null give 0/0/, and a null entity returned an empty string
    // above.
    result = new StringBuilder(ebo.brandType != null ? ebo.brandType.toString() : "0").append("/").append(ebo.pageLocale != null ? ebo.pageLocale.toString() : "0").append("/");
    return result.toString();
  }
  public RestResult<FacebookFanPageEbo> executeForOneSync(String systemCode, String dwebPath, String contextPath, FacebookFanPageQueryBean queryBean, Ids ids) {
    RestResult<FacebookFanPageEbo> result = executeSync(systemCode, dwebPath, contextPath, queryBean, FacebookFanPageEbo.class, ids);
    return result;
  }
  public CallWrapper executeForOneAsync(OkHttpApiCallback<FacebookFanPageEbo> methodCallback, String systemCode, String dwebPath, String contextPath, FacebookFanPageQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, FacebookFanPageEbo.class, ids);
    return result;
  }
  public RestResult<Page<FacebookFanPageEbo>> executeSync(String systemCode, String dwebPath, String contextPath, FacebookFanPageQueryBean queryBean, Ids ids) {
    // An anonymous TypeReference subclass keeps the generic Page<FacebookFanPageEbo> type past
    // erasure, which a class literal cannot express.
    RestResult<Page<FacebookFanPageEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<FacebookFanPageEbo>>(){}, ids);
    return result;
  }
  public CallWrapper executeAsync(OkHttpApiCallback<Page<FacebookFanPageEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, FacebookFanPageQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<FacebookFanPageEbo>>(){}, ids);
    return result;
  }
  public RestResult<Page<FacebookFanPageEbo>> querySync(String systemCode, String dwebPath, String contextPath, FacebookFanPageQueryBean queryBean, Ids ids) {
    // Same call as executeSync above, so both return the same paged result.
    RestResult<Page<FacebookFanPageEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<FacebookFanPageEbo>>(){}, ids);
    return result;
  }
  public CallWrapper queryAsync(OkHttpApiCallback<Page<FacebookFanPageEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, FacebookFanPageQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<FacebookFanPageEbo>>(){}, ids);
    return result;
  }
}
