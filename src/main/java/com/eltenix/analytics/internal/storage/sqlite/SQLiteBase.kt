/*
 * Opens the SDK's SQLite database at version 7 and builds its schema from SQLiteContracts.
 * onCreate first creates the tables and then applies the V3 to V7 steps in order. V5 works on db
 * directly, while the other steps return statements that run here. onUpgrade runs the same full
 * sequence from any old version, and downgrades change nothing.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.eltenix.analytics.internal.logger.Logger

internal class SQLiteBase(
    context: Context,
    private val sqlContract: SQLiteContracts
) : SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        Logger.debug("[Database Module] It's a clean launch of the SDK")
        Logger.debug("[Database Module] Successfully opened connection to database at " + db.path, null)
        // The update steps run after the tables exist and in rising version order.
        for (ql in sqlContract.createTables()) {
            db.execSQL(ql)
        }
        for (ql in sqlContract.updateV3(db)) {
            db.execSQL(ql)
        }
        for (ql in sqlContract.updateV4()) {
            db.execSQL(ql)
        }
        sqlContract.updateV5(db)

        for (ql in sqlContract.updateV6(db)) {
            db.execSQL(ql)
        }
        for (ql in sqlContract.updateV7()) {
            db.execSQL(ql)
        }
    }

    override fun onDowngrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // no downgrades supported
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any old version gets the whole create and update sequence on the existing database, so
        // those statements run against tables that are already there.
        onCreate(db)
    }

    companion object {
        const val DATABASE_NAME = "eltenix.db"
        const val DATABASE_VERSION = 7
    }
}
