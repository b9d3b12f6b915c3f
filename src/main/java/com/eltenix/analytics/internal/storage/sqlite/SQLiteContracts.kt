/*
 * Holds the SQL that creates and migrates the analytics SQLite schema. createTables returns the
 * CREATE statements for the base tables. updateV3, updateV4, updateV6 and updateV7 return further
 * statements for a caller to run, while updateV5 runs its statements itself on the database it is
 * given. updateV3 and updateV6 first read the current columns of deviceIdentifiers and return
 * nothing when the column already exists. Every CREATE uses IF NOT EXISTS, so running a create
 * list again leaves existing tables and rows untouched.
 */
package com.eltenix.analytics.internal.storage.sqlite

import android.database.sqlite.SQLiteDatabase
import android.provider.BaseColumns

// Setup db tables
internal object SQLiteContracts : BaseColumns {

    /**
     * applicationKey is UNIQUE, so a second insert with the same key fails rather than adding
     * another project. configuration defaults to the text '{}' when no value is given.
     */
    private val createTableProjects = """CREATE TABLE IF NOT EXISTS projects (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
applicationKey TEXT NOT NULL UNIQUE,
activeUserId INTEGER,
trackingAvailable INTEGER,
applicationBundle TEXT,
applicationVersion TEXT,
applicationBuildVersion TEXT,
configuration TEXT DEFAULT '{}' NOT NULL,
isReferralSent TEXT,
savedTime INTEGER,
categoriesVersion INTEGER,
isMigrated INTEGER DEFAULT 0 NOT NULL
);"""
    private val createTableReports = """CREATE TABLE IF NOT EXISTS reports (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
userId INTEGER CONSTRAINT reports_users_id_fk REFERENCES users(_id),
packagesJson TEXT,
uuid TEXT DEFAULT '{}' NOT NULL
);"""

    /**
     * Takes the table name so that updateV5 can build usersTemp with the same columns in the same
     * order as users, which its INSERT ... SELECT * depends on. No UNIQUE constraint is declared,
     * and an INTEGER PRIMARY KEY _id is kept as the rowid rather than in a separate index, so this
     * table has no index.
     */
    private fun createUserTable(table: String) = """CREATE TABLE IF NOT EXISTS $table (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
projectId INTEGER NOT NULL CONSTRAINT users_projects_id_fk REFERENCES projects (_id),
level INTEGER DEFAULT 1 NOT NULL,
sessionId INTEGER,
userId TEXT,
previousUserId TEXT,
lastForegroundTime INTEGER,
lastBackgroundTime INTEGER,
isDefaultUser INTEGER,
isResourceAggregationEnable INTEGER 
);"""

    private val createTableEvents = """CREATE TABLE IF NOT EXISTS events (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
userId INTEGER CONSTRAINT events_users_id_fk REFERENCES users(_id),
code TEXT,
eventJson TEXT
);"""

    private val createTableLevelResources = """CREATE TABLE IF NOT EXISTS levelResource (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
userId INTEGER CONSTRAINT levelResource_users_id_fk REFERENCES users(_id),
type INTEGER NOT NULL,
name TEXT,
amount INTEGER NOT NULL
);"""

    private val createTableCurrencyAccrualResources = """CREATE TABLE IF NOT EXISTS currencyAccrualResources (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
userId INTEGER CONSTRAINT currencyAccrualResources_users_id_fk REFERENCES users(_id),
type INTEGER NOT NULL,
name TEXT,
amount INTEGER NOT NULL,
source TEXT,
timestamp INTEGER NOT NULL
);"""

    /**
     * eltenixIdTimestamp and isValid are not declared here; only the ALTER statements returned by
     * updateV3 and updateV6 add them.
     */
    private val createTableDeviceIdentifiers = """CREATE TABLE IF NOT EXISTS deviceIdentifiers (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
projectId INTEGER NOT NULL CONSTRAINT identifiers_projects_id_fk REFERENCES projects (_id),
deviceIdentifier TEXT,
previousDeviceIdentifier TEXT,
eltenixId INTEGER,
crossPlatformEltenixId INTEGER,
uuid TEXT
);"""

    private val updateIdentifiersTable = "ALTER TABLE deviceIdentifiers ADD COLUMN eltenixIdTimestamp INTEGER"

    /**
     * Rows already in the table get isValid = 1. updateV6 guards this statement for the same
     * reason updateV3 guards eltenixIdTimestamp.
     */
    private val updateIdentifiersTableAddIsValidField = "ALTER TABLE deviceIdentifiers ADD COLUMN isValid INTEGER DEFAULT 1"

    private val createElteNixUuidEntry = """CREATE TABLE IF NOT EXISTS elteNixUuid (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
uuid TEXT
);"""

    private val createTablePaymentMarks = """CREATE TABLE IF NOT EXISTS paymentMarks (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
projectId INTEGER CONSTRAINT realPaymentMarks_projects_id_fk REFERENCES projects(_id),
orderId TEXT
);"""

    private val createTableTutorialMarks = """CREATE TABLE IF NOT EXISTS tutorialMarkEntry (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
userId INTEGER CONSTRAINT tutorialMarkEntry_users_id_fk REFERENCES users(_id),
step INTEGER
);"""

    private val createPeopleCardEntry = """CREATE TABLE IF NOT EXISTS peopleCards (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
userId INTEGER CONSTRAINT peopleCardEntry_users_id_fk REFERENCES  users(_id),
json TEXT DEFAULT '[]',
updated INTEGER DEFAULT 0 NOT NULL,
cleared INTEGER DEFAULT 0 NOT NULL,
changedKeys TEXT
);"""

