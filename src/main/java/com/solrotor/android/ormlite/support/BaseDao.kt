package com.solrotor.android.ormlite.support

import android.content.Context
import com.j256.ormlite.android.apptools.OpenHelperManager
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.GenericRawResults
import com.j256.ormlite.misc.TransactionManager
import com.j256.ormlite.stmt.GenericRowMapper
import com.j256.ormlite.stmt.QueryBuilder
import com.j256.ormlite.stmt.RawResultsImpl
import com.j256.ormlite.stmt.StatementBuilder
import com.j256.ormlite.stmt.Where
import com.j256.ormlite.stmt.mapped.MappedPreparedStmt
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.sql.SQLException
import java.util.concurrent.Callable

/**
 * Base of the app's DAOs: wraps the ORMLite DAO of one entity class, taken from the helper that
 * getHelperClass() names.
 *
 * @param <Entity> type of entity
 * @param <ID>     type of id
 * @param <Helper> the database helper holding the entity's table
 */
abstract class BaseDao<Entity, ID, Helper : OrmLiteSqliteOpenHelper>(context: Context) {

    @JvmField
    val context: Context = context

    private var helper: Helper? = null

    /**
     * The entity class, read from the type arguments this DAO's class passes up to BaseDao.
     */
    private val entityClass: Class<Entity> by lazy { resolveEntityClass() }

    fun getContext(): Context = context

    protected abstract fun getEntityId(entity: Entity): ID?

    protected abstract fun getHelperClass(): Class<out Helper>

    /**
     * The helper is asked from OpenHelperManager again once the one held here was closed, so a
     * released helper is replaced by a new one.
     */
    private val openHelper: Helper
        @Synchronized get() {
            val current = helper
            if (current != null && current.isOpen) {
                return current
            }
            return OpenHelperManager.getHelper(context, getHelperClass()).also { helper = it }
        }

    val rawDao: Dao<Entity, ID>
        get() = openHelper.getDao<Dao<Entity, ID>, Entity>(entityClass)

    @Throws(SQLException::class)
    fun queryForId(id: ID): Entity? {
        return rawDao.queryForId(id)
    }

    @Throws(SQLException::class)
    fun queryForAll(): List<Entity> {
        return rawDao.queryForAll()
    }

    @Throws(SQLException::class)
    fun count(): Long {
        return rawDao.countOf()
    }

    @Throws(SQLException::class)
    fun idExists(id: ID): Boolean {
        return rawDao.idExists(id)
    }

    @Throws(SQLException::class)
    fun create(entity: Entity): Int {
        return rawDao.create(entity)
    }

    @Throws(SQLException::class)
    open fun update(entity: Entity): Int {
        return rawDao.update(entity)
    }

    @Throws(SQLException::class)
    fun delete(entity: Entity): Int {
        return rawDao.delete(entity)
    }

    /**
     * The row is looked up by getEntityId: an entity without id, or with an id not stored yet, is
     * created, otherwise its row is updated.
     */
    @Throws(SQLException::class)
    open fun createOrUpdate(entity: Entity): Entity {
        val id = getEntityId(entity)
        if (id != null && rawDao.idExists(id)) {
            rawDao.update(entity)
        } else {
            rawDao.create(entity)
        }
        return entity
    }

    @Throws(SQLException::class)
    fun deleteById(id: ID): Int {
        return rawDao.deleteById(id)
    }

    @Throws(SQLException::class)
    fun deleteAll(): Int {
        return rawDao.deleteBuilder().delete()
    }

    /**
     * All rows are written in one transaction.
     */
    @Throws(SQLException::class)
    open fun batchCreateOrUpdate(list: List<Entity>) {
        transaction(Callable {
            for (entity in list) {
                createOrUpdate(entity)
            }
        })
    }

    @Throws(SQLException::class)
    fun <T> transaction(callable: Callable<T>): T {
        return TransactionManager.callInTransaction(rawDao.connectionSource, callable)
    }

    @Throws(SQLException::class)
    fun <T> transactionIn(task: () -> T): T {
        return transaction(Callable { task() })
    }

