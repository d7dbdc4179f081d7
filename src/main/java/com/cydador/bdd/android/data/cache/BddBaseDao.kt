/*
 * Base for DAOs on the AccDatabaseHelper database. handleSQLException runs a task, and on
 * SQLException it passes the error to SkyServiceUtil.handleException and returns null; other
 * exceptions still propagate.
 */
package com.cydador.bdd.android.data.cache

import android.content.Context
import com.cydador.acc.android.app.AccDatabaseHelper
import com.ralvovo.ama.util.SkyServiceUtil
import com.solrotor.android.ormlite.support.BaseDao
import java.sql.SQLException

abstract class BddBaseDao<Entity, ID>(context: Context) :
    BaseDao<Entity, ID, AccDatabaseHelper>(context) {

    override fun getHelperClass(): Class<AccDatabaseHelper> {
        return AccDatabaseHelper::class.java
    }

    protected inline fun <T> handleSQLException(task: () -> T): T? {
        return try {
            task()
        } catch (e: SQLException) {
            SkyServiceUtil.handleException(context, e)
            null
        }
    }
}
