package com.belvalia.bts.android.resource;

import android.content.Context;

import com.belvalia.bts.R;
import com.belvalia.bts.android.data.SvcCfgEbo;
import com.belvalia.bts.android.data.SvcCfgQueryBean;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.Locale;

import org.codehaus.jackson.type.TypeReference;

/**
 * REST resource for SvcCfgEbo. Its paths never carry a record key.
 */
public class SvcCfgCoreRsc extends SdtRsc<SvcCfgEbo, SvcCfgQueryBean>
{

  public SvcCfgCoreRsc(Context context)
  {
    super(context, SvcCfgEbo.class, SvcCfgQueryBean.class);
  }


  /**
   * Locale.US keeps the upper-cased service name the same under every device locale.
   */
  protected String getSystemCode()
  {
    return context.getString(R.string.bts_service_name)
                  .toUpperCase(Locale.US);
  }

  protected String getRestDwebPath()
  {
    return context.getString(R.string.bts_rest_dweb_path);
  }


  protected String getServiceDwebContextPath()
  {
    return context.getString(R.string.bts_service_dweb_context_path);
  }

  /**
   * Always returns an empty segment, whatever is passed in, so requests for a SvcCfgEbo never add
   * a key to the path.
   */
  protected String pkToPath(SvcCfgEbo data)
  {
    return "";
  }

  /**
   * API:executeForOne
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<SvcCfgEbo> executeForOneSync(String userId, String token, String searchKey, SvcCfgQueryBean data, Ids ids)
  {
    // Passing SvcCfgEbo.class decodes the reply as a single config record.
    return executeSync(userId, token, searchKey, data, SvcCfgEbo.class, ids);
  }

  /**
   * API:executeForOne
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper executeForOneAsync(OkHttpApiCallback<SvcCfgEbo> callback, String userId, String token, String searchKey, SvcCfgQueryBean data, Ids ids)
  {
    return executeAsync(callback, userId, token, searchKey, data, SvcCfgEbo.class, ids);
  }

  /**
   * API:executeForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<SvcCfgEbo>> executeSync(String userId, String token, String searchKey, SvcCfgQueryBean data, Ids ids)
  {
    // The anonymous TypeReference keeps the type Page<SvcCfgEbo> at runtime for Jackson.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
  }

  /**
   * API:executeForPage
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper executeAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String userId, String token, String searchKey, SvcCfgQueryBean data, Ids ids)
  {
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
  }

  /**
   * API:queryForPage
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public RestResult<Page<SvcCfgEbo>> querySync(String userId, String token, String searchKey, SvcCfgQueryBean data, Ids ids)
  {
    // Sends exactly the same request as executeSync; only the method name differs.
    return executeSync(userId, token, searchKey, data, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
  }

  /**
   * API:queryForPage
   * @param callback
   * @param userId
   * @param token
   * @param searchKey
   * @param data
   * @return
   */
  public CallWrapper queryAsync(OkHttpApiCallback<Page<SvcCfgEbo>> callback, String userId, String token, String searchKey, SvcCfgQueryBean data, Ids ids)
  {
    // Sends exactly the same request as executeAsync; only the method name differs.
    return executeAsync(callback, userId, token, searchKey, data, new TypeReference<Page<SvcCfgEbo>>(){}, ids);
  }
}