    /**
     * Collects the conditions the block adds, each made on where, and joins them with AND.
     */
    fun parallelAnd(where: Where<Entity, ID>, conditions: MutableList<Where<Entity, ID>>.(Where<Entity, ID>) -> Unit) {
        val list = mutableListOf<Where<Entity, ID>>()
        list.conditions(where)
        if (list.size > 1) {
            where.and(list.size)
        }
    }

    /**
     * Runs the query with SQLite's INDEXED BY the given index.
     */
    @Throws(SQLException::class)
    fun queryWithForceIndex(queryBuilder: QueryBuilder<Entity, ID>, indexName: String): GenericRawResults<Entity> {
        return queryIndexed(queryBuilder, indexName) { it }
    }

    /**
     * Like queryWithForceIndex, but each row comes back as the strings of its columns.
     */
    @Throws(SQLException::class)
    fun queryRawWithForceIndex(queryBuilder: QueryBuilder<Entity, ID>, indexName: String): GenericRawResults<Array<String>> {
        return queryIndexed(queryBuilder, indexName) {
            GenericRowMapper { results -> Array(results.columnCount) { results.getString(it) } }
        }
    }

    /**
     * The builder's statement gets INDEXED BY after its table name; its arguments stay bound as
     * parameters.
     */
    @Throws(SQLException::class)
    private fun <T> queryIndexed(queryBuilder: QueryBuilder<Entity, ID>, indexName: String,
                                 rowMapper: (MappedPreparedStmt<Entity, ID>) -> GenericRowMapper<T>): GenericRawResults<T> {
        @Suppress("UNCHECKED_CAST")
        val dao = rawDao as BaseDaoImpl<Entity, ID>
        val tableInfo = dao.tableInfo
        val connectionSource = dao.connectionSource
        val databaseType = connectionSource.databaseType
        val table = StringBuilder()
        databaseType.appendEscapedEntityName(table, tableInfo.tableName)
        val index = StringBuilder()
        databaseType.appendEscapedEntityName(index, indexName)
        val info = queryBuilder.prepareStatementInfo()
        val from = "FROM $table "
        val statement = info.statement.replaceFirst(from, "${from}INDEXED BY $index ")
        val args = info.argList.toTypedArray()
        val prepared = MappedPreparedStmt(tableInfo, statement, args.map { it.fieldType }.toTypedArray(),
                tableInfo.fieldTypes, args, null, StatementBuilder.StatementType.SELECT)
        val connection = connectionSource.getReadOnlyConnection()
        try {
            val compiled = prepared.compile(connection, StatementBuilder.StatementType.SELECT)
            return RawResultsImpl(connectionSource, connection, statement, entityClass, compiled,
                    rowMapper(prepared), dao.objectCache)
        } catch (e: SQLException) {
            connectionSource.releaseConnection(connection)
            throw e
        }
    }

    /**
     * Hands the cursor of a raw query to the iterator once per row, placed on that row; the cursor is
     * closed afterwards.
     */
    fun queryRaw(sql: String, iterator: CursorIterator, args: Array<String>) {
        openHelper.readableDatabase.rawQuery(sql, args).use { while (it.moveToNext()) iterator.iterate(it) }
    }

    @Throws(SQLException::class)
    open fun needMigration(): Boolean {
        return false
    }

    @Throws(SQLException::class)
    open fun needMigration(updateZeroCheckingState: Boolean): Boolean {
        return needMigration()
    }

    @Throws(SQLException::class)
    open fun syncWithServer() {
    }

    @Suppress("UNCHECKED_CAST")
    private fun resolveEntityClass(): Class<Entity> {
        val bindings = HashMap<TypeVariable<*>, Type>()
        var type: Class<*> = javaClass
        while (type != BaseDao::class.java) {
            val superType = type.genericSuperclass
            type = type.superclass
            if (superType is ParameterizedType) {
                type.typeParameters.forEachIndexed { i, variable ->
                    val argument = superType.actualTypeArguments[i]
                    bindings[variable] = if (argument is TypeVariable<*>) bindings[argument] ?: argument else argument
                }
            }
        }
        return when (val entity = bindings[BaseDao::class.java.typeParameters[0]]) {
            is Class<*> -> entity as Class<Entity>
            is ParameterizedType -> entity.rawType as Class<Entity>
            else -> throw IllegalStateException("entity class of ${javaClass.name} not found")
        }
    }
}
