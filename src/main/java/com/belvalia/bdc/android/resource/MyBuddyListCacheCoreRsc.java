/*
 * Client-side access to cached buddy lists through SdtRsc, typed with MyBuddyListCacheEbo and
 * MyBuddyListCacheQueryBean. Service name and web paths come from Android string resources read
 * through the inherited context. pkToPath turns the uid and did key into a path, and the execute
 * and query methods forward to inherited typed overloads. The three custom methods each build a
 * path from an operation name and hand an argument object to the client's put: putCache and
 * invalidate expect no value back, while getCache expects a String.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.MyBuddyListCacheEbo;
import com.belvalia.bdc.android.data.MyBuddyListCacheGetCacheArgData;
import com.belvalia.bdc.android.data.MyBuddyListCacheInvalidateArgData;
import com.belvalia.bdc.android.data.MyBuddyListCachePutCacheArgData;
import com.belvalia.bdc.android.data.MyBuddyListCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class MyBuddyListCacheCoreRsc extends SdtRsc<MyBuddyListCacheEbo, MyBuddyListCacheQueryBean> { 

  public MyBuddyListCacheCoreRsc(Context context) {
    super(context, MyBuddyListCacheEbo.class, MyBuddyListCacheQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-cased code the same whatever the device language is.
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
  protected String pkToPath(MyBuddyListCacheEbo ebo) {
    // A null entity gives an empty path rather than failing.
    if (ebo == null)
      return "";
    StringBuilder sb = new StringBuilder();
    // uid comes before did, each followed by a slash; uid u1 and did d1 give "u1/d1/", and two
    // nulls give "//".
    sb.append((ebo.uid != null ? ebo.uid : "")).append("/");
    sb.append((ebo.did != null ? ebo.did : "")).append("/");
    return sb.toString();
  }
      
  //execute-for-one
  public RestResult<MyBuddyListCacheEbo> executeForOneSync(String systemCode, String uriBase, String servicePath
      , MyBuddyListCacheQueryBean q, Ids ids) {
    // The six-argument call reaches the inherited overload with a Class result type, so one
    // MyBuddyListCacheEbo is decoded.
    return executeSync(systemCode, uriBase, servicePath, q, MyBuddyListCacheEbo.class, ids);
  }
  
  public CallWrapper executeForOneAsync(OkHttpApiCallback<MyBuddyListCacheEbo> cb, String systemCode,
      String uriBase, String servicePath, MyBuddyListCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, MyBuddyListCacheEbo.class, ids);
  }
  
  //execute
  public RestResult<Page<MyBuddyListCacheEbo>> executeSync(String systemCode, String uriBase, String servicePath
      , MyBuddyListCacheQueryBean q, Ids ids) {
    // The anonymous TypeReference preserves Page<MyBuddyListCacheEbo> past erasure for decoding
    // the paged result.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<MyBuddyListCacheEbo>>(){}, ids);
  }
  
  public CallWrapper executeAsync(OkHttpApiCallback<Page<MyBuddyListCacheEbo>> cb, String systemCode,
      String uriBase, String servicePath, MyBuddyListCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<MyBuddyListCacheEbo>>(){}, ids);
  }
  
  //query
  public RestResult<Page<MyBuddyListCacheEbo>> querySync(String systemCode, String uriBase, String servicePath
    , MyBuddyListCacheQueryBean q, Ids ids) {
    // Same call as executeSync, so query and execute share one path.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<MyBuddyListCacheEbo>>(){}, ids);
  }
  
  public CallWrapper queryAsync(OkHttpApiCallback<Page<MyBuddyListCacheEbo>> cb, String systemCode,
      String uriBase, String servicePath, MyBuddyListCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<MyBuddyListCacheEbo>>(){}, ids);
  }
  
  
  //custom resource methods
  public RestResult<java.lang.Void> putCacheSync(String systemCode, String uriBase
      , MyBuddyListCachePutCacheArgData arg, Ids ids) {
    // Void.class means the RestResult carries no value other than null.
    String path = makeResourcePath(systemCode, uriBase, "putCache");
    return getOkHttpClient().put(path, arg, java.lang.Void.class, ids);
  }
  
  public RestResult<java.lang.String> getCacheSync(String systemCode, String uriBase
      , MyBuddyListCacheGetCacheArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "getCache");
    // The response is decoded as a plain String, not as a MyBuddyListCacheEbo.
    return getOkHttpClient().put(path, arg, java.lang.String.class, ids);
  }
  
  public RestResult<java.lang.Void> invalidateSync(String systemCode, String uriBase
      , MyBuddyListCacheInvalidateArgData arg, Ids ids) {
    // The operation name here is what the invalidation path is built from.
    String path = makeResourcePath(systemCode, uriBase, "invalidate");
    return getOkHttpClient().put(path, arg, java.lang.Void.class, ids);
  }
}
