/*
 * Android client for the Sticker REST resource, extending SdtRsc with StickerEbo entities and
 * StickerQueryBean queries. Configuration overrides read the system code and web paths from string
 * resources, and pkToPath keys an entity by dataOid. Query methods delegate to the inherited
 * execute calls, and the type passed decides between one entity and a Page. Pack lookups use the
 * inherited foreign-key list and suggest-path helpers with the name "packs". The sticker and pack
 * actions build a path with makeResourcePath and send their argument through the client's put,
 * each decoding a response type of its own.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;
import android.net.Uri;

import com.belvalia.bdd.api.R;
import com.belvalia.bdd.api.android.data.StickerBatchCreateStickersArgData;
import com.belvalia.bdd.api.android.data.StickerBatchMarkDeletedArgData;
import com.belvalia.bdd.api.android.data.StickerEbo;
import com.belvalia.bdd.api.android.data.StickerGetPackOrderMapArgData;
import com.belvalia.bdd.api.android.data.StickerInfoData;
import com.belvalia.bdd.api.android.data.StickerListStickersByPacksArgData;
import com.belvalia.bdd.api.android.data.StickerPackQueryBean;
import com.belvalia.bdd.api.android.data.StickerQueryBean;
import com.belvalia.bdd.api.android.data.StickerResetPackOrderArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.LabelValueBean;
import com.ralvovo.ama.data.Page;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SortTypeEnum;
import com.ralvovo.ama.data.UploadFileInfo;
import com.ralvovo.ama.exception.RestException;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;
import com.ralvovo.ama.resource.SdtRsc;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

/**
 * Service specific RESTful endpoint for Sticker.
 */
public class StickerCoreRsc extends SdtRsc<StickerEbo, StickerQueryBean> {

  /** Initial setup. */
  public StickerCoreRsc(Context context) {
    // Gives SdtRsc the entity and query bean classes plus the context used by the string lookups
    // below.
    super(context, StickerEbo.class, StickerQueryBean.class);
  }

  // ~ Service specific configuration starts ====================================
  @Override protected String getSystemCode() { return context.getString(R.string.bdd_service_name).toUpperCase(Locale.US); }
  @Override protected String getRestDwebPath() { return context.getString(R.string.bdd_rest_dweb_path); }
  @Override protected String getServiceDwebContextPath() { return context.getString(R.string.bdd_service_dweb_context_path); }

  @Override
  protected String pkToPath(StickerEbo ebo) {
    // A null entity maps to an empty segment, so no key is added.
    if (ebo == null) {
      return "";
    }

    // dataOid falls back to 0 when null, always followed by a slash: dataOid 15 gives "15/", none
    // gives "0/".
    return ((ebo.dataOid!=null)?ebo.dataOid:0) + "/";
  }
  // ~ Service specific configuration ends ======================================

