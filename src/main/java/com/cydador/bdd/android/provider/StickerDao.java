/*
 * Database access for stickers keyed by string id: bulk and single saves, lookups and deletes by
 * pack, and the favorite flag. Removing a favorite consults the favorite pack from StickerPackDao_
 * to choose between clearing the flag and deleting the row.
 */
package com.cydador.bdd.android.provider;

import android.content.Context;

import com.belvalia.bdd.api.android.data.StickerInfoData;
import com.cydador.acc.android.data.chat.Sticker;
import com.cydador.bdd.android.data.cache.BddBaseDao;
import com.cydador.bdd.android.data.cache.StickerPack;
import com.cydador.bdd.android.data.cache.StickerPackDao_;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class StickerDao extends BddBaseDao<Sticker, String> {

    public StickerDao(Context context) {
        super(context);
    }

    @Override
    protected String getEntityId(Sticker sticker) {
        return sticker.id;
    }

    public List<Sticker> batchCreateOrUpdateList(final List<Sticker> stickers) throws SQLException {
        // All saves run inside one Callable given to transaction, and the returned list follows
        // the input order.
        return transaction(new Callable<List<Sticker>>() {
            @Override
            public List<Sticker> call() throws Exception {
                List<Sticker> result = new ArrayList<>();
                for(Sticker sticker : stickers) {
                    result.add(createOrUpdate(sticker));
                }

                return result;
            }
        });
    }

    public List<Sticker> listByPackOid(Integer packOid) throws SQLException {
        return getRawDao().queryBuilder().where().eq("pack_oid", packOid).query();
    }

    /**
     * Returns null instead of throwing when the save fails.
     */
    public Sticker createOrUpdate(StickerInfoData stickerInfoData) {
        Sticker sticker = Sticker.parse(stickerInfoData);

        try {
            return createOrUpdate(sticker);
        } catch (SQLException e) {
            return null;
        }
    }

    public void updateFavor(String stickerId, boolean favor) throws SQLException {
        UpdateBuilder<Sticker, String> updateBuilder = getRawDao().updateBuilder();
        // Changes only the favorite column of the row with that id; an unknown id updates nothing.
        updateBuilder.updateColumnValue("favorite", favor);
        updateBuilder.where().eq("_id", stickerId);

        updateBuilder.update();
    }

    public List<Sticker> listFavorStickers() throws SQLException {
        QueryBuilder<Sticker, String> queryBuilder = getRawDao().queryBuilder();
        queryBuilder.where().eq("favorite", true);
        // Higher favor_order comes first, and equal orders put the larger rowId first: orders 2,
        // 1, 1 with rowIds 5, 9, 4 give rowId 5, then rowId 9, then rowId 4.
        queryBuilder.orderByRaw(String.format("%s %s, %s %s", "favor_order", "DESC", "rowId", "DESC"));

        return queryBuilder.query();
    }

    public void deleteByPackOid(int packOid) throws SQLException {
        DeleteBuilder<Sticker, String> deleteBuilder = getRawDao().deleteBuilder();
        deleteBuilder.where().eq("pack_oid", packOid);
        deleteBuilder.delete();
    }

    public void removeStickerFromFavor(String stickerId) throws SQLException {
        Sticker sticker = queryForId(stickerId);
        if(sticker == null) {
            return;
        }

        StickerPack favorStickerPack = StickerPackDao_.getInstance_(getContext()).getFavorPack();
        // A sticker from an ordinary pack only loses its flag, while one with no pack or whose
        // pack is the favorite pack is deleted. With pack 7 and favorite pack 3 the row is
        // updated; with pack 3 it is deleted.
        if(sticker.packOid != null && (favorStickerPack == null || !sticker.packOid.equals(favorStickerPack.id))) {
            sticker.favorite = false;

            update(sticker);
        }
        else {
            deleteById(stickerId);
        }
    }
}
