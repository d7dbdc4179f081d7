/*
 * Reads and writes StickerPack rows on top of BddBaseDao, keyed by the Integer pack id. The batch
 * write and the favourite lookup hand their work as a Callable to the base class's transaction
 * helper, while the count and code lookups query the raw ORMLite DAO directly.
 */
package com.cydador.bdd.android.data.cache;

import android.content.Context;

import com.belvalia.bdd.api.android.data.StickerPackTypeEnum;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class StickerPackDao extends BddBaseDao<StickerPack, Integer>
{
    public StickerPackDao(Context context)
    {
        super(context);
    }

    /**
     * Gives the base class the primary key, which parse copied from the server's packOid.
     */
    @Override
    protected Integer getEntityId(StickerPack entity)
    {
        return entity.id;
    }

    /**
     * Returns what createOrUpdate gives for each entity, in the collection's iteration order; an
     * empty collection yields an empty list.
     */
    public List<StickerPack> batchCreateOrUpdate(final Collection<StickerPack> list) throws SQLException
    {
        return transaction(new Callable<List<StickerPack>>()
        {
            @Override
            public List<StickerPack> call() throws Exception
            {
                List<StickerPack> result = new ArrayList<StickerPack>();
                for (StickerPack entity : list)
                {
                    result.add(createOrUpdate(entity));
                }
                return result;
            }
        });
    }

    /**
     * Looks for a pack whose type is UserFavor; queryForFirst returns null when no row matches, so
     * callers must handle null.
     */
    public StickerPack getFavorPack() throws SQLException {
        return transaction(new Callable<StickerPack>()
        {
            @Override
            public StickerPack call() throws Exception
            {
                QueryBuilder<StickerPack, Integer> qb = getRawDao().queryBuilder();
                qb.where().eq(StickerPack.PACK_TYPE, StickerPackTypeEnum.UserFavor);
                StickerPack result = qb.queryForFirst();
                return result == null ? null : result;
            }
        });
    }

    /**
     * Counts Platform packs by loading every matching row and taking the list size; a null result
     * counts as 0.
     */
    public long queryPlatformPackCount() throws SQLException
    {
        QueryBuilder<StickerPack, Integer> builder = getRawDao().queryBuilder();
        builder.where().eq(StickerPack.PACK_TYPE, StickerPackTypeEnum.Platform);
        List<StickerPack> result = builder.query();
        return result == null ? 0 : result.size();
    }

    /**
     * pack_code has a unique index, so at most one row matches; null means no pack has that code.
     */
    public StickerPack queryForCode(String packCode) throws SQLException
    {
        QueryBuilder<StickerPack, Integer> builder = getRawDao().queryBuilder();
        builder.where().eq(StickerPack.PACK_CODE, packCode);
        return builder.queryForFirst();
    }
}
