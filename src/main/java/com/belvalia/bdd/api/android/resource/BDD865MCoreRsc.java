/*
 * Exposes BDD865M sticker calls over StickerRsc. These list stickers by ids, by pack or by packs,
 * list packs by codes, and handle the user's favourite stickers, their packs, sync and order.
 * Every action except delete comes as a callback variant returning a CallWrapper and a sync
 * variant returning a RestResult. Both are built from FUNC_CODE plus a slash-separated action
 * path. Each method rebuilds its path string and result type on its own, so a change to one
 * variant must be copied to its twin.
 */
package com.belvalia.bdd.api.android.resource;

import android.content.Context;

import com.belvalia.bdd.api.android.data.StickerInfoData;
import com.belvalia.bdd.api.android.data.StickerListStickersByIdsArgData;
import com.belvalia.bdd.api.android.data.StickerListStickersByPackArgData;
import com.belvalia.bdd.api.android.data.StickerListStickersByPacksArgData;
import com.belvalia.bdd.api.android.data.StickerPackEbo;
import com.belvalia.bdd.api.android.data.StickerPackListPacksByCodesArgData;
import com.belvalia.bdd.api.android.data.UserFavorStickerAddUserFavorStickerArgData;
import com.belvalia.bdd.api.android.data.UserFavorStickerSyncUserFavorStickersArgData;
import com.ralvovo.ama.data.Ids;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.CallWrapper;
import com.ralvovo.ama.http.OkHttpApiCallback;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.type.TypeReference;

public class BDD865MCoreRsc extends StickerRsc {
    /**
     * Used to build every path in this class; ADOPTED_FUNC_CODE holds the same value, but no path
     * here reads it.
     */
    public static final String FUNC_CODE = "BDD865M";
    public static final String ADOPTED_FUNC_CODE = "BDD865M"; //the code of the adopted function
    
    public BDD865MCoreRsc(Context context) {
        super(context);
    }
    
    /**
    * List stickers by IDs.
    */
    public CallWrapper listStickersByIdsAsync(StickerListStickersByIdsArgData argData, Ids stickerStickerIds, OkHttpApiCallback<SkyListWrapper<StickerInfoData>> callback) {
        // The action is nested as sticker/listByIds, so makeRestApiPath receives a multi-segment
        // action after the function code.
        String path = makeRestApiPath(FUNC_CODE, "sticker/listByIds");
    
        // TypeReference is abstract, and the trailing braces create an anonymous subclass that
        // records SkyListWrapper<StickerInfoData> for deserialisation.
        TypeReference<SkyListWrapper<StickerInfoData>> typeRef = new TypeReference<SkyListWrapper<StickerInfoData>>() {};
    
        // Reads through put with argData as the body, as do the other lookups by pack, packs and
        // codes, while the three sticker/my reads use get.
        return getOkHttpClient().putFG(callback, path, argData, typeRef, stickerStickerIds);
    }
    
    /**
    * List stickers by IDs.<br>
    * Sync method
    */
    public RestResult<SkyListWrapper<StickerInfoData>> listStickersByIdsSync(StickerListStickersByIdsArgData argData, Ids stickerStickerIds) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/listByIds");
    
        TypeReference<SkyListWrapper<StickerInfoData>> typeRef = new TypeReference<SkyListWrapper<StickerInfoData>>() {};
    
