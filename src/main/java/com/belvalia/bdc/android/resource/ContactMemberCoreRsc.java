/*
 * Binds contact-member records to the generic SdtRsc REST resource, reading the service name and
 * paths from string resources. Records are addressed by a two-part key, contactKey then uid, built
 * by pkToPath. The typed execute and query wrappers forward to inherited overloads, using the
 * entity class for one record or a TypeReference for a page. The file also exposes four named
 * actions: each builds its URL with makeResourcePath from the caller's path, the template and an
 * action name, then sends the argument bean as the body of a PUT and decodes the reply.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class ContactMemberCoreRsc extends com.ralvovo.ama.resource.SdtRsc<com.belvalia.bdc.android.data.ContactMemberEbo, com.belvalia.bdc.android.data.ContactMemberQueryBean> {

  public ContactMemberCoreRsc(Context context) {
    super(context, com.belvalia.bdc.android.data.ContactMemberEbo.class, com.belvalia.bdc.android.data.ContactMemberQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the uppercased code independent of the device language.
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
  protected String pkToPath(com.belvalia.bdc.android.data.ContactMemberEbo ebo) {
    if (ebo == null) {
      return "";
    }

    // Each null key part becomes an empty string, so contactKey "c1" with uid "u7" gives "c1/u7/",
    // while a null uid gives "c1//"; the path always has exactly two slashes.
    return (ebo.contactKey != null ? ebo.contactKey : "") + "/" + (ebo.uid != null ? ebo.uid : "") + "/";
  }

  /**
   * The entity-class overload reads the reply as one record.
   */
  public RestResult<com.belvalia.bdc.android.data.ContactMemberEbo> executeForOneSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.ContactMemberQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.ContactMemberEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(final OkHttpApiCallback<com.belvalia.bdc.android.data.ContactMemberEbo> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.ContactMemberQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, com.belvalia.bdc.android.data.ContactMemberEbo.class, ids);
  }

  /**
   * With five parameters, this call resolves to the inherited TypeReference overload, not to
   * itself.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.ContactMemberEbo>> executeSync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.ContactMemberQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.ContactMemberEbo>>() {}, ids);
  }

  public CallWrapper executeAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.ContactMemberEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.ContactMemberQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.ContactMemberEbo>>() {}, ids);
  }

  /**
   * Same call as executeSync.
   */
  public RestResult<Page<com.belvalia.bdc.android.data.ContactMemberEbo>> querySync(String path, String uriTemplate, String domain, final com.belvalia.bdc.android.data.ContactMemberQueryBean queryBean, final Ids ids){
    return executeSync(path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.ContactMemberEbo>>() {}, ids);
  }

  public CallWrapper queryAsync(final OkHttpApiCallback<Page<com.belvalia.bdc.android.data.ContactMemberEbo>> callback, final String path, final String uriTemplate, final String domain, final com.belvalia.bdc.android.data.ContactMemberQueryBean queryBean, final Ids ids){
    return executeAsync(callback, path, uriTemplate, domain, queryBean, new TypeReference<Page<com.belvalia.bdc.android.data.ContactMemberEbo>>() {}, ids);
  }

  /**
   * Unlike the query methods, the actions take no domain argument; the action name is the third
   * input to makeResourcePath.
   */
  public RestResult<Void> addSync(String path, String uriTemplate, final com.belvalia.bdc.android.data.ContactMemberAddArgData bean, final Ids ids){
    String requestPath = makeResourcePath(path, uriTemplate, "add");

    // The result type is Void, so this action yields no decoded data value.
    return getOkHttpClient().put(requestPath, bean, Void.class, ids);
  }
  /**
   * Same pattern as addSync; only the action name "addMultiple" and the bean type differ.
   */
  public RestResult<Void> addMultipleSync(String path, String uriTemplate, final com.belvalia.bdc.android.data.ContactMemberAddMultipleArgData bean, final Ids ids){
    String requestPath = makeResourcePath(path, uriTemplate, "addMultiple");

    return getOkHttpClient().put(requestPath, bean, Void.class, ids);
  }
  /**
   * Same PUT pattern as addSync, using the action name "add4SvcApi".
   */
  public RestResult<Void> add4SvcApiSync(String path, String uriTemplate, final com.belvalia.bdc.android.data.ContactMemberAdd4SvcApiArgData bean, final Ids ids){
    String requestPath = makeResourcePath(path, uriTemplate, "add4SvcApi");

    return getOkHttpClient().put(requestPath, bean, Void.class, ids);
  }
  /**
   * The reply is decoded as a set of uid strings, so any duplicate uids collapse into one entry.
   */
  public RestResult<java.util.Set<String>> listUidsSync(String path, String uriTemplate, final com.belvalia.bdc.android.data.ContactMemberListUidsArgData bean, final Ids ids){
    String requestPath = makeResourcePath(path, uriTemplate, "listUids");

    // A TypeReference is needed because a class literal cannot name Set<String>.
    return getOkHttpClient().put(requestPath, bean, new TypeReference<java.util.Set<String>>() {}, ids);
  }
}
