/*
 * Client-side access to cached group lists through SdtRsc, typed with MyGroupListCacheEbo and
 * MyGroupListCacheQueryBean. Service name and web paths come from Android string resources read
 * through the inherited context. pkToPath turns the uid and did key into a path, and the execute
 * and query methods forward to inherited typed overloads. The three custom methods each build a
 * path from an operation name and pass an argument object to the client's put: putCache and
 * invalidate expect no value back, while getCache expects a String.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.MyGroupListCacheEbo;
import com.belvalia.bdc.android.data.MyGroupListCacheGetCacheArgData;
import com.belvalia.bdc.android.data.MyGroupListCacheInvalidateArgData;
import com.belvalia.bdc.android.data.MyGroupListCachePutCacheArgData;
import com.belvalia.bdc.android.data.MyGroupListCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class MyGroupListCacheCoreRsc extends SdtRsc<MyGroupListCacheEbo, MyGroupListCacheQueryBean> { 

  public MyGroupListCacheCoreRsc(Context context) {
    super(context, MyGroupListCacheEbo.class, MyGroupListCacheQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-cased code the same on every device language.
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
  protected String pkToPath(MyGroupListCacheEbo ebo) {
    // A null entity gives an empty path rather than a NullPointerException.
    if (ebo == null)
      return "";
    StringBuilder sb = new StringBuilder();
    // uid comes before did, each ending in a slash; uid u1 and did d1 give "u1/d1/", and two nulls
    // give "//".
    sb.append((ebo.uid != null ? ebo.uid : "")).append("/");
    sb.append((ebo.did != null ? ebo.did : "")).append("/");
    return sb.toString();
  }
      
  //execute-for-one
  public RestResult<MyGroupListCacheEbo> executeForOneSync(String systemCode, String uriBase, String servicePath
      , MyGroupListCacheQueryBean q, Ids ids) {
    // The six-argument call reaches the inherited overload with a Class result type, so one
    // MyGroupListCacheEbo is decoded.
    return executeSync(systemCode, uriBase, servicePath, q, MyGroupListCacheEbo.class, ids);
  }
  
  public CallWrapper executeForOneAsync(OkHttpApiCallback<MyGroupListCacheEbo> cb, String systemCode,
      String uriBase, String servicePath, MyGroupListCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, MyGroupListCacheEbo.class, ids);
  }
  
  //execute
  public RestResult<Page<MyGroupListCacheEbo>> executeSync(String systemCode, String uriBase, String servicePath
      , MyGroupListCacheQueryBean q, Ids ids) {
    // The anonymous TypeReference preserves Page<MyGroupListCacheEbo> past erasure for decoding
    // the paged result.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<MyGroupListCacheEbo>>(){}, ids);
  }
  
  public CallWrapper executeAsync(OkHttpApiCallback<Page<MyGroupListCacheEbo>> cb, String systemCode,
      String uriBase, String servicePath, MyGroupListCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<MyGroupListCacheEbo>>(){}, ids);
  }
  
  //query
  public RestResult<Page<MyGroupListCacheEbo>> querySync(String systemCode, String uriBase, String servicePath
    , MyGroupListCacheQueryBean q, Ids ids) {
    // Same call as executeSync, so query and execute share one path.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<MyGroupListCacheEbo>>(){}, ids);
  }
  
  public CallWrapper queryAsync(OkHttpApiCallback<Page<MyGroupListCacheEbo>> cb, String systemCode,
      String uriBase, String servicePath, MyGroupListCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<MyGroupListCacheEbo>>(){}, ids);
  }
  
  
  //custom resource methods
  public RestResult<java.lang.Void> putCacheSync(String systemCode, String uriBase
      , MyGroupListCachePutCacheArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "putCache");
    // Void.class means the RestResult carries no value other than null.
    return getOkHttpClient().put(path, arg, java.lang.Void.class, ids);
  }
  
  public RestResult<java.lang.String> getCacheSync(String systemCode, String uriBase
      , MyGroupListCacheGetCacheArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "getCache");
    // The response is decoded as a plain String, not as a MyGroupListCacheEbo.
    return getOkHttpClient().put(path, arg, java.lang.String.class, ids);
  }
  
  public RestResult<java.lang.Void> invalidateSync(String systemCode, String uriBase
      , MyGroupListCacheInvalidateArgData arg, Ids ids) {
    // The operation name here is what the invalidation path is built from.
    String path = makeResourcePath(systemCode, uriBase, "invalidate");
    return getOkHttpClient().put(path, arg, java.lang.Void.class, ids);
  }
}
