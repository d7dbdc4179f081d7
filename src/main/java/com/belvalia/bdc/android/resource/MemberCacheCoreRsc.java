/*
 * Client-side access to member cache entries through SdtRsc, typed with MemberCacheEbo and
 * MemberCacheQueryBean. String resources read through the inherited context give the system code
 * and web paths. pkToPath builds a two-part key path, the execute and query methods forward to
 * inherited typed overloads, and invalidateByTidSync sends its argument to the client's put.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.MemberCacheEbo;
import com.belvalia.bdc.android.data.MemberCacheInvalidateByTidArgData;
import com.belvalia.bdc.android.data.MemberCacheQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class MemberCacheCoreRsc extends SdtRsc<MemberCacheEbo, MemberCacheQueryBean> { 

  public MemberCacheCoreRsc(Context context) {
    super(context, MemberCacheEbo.class, MemberCacheQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Upper-casing with Locale.US avoids locale-specific letter mappings on the device.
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
  protected String pkToPath(MemberCacheEbo ebo) {
    if (ebo == null)
      return "";
    StringBuilder sb = new StringBuilder();
    // The key has two parts in a fixed order, tid then pageNo, each ending in a slash; a null tid
    // leaves an empty segment.
    sb.append((ebo.tid != null ? ebo.tid : "")).append("/");
    // A null pageNo becomes 0, so tid t1 with no pageNo gives "t1/0/".
    sb.append((ebo.pageNo != null ? ebo.pageNo : 0)).append("/");
    return sb.toString();
  }
      
  //execute-for-one
  public RestResult<MemberCacheEbo> executeForOneSync(String systemCode, String uriBase, String servicePath
      , MemberCacheQueryBean q, Ids ids) {
    // The Class token selects the inherited single-entity overload, decoding one MemberCacheEbo.
    return executeSync(systemCode, uriBase, servicePath, q, MemberCacheEbo.class, ids);
  }
  
  public CallWrapper executeForOneAsync(OkHttpApiCallback<MemberCacheEbo> cb, String systemCode,
      String uriBase, String servicePath, MemberCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, MemberCacheEbo.class, ids);
  }
  
  //execute
  public RestResult<Page<MemberCacheEbo>> executeSync(String systemCode, String uriBase, String servicePath
      , MemberCacheQueryBean q, Ids ids) {
    // TypeReference keeps the generic Page<MemberCacheEbo> type that erasure would otherwise drop.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<MemberCacheEbo>>(){}, ids);
  }
  
  public CallWrapper executeAsync(OkHttpApiCallback<Page<MemberCacheEbo>> cb, String systemCode,
      String uriBase, String servicePath, MemberCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<MemberCacheEbo>>(){}, ids);
  }
  
  //query
  public RestResult<Page<MemberCacheEbo>> querySync(String systemCode, String uriBase, String servicePath
    , MemberCacheQueryBean q, Ids ids) {
    // Same call as executeSync above.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<MemberCacheEbo>>(){}, ids);
  }
  
  public CallWrapper queryAsync(OkHttpApiCallback<Page<MemberCacheEbo>> cb, String systemCode,
      String uriBase, String servicePath, MemberCacheQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<MemberCacheEbo>>(){}, ids);
  }
  
  
  //custom resource methods
  public RestResult<java.lang.Void> invalidateByTidSync(String systemCode, String uriBase
      , MemberCacheInvalidateByTidArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "invalidateByTid");
    // Void.class leaves the RestResult with no value other than null.
    return getOkHttpClient().put(path, arg, java.lang.Void.class, ids);
  }
}
