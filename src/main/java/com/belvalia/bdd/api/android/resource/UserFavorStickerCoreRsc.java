/*
 * Client for a user's favorite stickers, keyed by user oid and sticker id. Filter queries go
 * through the inherited executeSync or executeAsync with a UserFavorStickerQueryBean, decoding
 * either one entity or a Page. The named operations each build a path from token, app id and
 * operation name, and the delete call also passes the entity, then PUT a body and decode the
 * reply. Replies range from a single StickerInfoData to maps that need a TypeReference to keep
 * their generic types.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.StickerInfoData;
import com.belvalia.bdd.api.android.data.UserFavorStickerAddUserFavorStickerArgData;
import com.belvalia.bdd.api.android.data.UserFavorStickerEbo;
import com.belvalia.bdd.api.android.data.UserFavorStickerQueryBean;
import com.belvalia.bdd.api.android.data.UserFavorStickerSyncUserFavorStickersArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class UserFavorStickerCoreRsc extends SdtRsc<UserFavorStickerEbo, UserFavorStickerQueryBean> {
  public UserFavorStickerCoreRsc(Context context) {
    super(context, UserFavorStickerEbo.class, UserFavorStickerQueryBean.class);
  }

  @Override
  protected String getSystemCode() {
    // Locale.US keeps the upper-casing independent of the device locale.
    return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US);
  }

  @Override
  protected String getRestDwebPath() {
    return context.getString(R.string.bdd_rest_dweb_path);
  }

  @Override
  protected String getServiceDwebContextPath() {
    return context.getString(R.string.bdd_service_dweb_context_path);
  }

  @Override
  protected String pkToPath(UserFavorStickerEbo data) {
  // A null entity gives an empty key path.
  if (data == null) {
    return "";
  }
  
  StringBuilder sb = new StringBuilder();
  // A null userOid is written as 0 while a null stickerId becomes empty, so oid 7 with sticker
  // "s1" gives "7/s1/" and both null gives "0//".
  sb.append(data.userOid != null ? data.userOid : 0).append("/");
  sb.append(data.stickerId != null ? data.stickerId : "").append("/");
  return sb.toString();
}
 
  public RestResult<UserFavorStickerEbo> executeForOneSync(String authToken, String appId,
      String language, UserFavorStickerQueryBean qryfltr, Ids ids) {
    // The Class overload decodes the reply as a single UserFavorStickerEbo rather than a Page.
    return executeSync(authToken, appId, language, qryfltr, UserFavorStickerEbo.class, ids);
  }

  public CallWrapper executeForOneAsync(OkHttpApiCallback<UserFavorStickerEbo> callback,
      String authToken, String appId, String language, UserFavorStickerQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr, UserFavorStickerEbo.class, ids);
  }

  public RestResult<Page<UserFavorStickerEbo>> executeSync(String authToken, String appId,
      String language, UserFavorStickerQueryBean qryfltr, Ids ids) {
    // TypeReference keeps the generic Page type available to Jackson at runtime.
    return executeSync(authToken, appId, language, qryfltr,
        new TypeReference<Page<UserFavorStickerEbo>>() {
        }, ids);
  }

  public CallWrapper executeAsync(OkHttpApiCallback<Page<UserFavorStickerEbo>> callback,
      String authToken, String appId, String language, UserFavorStickerQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr,
        new TypeReference<Page<UserFavorStickerEbo>>() {
        }, ids);
  }

  public RestResult<Page<UserFavorStickerEbo>> querySync(String authToken, String appId,
      String langauge, UserFavorStickerQueryBean qryfltr, Ids ids) {
    // Same request and reply type as executeSync.
    return executeSync(authToken, appId, langauge, qryfltr,
        new TypeReference<Page<UserFavorStickerEbo>>() {
        }, ids);
  }

  public CallWrapper queryAsync(OkHttpApiCallback<Page<UserFavorStickerEbo>> callback,
      String authToken, String appId, String language, UserFavorStickerQueryBean qryfltr, Ids ids) {
    return executeAsync(callback, authToken, appId, language, qryfltr,
        new TypeReference<Page<UserFavorStickerEbo>>() {
        }, ids);
  }

  /**
   * Add a sticker to current user favor stickers
   */
  public RestResult<StickerInfoData> addUserFavorStickerSync(String authToken, String appId,
                                                             UserFavorStickerAddUserFavorStickerArgData arg, Ids ids) {
    String op = makeResourcePath(authToken, appId, "addUserFavorSticker");

    // The reply is the added sticker's StickerInfoData rather than the favorite entity.
    return getOkHttpClient().put(op, arg, StickerInfoData.class, ids);
  }

  /**
   * Delete current user favor sticker
   */
  public RestResult<UserFavorStickerEbo> deleteUserFavorStickerSync(String authToken, String appId, UserFavorStickerEbo data, Ids ids) {
    // Unlike the other operations, this overload of makeResourcePath also receives the entity
    // being deleted.
    String op = makeResourcePath(authToken, appId, "deleteUserFavorSticker", data);

    // The same entity is sent as the body, and the reply is decoded back into a
    // UserFavorStickerEbo.
    return getOkHttpClient().put(op, data, UserFavorStickerEbo.class, ids);
  }

  /**
   * Sync user favor stickers list
   */
  public RestResult<Map<String, List<StickerInfoData>>> syncUserFavorStickersSync(String authToken, String appId,
                                                                                UserFavorStickerSyncUserFavorStickersArgData args, Ids ids) {
    String op = makeResourcePath(authToken, appId, "syncUserFavorStickers");

    // A map of lists cannot be named with a class literal, so the anonymous TypeReference keeps
    // String keys and List<StickerInfoData> values for decoding.
    return getOkHttpClient().put(op, args, new TypeReference<Map<String, List<StickerInfoData>>>() {
    }, ids);
  }

  public RestResult<Map<String, Integer>> getUserFavorOrderSync(String authToken, String appId, Ids ids) {
    String op = makeResourcePath(authToken, appId, "getUserFavorOrder");

    // Sends no body and decodes the reply as a map from String to Integer.
    return getOkHttpClient().put(op, null, new TypeReference<Map<String, Integer>>() {
    }, ids);
  }
}
