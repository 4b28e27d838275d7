/*
 * Gives Room's open helper the SQL for the content store at schema version 1. Room calls
 * createAllTables and dropAllTables to build or clear the three tables, and onOpen to hand the
 * connection on to the generated database class. onCreate adds nothing beyond the tables.
 */
package unnamed

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import data.store.local.database.impl.room.HeadwayRoomDatabase_Impl

/**
 * The schema of the content store (HeadwayRoomDatabase), version 1: the categories and the
 * collections with each collection's data per language. Lists and maps that have no table of their
 * own are kept as JSON text.
 */
internal class HeadwayOpenHelperDelegate(private val database: HeadwayRoomDatabase_Impl) : RoomOpenHelper.Delegate(1) {

    /**
     * IF NOT EXISTS lets this run on a database that already has the tables. `order` is quoted
     * because it is an SQL keyword.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` TEXT NOT NULL, `isSensitive` INTEGER NOT NULL, `order` INTEGER NOT NULL, `booksIds` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `localization` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `collection` (`id` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isSensitive` INTEGER NOT NULL, `order` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `booksIds` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key pairs collectionId with language, so a collection has at most one row per
        // language.
        db.execSQL("CREATE TABLE IF NOT EXISTS `collection_localized_data` (`collectionId` TEXT NOT NULL, `language` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `overviewLabel` TEXT NOT NULL, `overviewImageLightThemeUrl` TEXT NOT NULL, `overviewImageDarkThemeUrl` TEXT NOT NULL, `overviewDescription` TEXT NOT NULL, PRIMARY KEY(`collectionId`, `language`))")
    }

    /**
     * IF EXISTS keeps a missing table from failing the drop.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `category`")
        db.execSQL("DROP TABLE IF EXISTS `collection`")
        db.execSQL("DROP TABLE IF EXISTS `collection_localized_data`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    /**
     * Forwarding is needed so the database class learns of the opened connection.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        database.onOpened(db)
    }
}
