/*
 * Restricts reads and deletes on the inherited raw DAO to rows whose domain-ID column equals a
 * given value, and subclasses may override both column names. In the list queries a null or blank
 * domain ID applies no filter, while the single-row lookup returns null for one.
 */
package com.cydador.bdd.android.provider

import android.content.Context
import com.cydador.bdd.android.data.cache.BddBaseDao
import com.ralvovo.ama.util.isNotNullOrBlank
import java.sql.SQLException

/**
 * BddBaseDao DAO that has domain ID column.
 * 
 * @param <Entity> type of entity
 * @param <ID>     type of id
 */
public abstract class DomainAwareDao<Entity, ID>(context: Context) : BddBaseDao<Entity, ID>(context) {

    companion object {
        const val DEFAULT_ID_COLUMN = "_ID"
        const val DID = "did"
    }

    /**
     * Column compared against the domain ID in every filtered query and in the delete.
     */
    protected open val domainIdColumn: String = DID
    protected open val idColumn: String = DEFAULT_ID_COLUMN

    @Throws(SQLException::class)
    public open fun queryForAllForCurrentDomain(did: String?): List<Entity> {
        return queryForAllByDomain(did)
    }

    @Throws(SQLException::class)
    public fun queryOneForCurrentDomain(did: String?): Entity? {
        // A null or blank ID yields null instead of an unfiltered first row.
        return if (did.isNullOrBlank()) null else rawDao.queryBuilder().where().eq(domainIdColumn, did).queryForFirst()
    }

    @Throws(SQLException::class)
    public fun queryForAllByDomain(did: String?): List<Entity> {
        // Unlike the single-row lookup, a null or blank ID here returns every row.
        return if (did.isNullOrBlank()) queryForAll() else rawDao.queryBuilder().where().eq(domainIdColumn, did).query()
    }

    @Throws(SQLException::class)
    public fun queryIdForAllByDomain(did: String?): List<String> {
        val builder = rawDao.queryBuilder().selectColumns(idColumn)
        if (did.isNotNullOrBlank()) builder.where().eq(domainIdColumn, did)
        // Only idColumn is selected, so index 0 of each raw row is that ID.
        return builder.queryRaw().map { it.get(0) }
    }

    @Throws(SQLException::class)
    public fun deleteByDomain(did: String): Int {
        // The where clause always filters on did, and the delete returns the count of matching
        // rows removed.
        val builder = rawDao.deleteBuilder()
        builder.where().eq(domainIdColumn, did)
        return builder.delete()
    }
}
