/*
 * Client-side access to like records, built on SdtRsc with LikeEbo as the entity and LikeQueryBean
 * as the query. The three getters read Android string resources through the inherited context to
 * supply the system code and web paths. pkToPath turns an entity's key into a path segment. The
 * execute and query methods forward to inherited typed overloads, and each custom method builds
 * its path with makeResourcePath and hands an argument object to the shared client's put.
 */
package com.belvalia.bdc.android.resource;

import android.content.Context;

import com.belvalia.bdc.R;
import com.belvalia.bdc.android.data.LikeBatchListCreatorArgData;
import com.belvalia.bdc.android.data.LikeCreateAndCountLikeArgData;
import com.belvalia.bdc.android.data.LikeDeleteAndCountLikeArgData;
import com.belvalia.bdc.android.data.LikeDeleteByTblNameArgData;
import com.belvalia.bdc.android.data.LikeEbo;
import com.belvalia.bdc.android.data.LikeListCreatorArgData;
import com.belvalia.bdc.android.data.LikeListLikeArgData;
import com.belvalia.bdc.android.data.LikeQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

public class LikeCoreRsc extends SdtRsc<LikeEbo, LikeQueryBean> { 

  public LikeCoreRsc(Context context) {
    super(context, LikeEbo.class, LikeQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing independent of the device language, so devices with special
    // casing rules such as Turkish still get the same code.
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
  protected String pkToPath(LikeEbo ebo) {
    // A null entity yields an empty path instead of a NullPointerException.
    if (ebo == null)
      return "";
    StringBuilder sb = new StringBuilder();
    // A null likeUuid still appends the slash, giving "/"; a likeUuid of abc gives "abc/".
    sb.append((ebo.likeUuid != null ? ebo.likeUuid : "")).append("/");
    return sb.toString();
  }
      
  //execute-for-one
  public RestResult<LikeEbo> executeForOneSync(String systemCode, String uriBase, String servicePath
      , LikeQueryBean q, Ids ids) {
    // The six-argument call resolves to the inherited overload taking a Class result type, so one
    // LikeEbo is decoded instead of a page.
    return executeSync(systemCode, uriBase, servicePath, q, LikeEbo.class, ids);
  }
  
  public CallWrapper executeForOneAsync(OkHttpApiCallback<LikeEbo> cb, String systemCode,
      String uriBase, String servicePath, LikeQueryBean q, Ids ids) {
    // Same forwarding as the sync form, with cb passed through; the CallWrapper comes straight
    // from the inherited executeAsync.
    return executeAsync(cb, systemCode, uriBase, servicePath, q, LikeEbo.class, ids);
  }
  
  //execute
  public RestResult<Page<LikeEbo>> executeSync(String systemCode, String uriBase, String servicePath
      , LikeQueryBean q, Ids ids) {
    // The anonymous TypeReference subclass keeps Page<LikeEbo> at runtime, which a Class literal
    // cannot express because of erasure; the extra argument also sends the call to the inherited
    // overload, not back into this method.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<LikeEbo>>(){}, ids);
  }
  
  public CallWrapper executeAsync(OkHttpApiCallback<Page<LikeEbo>> cb, String systemCode,
      String uriBase, String servicePath, LikeQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<LikeEbo>>(){}, ids);
  }
  
  //query
  public RestResult<Page<LikeEbo>> querySync(String systemCode, String uriBase, String servicePath
    , LikeQueryBean q, Ids ids) {
    // Same call as executeSync, so both names reach the same inherited overload.
    return executeSync(systemCode, uriBase, servicePath, q, new TypeReference<Page<LikeEbo>>(){}, ids);
  }
  
  public CallWrapper queryAsync(OkHttpApiCallback<Page<LikeEbo>> cb, String systemCode,
      String uriBase, String servicePath, LikeQueryBean q, Ids ids) {
    return executeAsync(cb, systemCode, uriBase, servicePath, q, new TypeReference<Page<LikeEbo>>(){}, ids);
  }
  
  
  //custom resource methods
  public RestResult<java.util.List<LikeEbo>> listLikeSync(String systemCode, String uriBase
      , LikeListLikeArgData arg, Ids ids) {
    // The fixed operation name decides the path given to put, so changing the string changes where
    // the request goes.
    String path = makeResourcePath(systemCode, uriBase, "listLike");
    return getOkHttpClient().put(path, arg, new TypeReference<java.util.List<LikeEbo>>(){}, ids);
  }
  
  public RestResult<java.util.Map<java.lang.String, java.util.Set<java.lang.Integer>>> batchListCreatorSync(String systemCode, String uriBase
      , LikeBatchListCreatorArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "batchListCreator");
    // The TypeReference tells the decoder to build a map from String to a set of Integer.
    return getOkHttpClient().put(path, arg, new TypeReference<java.util.Map<java.lang.String, java.util.Set<java.lang.Integer>>>(){}, ids);
  }
  
  public RestResult<java.util.List<java.lang.Integer>> listCreatorSync(String systemCode, String uriBase
      , LikeListCreatorArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "listCreator");
    return getOkHttpClient().put(path, arg, new TypeReference<java.util.List<java.lang.Integer>>(){}, ids);
  }
  
  public RestResult<com.belvalia.bdc.android.data.LikeResultData> createAndCountLikeSync(String systemCode, String uriBase
      , LikeCreateAndCountLikeArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "createAndCountLike");
    // LikeResultData has no type parameters, so a plain Class token is enough here.
    return getOkHttpClient().put(path, arg, com.belvalia.bdc.android.data.LikeResultData.class, ids);
  }
  
  public RestResult<java.lang.Integer> deleteAndCountLikeSync(String systemCode, String uriBase
      , LikeDeleteAndCountLikeArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "deleteAndCountLike");
    return getOkHttpClient().put(path, arg, java.lang.Integer.class, ids);
  }
  
  public RestResult<java.lang.Void> deleteByTblNameSync(String systemCode, String uriBase
      , LikeDeleteByTblNameArgData arg, Ids ids) {
    String path = makeResourcePath(systemCode, uriBase, "deleteByTblName");
    // With Void.class as the result type the RestResult can hold only null, since Void has no
    // instances.
    return getOkHttpClient().put(path, arg, java.lang.Void.class, ids);
  }
}
