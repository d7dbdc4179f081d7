/*
 * Typed client for group block list entries, built on the generic SdtRsc base. The service name,
 * REST path and context path come from Android string resources, and pkToPath renders the single
 * blockOid key. The execute and query methods choose between a single-entity result and a Page
 * result, then delegate to the inherited sync or async calls. unblockSync instead issues a
 * blocking PUT itself through the base's HTTP client.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.GroupBlockListEbo;
import com.belvalia.bdd.api.android.data.GroupBlockListQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class GroupBlockListCoreRsc extends SdtRsc<GroupBlockListEbo, GroupBlockListQueryBean> {
  public GroupBlockListCoreRsc(Context context) {
    super(context, GroupBlockListEbo.class, GroupBlockListQueryBean.class);
  }
  protected String getSystemCode() {
    // Locale.US makes the uppercasing independent of the device locale.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }
  protected String pkToPath(GroupBlockListEbo ebo) {
    CharSequence result = "";
    if (ebo == null) {
      return result.toString();
    }
    // blockOid 42 gives 42/ and a null blockOid gives 0/, while a null entity yields an empty
    // string.
    result = new StringBuilder(ebo.blockOid != null ? ebo.blockOid.toString() : "0").append("/");
    return result.toString();
  }
  public RestResult<GroupBlockListEbo> executeForOneSync(String systemCode, String dwebPath, String contextPath, GroupBlockListQueryBean queryBean, Ids ids) {
    // A plain Class is enough for one entity; the paged overloads below need a TypeReference
    // because of generic erasure.
    RestResult<GroupBlockListEbo> result = executeSync(systemCode, dwebPath, contextPath, queryBean, GroupBlockListEbo.class, ids);
    return result;
  }
  public CallWrapper executeForOneAsync(OkHttpApiCallback<GroupBlockListEbo> methodCallback, String systemCode, String dwebPath, String contextPath, GroupBlockListQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, GroupBlockListEbo.class, ids);
    return result;
  }
  public RestResult<Page<GroupBlockListEbo>> executeSync(String systemCode, String dwebPath, String contextPath, GroupBlockListQueryBean queryBean, Ids ids) {
    RestResult<Page<GroupBlockListEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupBlockListEbo>>(){}, ids);
    return result;
  }
  public CallWrapper executeAsync(OkHttpApiCallback<Page<GroupBlockListEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, GroupBlockListQueryBean queryBean, Ids ids) {
    // Asynchronous: returns a CallWrapper at once and delivers the Page result through
    // methodCallback.
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupBlockListEbo>>(){}, ids);
    return result;
  }
  public RestResult<Page<GroupBlockListEbo>> querySync(String systemCode, String dwebPath, String contextPath, GroupBlockListQueryBean queryBean, Ids ids) {
    // Passes exactly the arguments of executeSync, so the two return the same result.
    RestResult<Page<GroupBlockListEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupBlockListEbo>>(){}, ids);
    return result;
  }
  public CallWrapper queryAsync(OkHttpApiCallback<Page<GroupBlockListEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, GroupBlockListQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupBlockListEbo>>(){}, ids);
    return result;
  }
  /**
    * Unblock a group block list entry.
    **/
  public RestResult<GroupBlockListEbo> unblockSync(String systemCode, String dwebPath, GroupBlockListEbo ebo, Ids ids) {
    // The action name unblock and the entity both go to makeResourcePath, and the same entity is
    // then sent as the PUT body.
    String resourcePath = makeResourcePath(systemCode, dwebPath, "unblock", ebo);
    // Returns the reply typed as GroupBlockListEbo inside a RestResult, with no callback, unlike
    // the async methods above.
    RestResult<GroupBlockListEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupBlockListEbo.class, ids);
    return result;
  }
}