    private val createTableMessagingCategory = """CREATE TABLE IF NOT EXISTS messagingCategory (
_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
identifier TEXT,
buttons TEXT);"""

    private val createSdkToolsTable = """CREATE TABLE IF NOT EXISTS sdkTools (
_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
metadata TEXT DEFAULT '[]');"""

    private val createSubscriptionTable = """CREATE TABLE IF NOT EXISTS subscriptions (
_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
projectId INTEGER NOT NULL CONSTRAINT identifiers_projects_id_fk REFERENCES projects (_id),
alreadySendRestoreEvent INTEGER DEFAULT 0 NOT NULL 
);"""

    // Updated tables

    private val createTableAbTestsProject = """CREATE TABLE IF NOT EXISTS abTestProject (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
projectId INTEGER NOT NULL CONSTRAINT abTests_id_fk REFERENCES projects (_id),
version INTEGER NOT NULL,
userProperties TEXT
);"""

    private val createTableAbTestExperiments = """CREATE TABLE IF NOT EXISTS abTestExperiments (
_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
projectId INTEGER NOT NULL CONSTRAINT abtest_experiments_state_id_fk REFERENCES projects (_id),
experimentId INTEGER,
creationDate INTEGER, 
updateDate INTEGER, 
completionDate INTEGER, 
isTesting INTEGER DEFAULT 0 NOT NULL, 
parameters TEXT, 
conditions TEXT 
);"""

    /**
     * experimentId points at the _id row key of abTestExperiments, not at that table's own
     * experimentId column.
     */
    private val createTableAbTestExperimentsState = """CREATE TABLE IF NOT EXISTS abTestExperimentsState (
_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, 
userId INTEGER CONSTRAINT experimentsStateEntry_users_id_fk REFERENCES users(_id) ,
experimentId INTEGER CONSTRAINT experimentsStateEntry_exp_id_fk REFERENCES abTestExperiments(_id) ,
runAbility TEXT, 
involvement TEXT 
);"""

    private val createTableAutoPurchasesMarks = """CREATE TABLE IF NOT EXISTS autoPurchasesMarks (_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
projectId INTEGER CONSTRAINT autoPurchasesMarks_projects_id_fk REFERENCES projects(_id),
orderId TEXT
);"""

    /**
     * projects and users come first in the list because other tables reference them. The A/B test
     * tables and autoPurchasesMarks are not in this list; updateV4 and updateV7 return them.
     */
    internal fun createTables(): List<String> =
        listOf(
            createTableProjects,
            createUserTable("users"),
            createTableEvents,
            createTableReports,
            createTableLevelResources,
            createTableCurrencyAccrualResources,
            createTableDeviceIdentifiers,
            createElteNixUuidEntry,
            createTablePaymentMarks,
            createTableTutorialMarks,
            createPeopleCardEntry,
            createTableMessagingCategory,
            createSdkToolsTable,
            createSubscriptionTable
        )

    internal fun updateV3(db: SQLiteDatabase): List<String> {
        // The query is only used to read column names from the cursor metadata, so the cursor is
        // closed without fetching any row. This also works when the table is empty.
        val c = db.rawQuery("SELECT * FROM deviceIdentifiers", null)
        val cols = c.columnNames
        c.close()

        // SQLite rejects ADD COLUMN for a name that already exists. The ALTER is therefore
        // returned only when the column is missing, and an already migrated table gives an empty
        // list.
        return if (!cols.asSequence().contains("eltenixIdTimestamp")) {
            listOf(updateIdentifiersTable)
        } else {
            emptyList()
        }
    }

    /**
     * abTestExperimentsState references abTestExperiments, so it is listed after that table.
     */
    internal fun updateV4(): List<String> =
        listOf(
            createTableAbTestsProject,
            createTableAbTestExperiments,
            createTableAbTestExperimentsState
        )

    internal fun updateV5(db: SQLiteDatabase) {
        var fieldName = ""

        val pragmaQuery = "PRAGMA INDEX_LIST('users')"
        val c = db.rawQuery(pragmaQuery, null)

        if (c.moveToFirst()) {
            // Each row overwrites fieldName, so after the loop it holds the last index name. It
            // stays empty when users has no index.
            do {
                fieldName = c.getString(c.getColumnIndex("name"))
            } while (c.moveToNext())
        }
        c.close()

        // Any index on users triggers a rebuild. Every row, including its _id so that other
        // tables' references still match, is copied into a table built by createUserTable. The old
        // table is then dropped and the copy is renamed. The rename has to come after the drop,
        // because the name users must be free first. The rebuilt table has no index, so a second
        // call does nothing.
        if (fieldName.isNotEmpty()) {
            db.execSQL(createUserTable("usersTemp"))
            db.execSQL("INSERT INTO usersTemp SELECT * FROM users")
            db.execSQL("DROP TABLE IF EXISTS users")
            db.execSQL("ALTER TABLE usersTemp RENAME TO users")
        }
    }

    internal fun updateV6(db: SQLiteDatabase): List<String> {
        val c = db.rawQuery("SELECT * FROM deviceIdentifiers", null)
        val cols = c.columnNames
        c.close()

        return if (!cols.asSequence().contains("isValid")) {
            listOf(updateIdentifiersTableAddIsValidField)
        } else {
            emptyList()
        }
    }

    /**
     * autoPurchasesMarks has the same columns as paymentMarks but is kept as a separate table.
     */
    internal fun updateV7(): List<String> = listOf(
        createTableAutoPurchasesMarks
    )
}
