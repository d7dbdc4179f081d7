/*
 * Typed client for group requests, built on the generic SdtRsc base. The configuration getters
 * read Android string resources, and pkToPath renders the reqOid key. The execute and query
 * methods delegate to the inherited sync or async calls with either a single-entity or a Page
 * result type. The remaining methods are blocking state actions such as unblock, cancel, reject,
 * confirm and expire. Each builds a path from an action name and sends a PUT through the base's
 * HTTP client, and every one except processExpiredSync passes a GroupReqEbo both to the path and
 * as the body.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.GroupReqEbo;
import com.belvalia.bdd.api.android.data.GroupReqQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class GroupReqCoreRsc extends SdtRsc<GroupReqEbo, GroupReqQueryBean> {
  public GroupReqCoreRsc(Context context) {
    super(context, GroupReqEbo.class, GroupReqQueryBean.class);
  }
  protected String getSystemCode() {
    // Locale.US keeps the system code the same under any device locale; the string itself comes
    // from the app's resources.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }
  protected String pkToPath(GroupReqEbo ebo) {
    CharSequence result = "";
    if (ebo == null) {
      return result.toString();
    }
    // reqOid 7 gives 7/ and a null reqOid gives 0/, while a null entity gives an empty string.
    result = new StringBuilder(ebo.reqOid != null ? ebo.reqOid.toString() : "0").append("/");
    return result.toString();
  }
  public RestResult<GroupReqEbo> executeForOneSync(String systemCode, String dwebPath, String contextPath, GroupReqQueryBean queryBean, Ids ids) {
    // Only one entity is returned, so a Class literal is enough to type the result.
    RestResult<GroupReqEbo> result = executeSync(systemCode, dwebPath, contextPath, queryBean, GroupReqEbo.class, ids);
    return result;
  }
  public CallWrapper executeForOneAsync(OkHttpApiCallback<GroupReqEbo> methodCallback, String systemCode, String dwebPath, String contextPath, GroupReqQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, GroupReqEbo.class, ids);
    return result;
  }
  public RestResult<Page<GroupReqEbo>> executeSync(String systemCode, String dwebPath, String contextPath, GroupReqQueryBean queryBean, Ids ids) {
    // Page<GroupReqEbo> is generic, so an anonymous TypeReference carries the full type that a
    // class literal would lose to erasure.
    RestResult<Page<GroupReqEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupReqEbo>>(){}, ids);
    return result;
  }
  public CallWrapper executeAsync(OkHttpApiCallback<Page<GroupReqEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, GroupReqQueryBean queryBean, Ids ids) {
    // Returns a CallWrapper immediately; the paged result arrives through methodCallback.
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupReqEbo>>(){}, ids);
    return result;
  }
  public RestResult<Page<GroupReqEbo>> querySync(String systemCode, String dwebPath, String contextPath, GroupReqQueryBean queryBean, Ids ids) {
    // Same delegation as executeSync, giving an identical paged result.
    RestResult<Page<GroupReqEbo>> result = executeSync(systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupReqEbo>>(){}, ids);
    return result;
  }
  public CallWrapper queryAsync(OkHttpApiCallback<Page<GroupReqEbo>> methodCallback, String systemCode, String dwebPath, String contextPath, GroupReqQueryBean queryBean, Ids ids) {
    CallWrapper result = executeAsync(methodCallback, systemCode, dwebPath, contextPath, queryBean, new TypeReference<Page<GroupReqEbo>>(){}, ids);
    return result;
  }
  /**
    * Unblock group request.
    **/
  public RestResult<GroupReqEbo> unblockSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    // The action name unblock and the entity go to makeResourcePath. The entity is also the PUT
    // body, and the reply is typed GroupReqEbo.
    String resourcePath = makeResourcePath(systemCode, dwebPath, "unblock", ebo);
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }
  /**
    * Cancel group request.
    **/
  public RestResult<GroupReqEbo> cancelSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    String resourcePath = makeResourcePath(systemCode, dwebPath, "cancel", ebo);
    // Same as unblockSync except for the action name, cancel; the entity actions in this class
    // differ only in that name.
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }
  /**
    * Reject group request.
    **/
  public RestResult<GroupReqEbo> rejectSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    String resourcePath = makeResourcePath(systemCode, dwebPath, "reject", ebo);
    // Action reject, using the same PUT shape as the other entity actions.
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }
  /**
    * Confirm group request.
    **/
  public RestResult<GroupReqEbo> confirmSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    String resourcePath = makeResourcePath(systemCode, dwebPath, "confirm", ebo);
    // Action confirm; the reply holds the entity as the server returns it.
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }
  /**
    * Expire group request.
    **/
  public RestResult<GroupReqEbo> expireSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    String resourcePath = makeResourcePath(systemCode, dwebPath, "expire", ebo);
    // Action expire works on one entity, while processExpiredSync below takes no entity.
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }

  /**
   * Process expired group requests.
   */
  public RestResult<Void> processExpiredSync(String systemCode,String dwebPath,Ids ids){
    // makeResourcePath gets no entity here, only the system code, the path and processExpired.
    String resourcePath = makeResourcePath(systemCode, dwebPath,"processExpired");
    // Sends a null body and expects Void.class, so the RestResult holds no typed entity.
    RestResult<Void> result = getOkHttpClient().put(resourcePath, null, Void.class, ids);
    return result;
  }
  
  /**
    * Reject join group request.
    **/
  public RestResult<GroupReqEbo> rejectJoinReqSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    // Action rejectJoinReq; in this client it differs from rejectSync only by its action name.
    String resourcePath = makeResourcePath(systemCode, dwebPath, "rejectJoinReq", ebo);
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }
  /**
    * Block join group request.
    **/
  public RestResult<GroupReqEbo> blockJoinReqSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    String resourcePath = makeResourcePath(systemCode, dwebPath, "blockJoinReq", ebo);
    // Action blockJoinReq; the entity goes both to the path and into the PUT body.
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }
  /**
    * Cancel invitation join group request.
    **/
  public RestResult<GroupReqEbo> cancelInviteSync(String systemCode, String dwebPath, GroupReqEbo ebo, Ids ids) {
    String resourcePath = makeResourcePath(systemCode, dwebPath, "cancelInvite", ebo);
    // Action cancelInvite, which differs from cancelSync only by its action name.
    RestResult<GroupReqEbo> result = getOkHttpClient().put(resourcePath, ebo, GroupReqEbo.class, ids);
    return result;
  }
}