  // ---------- forOne ----------
  public RestResult<StickerEbo> executeForOneSync(String userId, String tenantUserId, String sessionId, StickerQueryBean qb, Ids tzids) {
    // The StickerEbo class token makes the inherited call decode one entity rather than a page.
    return executeSync(userId, tenantUserId, sessionId, qb, StickerEbo.class, tzids);
  }
  public CallWrapper executeForOneAsync(final OkHttpApiCallback<StickerEbo> cb, String userId, String tenantUserId, String sessionId, StickerQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, StickerEbo.class, tzids);
  }

  // ---------- execute ----------
  public RestResult<Page<StickerEbo>> executeSync(String userId, String tenantUserId, String sessionId, StickerQueryBean qb, Ids tzids) {
    // The anonymous TypeReference keeps Page<StickerEbo> available at runtime so Jackson can
    // decode the paged result.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<StickerEbo>>() {}, tzids);
  }
  public CallWrapper executeAsync(final OkHttpApiCallback<Page<StickerEbo>> cb, String userId, String tenantUserId, String sessionId, StickerQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<StickerEbo>>() {}, tzids);
  }

  // ---------- query ----------
  // Aliases to executeSync() and executeAsync()
  public RestResult<Page<StickerEbo>> querySync(String userId, String tenantUserId, String sessionId, StickerQueryBean qb, Ids tzids) {
    // Same request and page type as executeSync above.
    return executeSync(userId, tenantUserId, sessionId, qb, new TypeReference<Page<StickerEbo>>() {}, tzids);
  }
  public CallWrapper queryAsync(final OkHttpApiCallback<Page<StickerEbo>> cb, String userId, String tenantUserId, String sessionId, StickerQueryBean qb, Ids tzids) {
    return executeAsync(cb, userId, tenantUserId, sessionId, qb, new TypeReference<Page<StickerEbo>>() {}, tzids);
  }


  // ---------- getPackList ----------
  public RestResult<List<LabelValueBean<String, Integer>>> getPackList(String userId, String tenantUserId, StickerPackQueryBean qb, SortTypeEnum sort, Ids tzids) throws Exception {
    // The foreign-key name "packs" selects the related list, and StickerPackQueryBean filters it
    // while sort orders it; entries come back as label/value pairs with Integer values.
    return getFkListSync(userId, tenantUserId, "packs", qb, sort, new TypeReference<List<LabelValueBean<String,Integer>>>(){}, tzids);
  }

  // ---------- suggestPackList ----------
  public RestResult<List<LabelValueBean<String, Integer>>> suggestPackList(String userId, String tenantUserId, SortTypeEnum sort, String querykey, Ids tzids) {
    // makeSuggestPath folds the sort and the user's querykey into the path, so this lookup needs
    // no request body and goes out as a get.
    String path = makeSuggestPath(userId, tenantUserId, "packs", sort, querykey);
    // The type token describes a list of label/value pairs, matching what getPackList returns for
    // the same "packs" name.
    TypeReference typeRef = new TypeReference<List<LabelValueBean<String, Integer>>>(){};
    return getOkHttpClient().get(path, typeRef, tzids);
  }

  // ---------- listStickersByPacks ----------
  public RestResult<Map<String, List<StickerInfoData>>> listStickersByPacksSync(String userId, String tenantUserId, StickerListStickersByPacksArgData argData, Ids tzids) {
    String path = makeResourcePath(userId, tenantUserId, "listStickersByPacks");
    // The reply is a map from String keys to lists of StickerInfoData, so a TypeReference is
    // needed to keep both generic levels.
    return getOkHttpClient().put(path, argData, new TypeReference<Map<String,List<StickerInfoData>>>() {}, tzids);
  }

  // ---------- resetPackOrder ----------
  public RestResult<Void> resetPackOrderSync(String userId, String tenantUserId, StickerResetPackOrderArgData argData, Ids tzids) {
    String path = makeResourcePath(userId, tenantUserId, "resetPackOrder");
    // argData is the request body, and Void.class means no payload is decoded from the reply.
    return getOkHttpClient().put(path, argData, Void.class, tzids);
  }

  // ---------- getPackOrderMap ----------
  public RestResult<Map<String, Integer>> getPackOrderMapSync(String userId, String tenantUserId, StickerGetPackOrderMapArgData argData, Ids tzids) {
    String path = makeResourcePath(userId, tenantUserId, "getPackOrderMap");
    // Although named get, this action sends argData through put and decodes a String-to-Integer
    // map from the reply.
    return getOkHttpClient().put(path, argData, new TypeReference<Map<String,Integer>>() {}, tzids);
  }

  // ---------- markDeleted ----------
  public RestResult<StickerEbo> markDeletedSync(String userId, String tenantUserId, StickerEbo ebo, Ids tzids) {
    // Unlike the other actions, the entity is passed to makeResourcePath, so pkToPath can place
    // its dataOid segment in the path.
    String path = makeResourcePath(userId, tenantUserId, "markDeleted", ebo);
    // The same entity is also the request body, and the reply is decoded back into a StickerEbo.
    return getOkHttpClient().put(path, ebo, StickerEbo.class, tzids);
  }

  // ---------- batchMarkDeleted ----------
  public RestResult<Void> batchMarkDeletedSync(String userId, String tenantUserId, StickerBatchMarkDeletedArgData argData, Ids tzids) {
    String path = makeResourcePath(userId, tenantUserId, "batchMarkDeleted");
    // Batch deletion carries its targets in argData and expects no decoded payload.
    return getOkHttpClient().put(path, argData, Void.class, tzids);
  }

  // ---------- batchCreateStickers ----------
  public RestResult<Void> batchCreateStickersSync(String userId, String tenantUserId, StickerBatchCreateStickersArgData argData, Ids tzids) {
    String path = makeResourcePath(userId, tenantUserId, "batchCreateStickers");
    // Batch creation sends argData as the body and, like batchMarkDeleted, decodes nothing from
    // the reply.
    return getOkHttpClient().put(path, argData, Void.class, tzids);
  }

  // ---------- uploadStickerFile ----------
  public RestResult<UploadFileInfo> uploadStickerFile(Uri imageUri, Ids qrgs) {
    throw new UnsupportedOperationException("TBD");
  }

  // ---------- getStickerFilePath ----------
  public String getStickerFilePath(String userId, StickerEbo ebo) {
    throw new UnsupportedOperationException("TBD");
  }

  // ---------- downloadStickerFile ----------
  public File downloadStickerFile(String userId, StickerEbo ebo, Ids qrgs) throws RestException {
    throw new UnsupportedOperationException("TBD");
  }
}