        return getOkHttpClient().put(path, argData, typeRef, stickerStickerIds);
    }
    
    /**
    * List stickers by packs.
    */
    public CallWrapper listStickersByPacksAsync(StickerListStickersByPacksArgData argData, Ids stickerStickerIds, OkHttpApiCallback<Map<String,List<StickerInfoData>>> callback) {
        // The action differs from listByPack by one letter, and listByPacks returns a map rather
        // than a SkyListWrapper.
        String path = makeRestApiPath(FUNC_CODE, "sticker/listByPacks");
    
        // The result is keyed by string, with each key mapping to a list of StickerInfoData, so
        // callers read it through map lookups instead of a single list.
        TypeReference<Map<String,List<StickerInfoData>>> typeRef = new TypeReference<Map<String,List<StickerInfoData>>>() {};
    
        return getOkHttpClient().putFG(callback, path, argData, typeRef, stickerStickerIds);
    }
    
    /**
    * List stickers by packs.<br>
    * Sync method
    */
    public RestResult<Map<String,List<StickerInfoData>>> listStickersByPacksSync(StickerListStickersByPacksArgData argData, Ids stickerStickerIds) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/listByPacks");
    
        TypeReference<Map<String,List<StickerInfoData>>> typeRef = new TypeReference<Map<String,List<StickerInfoData>>>() {};
    
        return getOkHttpClient().put(path, argData, typeRef, stickerStickerIds);
    }
    
    /**
    * List stickers by pack.
    */
    public CallWrapper listStickersByPackAsync(StickerListStickersByPackArgData argData, Ids stickerStickerIds, OkHttpApiCallback<SkyListWrapper<StickerInfoData>> callback) {
        // The singular listByPack action returns one SkyListWrapper of stickers, unlike the map
        // from listByPacks.
        String path = makeRestApiPath(FUNC_CODE, "sticker/listByPack");
    
        TypeReference<SkyListWrapper<StickerInfoData>> typeRef = new TypeReference<SkyListWrapper<StickerInfoData>>() {};
    
        return getOkHttpClient().putFG(callback, path, argData, typeRef, stickerStickerIds);
    }
    
    /**
    * List stickers by pack.<br>
    * Sync method
    */
    public RestResult<SkyListWrapper<StickerInfoData>> listStickersByPackSync(StickerListStickersByPackArgData argData, Ids stickerStickerIds) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/listByPack");
    
        TypeReference<SkyListWrapper<StickerInfoData>> typeRef = new TypeReference<SkyListWrapper<StickerInfoData>>() {};
    
        return getOkHttpClient().put(path, argData, typeRef, stickerStickerIds);
    }
    
    /**
    * List packs by codes.
    */
    public CallWrapper listPacksByCodesAsync(StickerPackListPacksByCodesArgData argData, Ids stickerPackStickerIds, OkHttpApiCallback<Map<String,StickerPackEbo>> callback) {
        // Pack lookups sit one level deeper, under sticker/pack/listByCodes.
        String path = makeRestApiPath(FUNC_CODE, "sticker/pack/listByCodes");
    
        // Each string key maps to a single StickerPackEbo, and a map cannot hold two entries under
        // one key.
        TypeReference<Map<String,StickerPackEbo>> typeRef = new TypeReference<Map<String,StickerPackEbo>>() {};
    
        return getOkHttpClient().putFG(callback, path, argData, typeRef, stickerPackStickerIds);
    }
    
    /**
    * List packs by codes.<br>
    * Sync method
    */
    public RestResult<Map<String,StickerPackEbo>> listPacksByCodesSync(StickerPackListPacksByCodesArgData argData, Ids stickerPackStickerIds) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/pack/listByCodes");
    
        TypeReference<Map<String,StickerPackEbo>> typeRef = new TypeReference<Map<String,StickerPackEbo>>() {};
    
        return getOkHttpClient().put(path, argData, typeRef, stickerPackStickerIds);
    }
    
    /**
    * List user favor stickers ids.
    */
    public CallWrapper listUserFavorStickerIdsAsync(Ids stickerUserFavor, OkHttpApiCallback<SkyListWrapper<String>> callback) {
        // Takes no argData, since the client's get receives only the path, type and Ids, and the
        // reply is a SkyListWrapper of plain strings rather than sticker objects.
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/ids");
    
        TypeReference<SkyListWrapper<String>> typeRef = new TypeReference<SkyListWrapper<String>>() {};
    
        return getOkHttpClient().getFG(callback, path, typeRef, stickerUserFavor);
    }
    
    /**
    * List user favor stickers ids.<br>
    * Sync method
    */
    public RestResult<SkyListWrapper<String>> listUserFavorStickerIdsSync(Ids stickerUserFavor) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/ids");
    
        TypeReference<SkyListWrapper<String>> typeRef = new TypeReference<SkyListWrapper<String>>() {};
    
        return getOkHttpClient().get(path, typeRef, stickerUserFavor);
    }
    
    /**
    * Add use favor sticker.
    */
    public CallWrapper addUserFavorStickerAsync(UserFavorStickerAddUserFavorStickerArgData argData, Ids stickerUserFavor, OkHttpApiCallback<StickerInfoData> callback) {
        // Adding posts to sticker/my itself, which is the parent of the ids, packs, sync and order
        // paths below.
        String path = makeRestApiPath(FUNC_CODE, "sticker/my");
    
        TypeReference<StickerInfoData> typeRef = new TypeReference<StickerInfoData>() {};
    
        // The reply to the post deserialises to one StickerInfoData.
        return getOkHttpClient().postFG(callback, path, argData, typeRef, stickerUserFavor);
    }
    
    /**
    * Add use favor sticker.<br>
    * Sync method
    */
    public RestResult<StickerInfoData> addUserFavorStickerSync(UserFavorStickerAddUserFavorStickerArgData argData, Ids stickerUserFavor) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/my");
    
        TypeReference<StickerInfoData> typeRef = new TypeReference<StickerInfoData>() {};
    
        // The sync add returns RestResult<StickerInfoData>, typed with the same anonymous
        // TypeReference as the callback form.
        return getOkHttpClient().post(path, argData, typeRef, stickerUserFavor);
    }
    
    /**
    * Delete user favor sticker.<br>
    * Sync method
    */
    public RestResult<Object> deleteUserFavorStickerSync(Integer packId, String stickerCode, Ids stickerUserFavor) {
        // packId and stickerCode are joined into the action with a trailing slash, so packId 12
        // and stickerCode "smile" give sticker/my/12/smile/. A null packId becomes the text null.
        // Nothing encodes stickerCode, so a slash inside it adds an extra path segment.
        String deletePath = makeRestApiPath(FUNC_CODE, "sticker/my/" + packId + "/" + stickerCode + "/");

        // Passes neither a body nor a type reference, because the client's delete takes only the
        // path and Ids, and the result is typed Object.
        return getOkHttpClient().delete(deletePath, stickerUserFavor);
    
    }
    
    /**
    * List user pack.
    */
    public CallWrapper listUserPackAsync(Ids stickerUserFavor, OkHttpApiCallback<SkyListWrapper<StickerPackEbo>> callback) {
        // sticker/my/packs returns packs, so the element type is StickerPackEbo rather than
        // StickerInfoData.
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/packs");
    
        TypeReference<SkyListWrapper<StickerPackEbo>> typeRef = new TypeReference<SkyListWrapper<StickerPackEbo>>() {};
    
        // getFG carries no body, so the Ids are the only input that varies per call.
        return getOkHttpClient().getFG(callback, path, typeRef, stickerUserFavor);
    }
    
    /**
    * List user pack.<br>
    * Sync method
    */
    public RestResult<SkyListWrapper<StickerPackEbo>> listUserPackSync(Ids stickerUserFavor) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/packs");
    
        TypeReference<SkyListWrapper<StickerPackEbo>> typeRef = new TypeReference<SkyListWrapper<StickerPackEbo>>() {};
    
        return getOkHttpClient().get(path, typeRef, stickerUserFavor);
    }
    
    /**
    * Sync user favor stickers.
    */
    public CallWrapper syncUserFavorStickersAsync(UserFavorStickerSyncUserFavorStickersArgData argData, Ids stickerUserFavor, OkHttpApiCallback<Map<String,List<StickerInfoData>>> callback) {
        // Sends argData through put and gets back the same map shape as listStickersByPacks:
        // string keys to lists of StickerInfoData.
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/sync");
    
        TypeReference<Map<String,List<StickerInfoData>>> typeRef = new TypeReference<Map<String,List<StickerInfoData>>>() {};
    
        return getOkHttpClient().putFG(callback, path, argData, typeRef, stickerUserFavor);
    }
    
    /**
    * Sync user favor stickers.
    * Sync method
    */
    public RestResult<Map<String,List<StickerInfoData>>> syncUserFavorStickersSync(UserFavorStickerSyncUserFavorStickersArgData argData, Ids stickerUserFavor) {
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/sync");
    
        TypeReference<Map<String,List<StickerInfoData>>> typeRef = new TypeReference<Map<String,List<StickerInfoData>>>() {};
    
        return getOkHttpClient().put(path, argData, typeRef, stickerUserFavor);
    }
    
    /**
    * Get the order of the user's favors on the server side.
    */
    public CallWrapper getUserFavorOrderAsync(Ids stickerUserFavor, OkHttpApiCallback<Map<String,Integer>> callback) {
        // The order arrives as a Map<String,Integer> rather than a list, typed through this
        // anonymous TypeReference.
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/order");
    
        TypeReference<Map<String,Integer>> typeRef = new TypeReference<Map<String,Integer>>() {};
    
        return getOkHttpClient().getFG(callback, path, typeRef, stickerUserFavor);
    }
    
    /**
    * Get the order of the user's favors on the server side.<br>
    * Sync method
    */
    public RestResult<Map<String,Integer>> getUserFavorOrderSync(Ids stickerUserFavor) {
        // Shares its path and type with getUserFavorOrderAsync and returns the map wrapped in a
        // RestResult.
        String path = makeRestApiPath(FUNC_CODE, "sticker/my/order");
    
        TypeReference<Map<String,Integer>> typeRef = new TypeReference<Map<String,Integer>>() {};
    
        return getOkHttpClient().get(path, typeRef, stickerUserFavor);
    }
}
