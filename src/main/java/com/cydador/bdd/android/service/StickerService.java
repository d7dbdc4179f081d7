/*
 * Keeps the local sticker and sticker-pack store in step with the remote sticker service and turns
 * stored rows into view objects for the UI. Favorite changes are written through stickerDao and
 * then announced with CacheUpdatedActionHelper broadcasts carrying the affected ids. Pack syncing
 * compares remote versions with local packs, deletes local packs the remote map lacks, fetches
 * changed packs and rewrites each pack's stickers inside an ORMLite transaction. Uploads measure
 * the image, send it, then store the returned record and a local file copy. Every public method
 * dereferences the app, bam or DAO fields, so they must be set before any call.
 */
package com.cydador.bdd.android.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.belvalia.bdd.api.android.data.StickerInfoData;
import com.belvalia.bdd.api.android.data.StickerListStickersByIdsArgData;
import com.belvalia.bdd.api.android.data.StickerPackEbo;
import com.belvalia.bdd.api.android.data.StickerPackListPacksByCodesArgData;
import com.belvalia.bdd.api.android.data.StickerTypeEnum;
import com.belvalia.bdd.api.android.data.UserFavorStickerAddUserFavorStickerArgData;
import com.belvalia.bdd.api.android.resource.BDD865MRsc;
import com.bumptech.glide.request.target.Target;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.app.BuddyAccountManager;
import com.cydador.bdd.android.app.CacheUpdatedActionHelper;
import com.cydador.bdd.android.data.cache.StickerPack;
import com.cydador.bdd.android.data.cache.StickerPackDao;
import com.cydador.bdd.android.imageloader.BDDImageLoader;
import com.cydador.bdd.android.imageloader.StickerFileManager;
import com.cydador.bdd.android.provider.StickerDao;
import com.cydador.bdd.android.ui.emoji.StickerPackVo;
import com.cydador.bdd.android.ui.emoji.StickerRecentsManager;
import com.cydador.bdd.android.ui.emoji.StickerVo;
import com.cydador.bdd.android.ui.sticker.StickerManager;
import com.j256.ormlite.misc.TransactionManager;
import com.ralvovo.ama.CoreApplication;
import com.ralvovo.ama.data.RestResult;
import com.ralvovo.ama.data.SkyListWrapper;
import com.ralvovo.ama.http.LifecycleAwareApiCallback;
import com.ralvovo.ama.http.RestRscHolder;
import com.ralvovo.ama.util.FileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StickerService {
    private static final String MY_FAVOR = "myFavor";
    private static final Logger logger = LoggerFactory.getLogger(StickerService.class);

    /**
     * Context used for broadcasts, the recents manager, image loading and the general upload
     * resource.
     */
    CoreApplication app;

    /**
     * Supplies the user oid that removeSticker sends with a delete request.
     */
    BuddyAccountManager bam;

    StickerDao stickerDao;

    /**
     * Transactions in this class are opened on this DAO's connection source and also wrap the
     * writes made through stickerDao.
     */
    StickerPackDao stickerPackDao;

    /**
     * Only a successful result with an entity changes local state; any failure returns quietly
     * with no store write, broadcast or callback.
     */
    public void addUserFavorSticker(String stickerId) {
        UserFavorStickerAddUserFavorStickerArgData data = new UserFavorStickerAddUserFavorStickerArgData();
        data.stickerId = stickerId;
        RestResult<StickerInfoData> r = RestRscHolder.getObjectMap(BDD865MRsc.class).addUserFavorStickerSync(data, null);
        if (r == null || !r.isSuccess() || r.getEntity() == null) {
            return;
        }
        StickerInfoData stickerInfoData = r.getEntity();
        stickerDao.createOrUpdate(stickerInfoData);
        // The broadcast carries the requested id, not the id inside the returned entity.
        ArrayList<String> ids = newArrayList(stickerId);
        CacheUpdatedActionHelper.broadcastStickerFavor(app, ids, CacheUpdatedActionHelper.Method.CREATED);
    }

    /**
     * A SQLException while reading is swallowed, so a database error yields an empty list rather
     * than an exception.
     */
    public List<StickerVo> listFavorStickerVos() {
        List<StickerVo> favorStickerVos = new ArrayList<>();
        try {
            List<Sticker> favorStickers = stickerDao.listFavorStickers();
            for (Sticker favor : favorStickers) {
                favorStickerVos.add(new StickerVo(favor));
            }
        } catch (SQLException e) {
        }
        return favorStickerVos;
    }

    /**
     * Keeps only stickers whose favorite flag is set, in their original order.
     */
    private Collection<Sticker> selectFavors(List<Sticker> stickers) {
        Collection<Sticker> favors = new ArrayList<>(stickers.size());
        for(Sticker s : stickers) {
            if(s.favorite) {
                favors.add(s);
            }
        }
        return favors;
    }

    /**
     * A sticker already stored and already favorite causes neither a write nor a broadcast, so
     * repeated add events are absorbed. An unknown id is built from the arguments, filed under the
     * favor pack and stored.
     */
    public void handleOnAddedFavorSticker(String stickerId, StickerTypeEnum stickerTypeEnum, String url, int width, int height, Integer packOrder, int favorOrder) {
        logger.debug("handleOnAddedFavorSticker called");
        try {
            Sticker origin = stickerDao.queryForId(stickerId);
            if (origin != null) {
                if (!origin.favorite) {
                    stickerDao.updateFavor(stickerId, true);
                    // Only the id is read by onStickerFavoriteAdded, so the stale in-memory flag
                    // on origin does not matter.
                    onStickerFavoriteAdded(origin);
                }
            } else {
                Sticker sticker = new Sticker();
                sticker.id = stickerId;
                sticker.stickerType = stickerTypeEnum;
                sticker.url = url;
                sticker.width = width;
                sticker.height = height;
                sticker.packOrder = packOrder;
                sticker.favorOrder = favorOrder;
                sticker.favorite = true;

                onStickerFavoriteAdded(createOrUpdateFavor(sticker));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * With no favor pack stored, packOid keeps whatever the caller set; the DAO's stored copy is
     * returned.
     */
    private Sticker createOrUpdateFavor(Sticker sticker) throws SQLException {
        StickerPack favorPack = stickerPackDao.getFavorPack();
        if(favorPack != null)
            sticker.packOid = favorPack.id;
        return stickerDao.createOrUpdate(sticker);
    }

    /**
     * Errors are logged, not thrown, so callers cannot tell whether the flag changed.
     */
    private void updateStickerFavoriteState(String stickerId, boolean favorite) {
        try {
            stickerDao.updateFavor(stickerId, favorite);
        } catch (SQLException e) {
            logger.error("updateFavor:", e);
        }
    }

    /**
     * Broadcasts CREATED for a single-id list; no other field of the sticker is read.
     */
    private void onStickerFavoriteAdded(Sticker sticker) {
        ArrayList<String> stickerIds = newArrayList(sticker.id);
        CacheUpdatedActionHelper.broadcastStickerFavor(app, stickerIds, CacheUpdatedActionHelper.Method.CREATED);
    }

    /**
     * Wraps one element in a new mutable list, used wherever the helpers and request objects take
     * id lists.
     */
    private <T> ArrayList<T> newArrayList(T stickerIds) {
        ArrayList<T> stickers = new ArrayList<>();
        stickers.add(stickerIds);
        return stickers;
    }

    /**
     * Order is store removal, recents removal, then the DELETE broadcast; a SQLException from the
     * first step skips the other two.
     */
    public void handleOnRemoveFavorSticker(String stickerId) {
        try {
            stickerDao.removeStickerFromFavor(stickerId);

            StickerRecentsManager recentsManager = StickerRecentsManager.getInstance(app);
            recentsManager.removeRecentStickerById(app, stickerId, true);

            CacheUpdatedActionHelper.broadcastStickerFavor(app, newArrayList(stickerId), CacheUpdatedActionHelper.Method.DELETE);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The favor pack is left out; every other pack gets its stickers loaded with one extra query
     * per pack. Packs keep query order, since sortOrder is copied but not applied. On a
     * SQLException the packs built so far are returned.
     */
    public List<StickerPackVo> listAllStickerPackVo() {
        List<StickerPackVo> result = new ArrayList<>();
        try {
            List<StickerPack> packs = stickerPackDao.queryForAll();
            for (StickerPack pack : packs) {
                // exclude myFavor
                if (pack.isFavor()) {
                    continue;
                }

                String title = pack.packCode;
                Integer id = pack.id;
                String logoUrl = pack.tinyUrl;
                Integer sortOrder = pack.sortOrder;
                final StickerPackVo stickerPackVo = new StickerPackVo();
                stickerPackVo.packCode = title;
                stickerPackVo.packOid = id;
                stickerPackVo.url = logoUrl;
                stickerPackVo.sortOrder = sortOrder;

                List<Sticker> stickers = stickerDao.listByPackOid(stickerPackVo.packOid);
                List<StickerVo> list = new ArrayList<StickerVo>();
                for (Sticker sticker : stickers) {
                    list.add(new StickerVo(sticker));
                }
                stickerPackVo.addAll(list);
                result.add(stickerPackVo);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only when no platform pack is stored; a query error returns false, so a database fault
     * never starts a sync.
     */
    public boolean needSyncSticker() {
        try {
            long count = stickerPackDao.queryPlatformPackCount();
            if(count == 0)
                return true;
        } catch (SQLException e) {
        }
        return false;
    }

    /**
     * Removes each pack row and then its stickers. It is transactional only when the caller opens
     * a transaction, as syncStickerPack does; checkPackVersions calls it directly.
     */
    private void deleteStickerPackByIds(Collection<Integer> packOids) throws SQLException {
        for (Integer packOid : packOids) {
            stickerPackDao.deleteById(packOid);
            stickerDao.deleteByPackOid(packOid);
        }
    }

    /**
     * Adding shares the upsert path, since createOrUpdate covers rows that are new and rows that
     * already exist.
     */
    private void addStickerPacks(Collection<StickerPack> stickerPacks) throws SQLException{
        updateStickerPacks(stickerPacks);
    }

    /**
     * Each pack's stored stickers are wiped before its current list is inserted, so stickers
     * dropped from a pack disappear locally. This needs sp.id set on every pack.
     */
    private void updateStickerPacks(Collection<StickerPack> stickerPacks) throws SQLException{
        stickerPackDao.batchCreateOrUpdate(stickerPacks);
        for(StickerPack sp : stickerPacks) {
            stickerDao.deleteByPackOid(sp.id);
            stickerDao.batchCreateOrUpdateList(sp.stickers);
        }
    }

    /**
     * Maps are keyed by pack oid: deletes use the keys, adds and updates use the values. All three
     * run in one transaction in the order delete, add, update, so an oid present in both delete
     * and add, say 7, is removed and then recreated. Any failure rolls everything back and
     * surfaces as SQLException.
     */
    public void syncStickerPack(final Map<Integer, StickerPack> update, final Map<Integer, StickerPack> delete, final Map<Integer, StickerPack> add) throws SQLException{
        logger.debug(String.format("syncStickerPack: [update: %s, delete: %s, add: %s]", Arrays.toString(update.keySet().toArray()), Arrays.toString(delete.keySet().toArray()), Arrays.toString(add.keySet().toArray())));

        TransactionManager.callInTransaction(stickerPackDao.getRawDao().getConnectionSource(), new Callable<Void>() {

            @Override
            public Void call() throws Exception {
                // Empty maps are skipped, so an all-empty sync opens a transaction that writes
                // nothing.
                if(delete.size() > 0) {
                    deleteStickerPackByIds(delete.keySet());
                }

                if(add.size() > 0) {
                    addStickerPacks(add.values());
                }

                if(update.size() > 0) {
                    updateStickerPacks(update.values());
                }

                return null;
            }
        });

    }

    /**
     * Keys are pack codes and values remote versions. With local A v2, B v3 and C, and remote
     * {A:3, B:3}, A is fetched because 2 < 3, B is kept and C is deleted. A null or empty map
     * returns at once and deletes nothing.
     */
    public void checkPackVersions(final Context ctx, Map<String, Integer> allVersionInMap) {
        logger.debug("checkPackVersions called");
        if (allVersionInMap == null || allVersionInMap.size() == 0) {
            return;
        }

        try {
            List<String> toRemote = new ArrayList<>();
            List<StickerPack> allLocalPacks = stickerPackDao.queryForAll();
            for (Map.Entry<String, Integer> remoteEntry : allVersionInMap.entrySet()) {
                String remotePackCode = remoteEntry.getKey();
                Integer remoteVersion = remoteEntry.getValue();

                StickerPack localPack = null;
                // No break, so if two local packs share a code the last one matched wins.
                for (StickerPack local : allLocalPacks) {
                    if (local.packCode.equals(remotePackCode)) {
                        localPack = local;
                    }
                }

                // A pack is fetched when it is missing locally, has no stored version, or has a
                // lower one than the remote version.
                if (localPack == null || localPack.packVersion == null || localPack.packVersion < remoteVersion) {
                    logger.debug("Sync sticker pack: " + remotePackCode);
                    toRemote.add(remotePackCode);
                }

                // Dropping the matched pack (a no-op for null) leaves in allLocalPacks only local
                // packs that the remote map does not list.
                allLocalPacks.remove(localPack);
            }

            // These deletions run outside any transaction and before the changed packs are
            // fetched.
            if (allLocalPacks.size() > 0) {
                List<Integer> packCodesToDelete = new ArrayList<>();
                for (StickerPack stickerPack : allLocalPacks) {
                    packCodesToDelete.add(stickerPack.id);

                    logger.debug("Remove sticker pack: " + stickerPack);
                }

                deleteStickerPackByIds(packCodesToDelete);
            }

            // Only codes that need data trigger a remote request; if none differ, no request is
            // made.
            if (toRemote.size() > 0) {
                onVersionChanged(toRemote);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public interface VersionCheckListener {
        void onVersionChanged(List<String> packCodes);
    }

    /**
     * The result's success flag is not checked, only that an entity came back. A store failure
     * during the batch is logged and not rethrown.
     */
    private void onVersionChanged(List<String> packCodes) {
        StickerPackListPacksByCodesArgData data = new StickerPackListPacksByCodesArgData();
        data.packCodeList = packCodes;
        RestResult<Map<String, StickerPackEbo>> r = RestRscHolder.getObjectMap(BDD865MRsc.class).listPacksByCodesSync(data, null);
        if (r != null && r.getEntity() != null) {
            final Map<String, StickerPackEbo> packs = r.getEntity();

            try {
                batchSyncForPackVersionsChanged(packs);
            } catch (SQLException e) {
                logger.error("batchSyncForPackVersionsChanged: ", e);
            }
        }
    }

    /**
     * Map keys are ignored; each value is parsed into a StickerPack, and all packs are upserted
     * and their stickers replaced in one transaction.
     */
    private void batchSyncForPackVersionsChanged(final Map<String, StickerPackEbo> packs) throws SQLException {
        TransactionManager.callInTransaction(stickerPackDao.getRawDao().getConnectionSource(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                List<StickerPack> list = new ArrayList<>();
                for(Map.Entry<String, StickerPackEbo> entry : packs.entrySet()) {
                    StickerPack stickerPack = StickerPack.parse(entry.getValue());
                    list.add(stickerPack);
                }
                updateStickerPacks(list);
                return null;
            }
        });
    }

    /**
     * Removes a pack's stickers but keeps the pack row; an unknown code does nothing.
     */
    private void deleteStickersByPackCode(String packCode) throws SQLException {
        StickerPack pack = stickerPackDao.queryForCode(packCode);
        if (pack != null) {
            stickerDao.deleteByPackOid(pack.id);
        }
    }

    /**
     * Reloads every favorite from the store on each call and scans all of them. id must be
     * non-null; a database error gives false.
     */
    public boolean checkIsExistInFavorPack(String id) {
        List<StickerVo> stickers = listFavorStickerVos();
        boolean ret = false;
        for(StickerVo vo : stickers) {
            if(id.equals(vo.id))
                ret = true;
        }
        return ret;
    }

    /**
     * The bitmap is delivered asynchronously to target; this method returns before loading ends.
     */
    public void loadStickerPackImage(String url, Target<Bitmap> target) {
        BDDImageLoader.loadBitmap(app, url, target);
    }

    public interface RemoveStickerListener {
        public void onRemoveSuccess(String id);
        public void onRemoveFailure();
    }

    /**
     * The user oid is cast to int for the request. The listener hears of success before local
     * cleanup runs, so a later store error there is not reported to it.
     */
    public void removeSticker(String stickerId, RemoveStickerListener listener) {
        long userotid = bam.getUserOid();
        BDD865MRsc rsc = RestRscHolder.getObjectMap(BDD865MRsc.class);
        RestResult<?> result = rsc.deleteUserFavorStickerSync((int)userotid, stickerId, null);
        if(result.isSuccess()) {
            listener.onRemoveSuccess(stickerId);
            handleOnRemoveFavorSticker(stickerId);
        }
        else {
            listener.onRemoveFailure();
        }
    }

    public interface CreateStickerListener {
        public void onError(Exception e);
        public void onSuccess(Sticker sticker);
    }

    /**
     * The file is found through uri.getPath() directly, so a missing file is only logged. An
     * unsuccessful upload is ignored without a log. Unlike the listener overload, the parsed
     * sticker's favorite flag is stored as parsed, though a CREATED favor broadcast still follows.
     */
    public void createSticker(Uri uri) {
        File localFile = new File(uri.getPath());
        if (!localFile.exists()) {
            logger.error("Sticker file not found from path: " + uri.toString());
            return;
        }

        int[] size = getImageSize(localFile);
        StickerTypeEnum stickerType = StickerManager.getStickerTypeFromFile(localFile);
        try {
            RestResult<StickerInfoData> result = app.getGeneralRsc().createSticker(uri, stickerType, size, null);
            if (result.isSuccess()) {
                StickerInfoData stickerInfoRso = result.getEntity();
                logger.debug("Sticker upload finished");

                Sticker sticker = Sticker.parse(stickerInfoRso);

                persistSticker(localFile, sticker);
                onStickerFavoriteAdded(sticker);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the Uri-only overload, this resolves the path through FileUtil and reports a missing
     * file to the listener. A failed upload reports its exception to onError.
     */
    public void createSticker(Uri uri, CreateStickerListener listener) {
        // A null path, such as when the URI cannot be resolved, is treated the same as a missing
        // file.
        String path = FileUtil.getPathFromUri(app, uri);
        if(path == null || !new File(path).exists()) {
            logger.error("Sticker file not found from path: " + uri.toString());
            listener.onError(new FileNotFoundException(uri.toString()));
        } else {
            File localFile = new File(path);

            int[] size = getImageSize(localFile);
            StickerTypeEnum stickerType = StickerManager.getStickerTypeFromFile(localFile);
            try {
                RestResult<StickerInfoData> result = app.getGeneralRsc().createSticker(uri, stickerType, size, null);
                if (result.isSuccess()) {
                    StickerInfoData stickerInfoRso = result.getEntity();
                    logger.debug("Sticker upload finished");

                    Sticker sticker = Sticker.parse(stickerInfoRso);
                    // Forced true so the stored record agrees with the CREATED favor broadcast
                    // that follows.
                    sticker.favorite = true;

                    persistSticker(localFile, sticker);
                    onStickerFavoriteAdded(sticker);

                    // Called only after the record is stored and the broadcast is sent.
                    listener.onSuccess(sticker);
                } else {
                    listener.onError(result.getRestException());
                }
            } catch (SQLException e) {
                // A store failure here follows a successful upload, so the server holds the
                // sticker while the listener receives onError.
                e.printStackTrace();
                listener.onError(e);
            }
        }
    }

    /**
     * The database write comes first and can throw, which skips the file copy. A failed copy is
     * only logged, leaving a stored record without a local file.
     */
    private void persistSticker(File localFile, Sticker sticker) throws SQLException {
        stickerDao.createOrUpdate(sticker);
        try {
            StickerFileManager.INSTANCE.persist(sticker.url, localFile);
        } catch (IOException e) {
            logger.warn("", e);
        }
    }

    /**
     * inJustDecodeBounds reads only the header, allocating no pixels; BitmapFactory reports -1 for
     * both sides if the file cannot be decoded. The result is {width, height}.
     */
    private int[] getImageSize(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int width = options.outWidth;
        int height = options.outHeight;

        return new int[]{width, height};
    }

    /**
     * Always queries the server, never the local store, and stores and returns the first sticker
     * of the reply. An unsuccessful reply returns null.
     */
    public Sticker getStickerByIdSync(String stickerId) throws SQLException {
        StickerListStickersByIdsArgData arg = new StickerListStickersByIdsArgData();
        List<String> stickerIds = newArrayList(stickerId);
        arg.stickerIdList = stickerIds;
        RestResult<SkyListWrapper<StickerInfoData>> r = RestRscHolder.getObjectMap(BDD865MRsc.class).listStickersByIdsSync(arg, null);
        if (r.isSuccess()) {
            Sticker sticker = Sticker.parse(r.getEntity().getList().get(0));
            return stickerDao.createOrUpdate(sticker);
        }
        return null;
    }

    public interface GetStickerListener {
        public void onSuccess(Sticker sticker);
        public void onError(Exception e);
    }

    /**
     * A local hit calls onSuccess synchronously. On a miss the sticker is fetched asynchronously,
     * and the listener is called later from the callback. The cast requires context to be a
     * FragmentActivity.
     */
    public void getStickerById(final Context context, String id, final GetStickerListener listener) {
        try {
            Sticker sticker = stickerDao.queryForId(id);
            if(sticker == null) {
                StickerListStickersByIdsArgData arg = new StickerListStickersByIdsArgData();
                List<String> stickerIds = newArrayList(id);
                arg.stickerIdList = stickerIds;
                LifecycleAwareApiCallback<SkyListWrapper<StickerInfoData>> callback = new LifecycleAwareApiCallback<SkyListWrapper<StickerInfoData>>(
                        (FragmentActivity) context) {
                    @Override
                    public void onSuccess(RestResult<SkyListWrapper<StickerInfoData>> result) {
                        // The first list element is taken as the requested sticker and stored
                        // before the listener sees it.
                        Sticker sticker = Sticker.parse(result.getEntity().getList().get(0));
                        try {
                            sticker = stickerDao.createOrUpdate(sticker);
                            listener.onSuccess(sticker);
                        } catch (SQLException e1) {
                            listener.onError(e1);
                        }
                    }

                    @Override
                    public void onFailed(RestResult<SkyListWrapper<StickerInfoData>> result) {
                        // Base failure handling runs first, then the listener gets the request's
                        // exception.
                        super.onFailed(result);
                        listener.onError(result.getRestException());
                    }
                };

                RestRscHolder.getObjectMap(BDD865MRsc.class).listStickersByIdsAsync(arg, null, callback);
            } else {
                listener.onSuccess(sticker);
            }
        } catch (SQLException e) {
            listener.onError(e);
        }
    }

    /**
     * Null means either a failed request or a reply without an entity; callers cannot tell these
     * apart.
     */
    public List<StickerPackEbo> queryAllStickerPackEbos() {
        BDD865MRsc rsc = RestRscHolder.getObjectMap(BDD865MRsc.class);
        RestResult<SkyListWrapper<StickerPackEbo>> result = rsc.listUserPackSync(null);
        if(!result.isSuccess())
            return null;

        SkyListWrapper<StickerPackEbo> stickerPackEboSkyListWrapper = result.getEntity();
        if(stickerPackEboSkyListWrapper != null)
            return stickerPackEboSkyListWrapper.getList();
        else
            return null;
    }

    /**
     * Sorts by packOrder descending: with lhs 2 and rhs 5 the result is 3, so the sticker with
     * order 5 comes first.
     */
    public static final Comparator<StickerVo> ORDER_COMPARATOR = new Comparator<StickerVo>() {
        @Override
        public int compare(StickerVo lhs, StickerVo rhs) {
            return rhs.packOrder - lhs.packOrder;
        }
    };
}
