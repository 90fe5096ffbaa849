/*
 * Opens the SQLite database that holds the visitor, element link and event tables, through one
 * lazily built instance. Creating the database runs the three create statements. Any version
 * change, up or down, drops those tables and recreates them, so stored rows are lost. Writable
 * connections turn on foreign key checks each time they are opened.
 */
package app.behavioral

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class EventDbHelper(
    context: Context,
    name: String,
    version: Int,
    factory: SQLiteDatabase.CursorFactory?,
) : SQLiteOpenHelper(context, name, factory, version) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(DatabaseSchema.createVisitorTable)
        db.execSQL(DatabaseSchema.createElementLinkTable)
        db.execSQL(DatabaseSchema.createEventTable)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A downgrade takes the same drop-and-recreate path as an upgrade, instead of the default
        // behaviour, which throws.
        onUpgrade(db, oldVersion, newVersion)
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        if (!db.isReadOnly) {
            // Enable foreign key constraints
            db.setForeignKeyConstraintsEnabled(true)
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // drops all tables and recreates the schema
        db.apply {
            execSQL(DatabaseSchema.dropVisitorTable)
            execSQL(DatabaseSchema.dropElementLinkTable)
            execSQL(DatabaseSchema.dropEventTable)
            onCreate(this)
        }
    }

    companion object {
        @Volatile
        private var instance: EventDbHelper? = null
        private val instanceLock = Object()

        val Instance: EventDbHelper
            get() {
                // The volatile field lets later callers skip the lock. The second check under the
                // lock stops two threads from both building a helper.
                if (instance == null) {
                    synchronized(instanceLock) {
                        if (instance == null) {
                            // The context comes from ContextHolder's context first, then from its
                            // application, and last from ActivityThread.currentApplication by
                            // reflection. In the last two cases the application context of that
                            // application is used.
                            val appContext =
                                ContextHolder.appContext
                                    ?: (ContextHolder.application
                                        ?: Class.forName("android.app.ActivityThread")
                                            .getDeclaredMethod("currentApplication")
                                            .invoke(null) as Application)
                                        .applicationContext
                            // The name and version 2 are fixed. Opening an existing file with a
                            // different version triggers onUpgrade or onDowngrade.
                            instance = EventDbHelper(
                                appContext,
                                "tracker.behavioral_db",
                                2,
                                null
                            )
                        }
                    }
                }
                return instance!!
            }
    }
}
