/*
 * Concrete Room database that opens an empty schema and hands out DAOs built on demand. The open
 * delegate creates, drops and migrates nothing and accepts any schema. onOpen wires up the
 * invalidation tracker, which itself tracks no tables. Each DAO accessor reads a holder field
 * whose factory receives this database and a fixed index, then casts the result to the declared
 * DAO type.
 */
package data.source.local.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import unnamed.LazyFactory
import unnamed.DaoFactory
import unnamed.EnglishPronunciationDao
import unnamed.FavoriteWordDao
import unnamed.ListenDao
import unnamed.NdvcDao
import unnamed.PronunciationDao
import unnamed.RepetitionCardDao
import unnamed.RepetitionDeckDao
import unnamed.TranslationDao
import unnamed.TranslationSimilarWordDao
import unnamed.VideoDao
import unnamed.WebPageDao
import unnamed.WordDao
import unnamed.WordMeaningDao

class Database_Impl : Database() {
    // The database holds no table: nothing in the code stores or reads through its DAOs.
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "d47674ac2c7e54972b55dccb0338e717", "d47674ac2c7e54972b55dccb0338e717") {
        override fun createAllTables(connection: SQLiteConnection) {}
        override fun dropAllTables(connection: SQLiteConnection) {}
        override fun onCreate(connection: SQLiteConnection) {}
        // Keep this call: it initializes the invalidation tracker on the opened connection, and an
        // empty body would leave the tracker uninitialized.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
        override fun onPreMigrate(connection: SQLiteConnection) {}
        override fun onPostMigrate(connection: SQLiteConnection) {}
        // Validation always reports success, so no schema mismatch is ever raised on open or after
        // a migration.
        override fun onValidateSchema(connection: SQLiteConnection) = RoomOpenDelegate.ValidationResult(true, null)
    }

    /**
     * Both maps are empty and no table names follow, so the tracker observes no tables and no
     * views.
     */
    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, HashMap(0), HashMap(0))

    /**
     * Passes false for foreign keys and no table names, so clearing has nothing to delete.
     */
    override fun clearAllTables() = performClear(false)

    // Each DAO is created lazily; the index selects which DAO the factory builds
    @JvmField val wordDaoHolder = LazyFactory.create(DaoFactory(this, 0))
    /**
     * Indices 0 through 12 each appear exactly once across the thirteen holders, in a different
     * order from these declarations. Each index must produce the DAO type that the matching
     * accessor below casts to.
     */
    @JvmField val wordMeaningDaoHolder = LazyFactory.create(DaoFactory(this, 7))
    @JvmField val listenDaoHolder = LazyFactory.create(DaoFactory(this, 8))
    @JvmField val repetitionCardDaoHolder = LazyFactory.create(DaoFactory(this, 9))
    @JvmField val repetitionDeckDaoHolder = LazyFactory.create(DaoFactory(this, 10))
    @JvmField val videoDaoHolder = LazyFactory.create(DaoFactory(this, 11))
    @JvmField val webPageDaoHolder = LazyFactory.create(DaoFactory(this, 12))
    @JvmField val translationDaoHolder = LazyFactory.create(DaoFactory(this, 1))
    @JvmField val ndvcDaoHolder = LazyFactory.create(DaoFactory(this, 2))
    @JvmField val translationSimilarWordDaoHolder = LazyFactory.create(DaoFactory(this, 3))
    @JvmField val pronunciationDaoHolder = LazyFactory.create(DaoFactory(this, 4))
    @JvmField val favoriteWordDaoHolder = LazyFactory.create(DaoFactory(this, 5))
    @JvmField val englishPronunciationDaoHolder = LazyFactory.create(DaoFactory(this, 6))
    /**
     * Each accessor reads its holder's value and casts it; if an index yields a different DAO
     * type, this fails with ClassCastException on first access rather than when the database is
     * built.
     */
    override fun wordDao(): WordDao = wordDaoHolder.value as WordDao
    override fun wordMeaningDao(): WordMeaningDao = wordMeaningDaoHolder.value as WordMeaningDao
    override fun listenDao(): ListenDao = listenDaoHolder.value as ListenDao
    override fun repetitionCardDao(): RepetitionCardDao = repetitionCardDaoHolder.value as RepetitionCardDao
    override fun repetitionDeckDao(): RepetitionDeckDao = repetitionDeckDaoHolder.value as RepetitionDeckDao
    override fun videoDao(): VideoDao = videoDaoHolder.value as VideoDao
    override fun webPageDao(): WebPageDao = webPageDaoHolder.value as WebPageDao
    override fun translationDao(): TranslationDao = translationDaoHolder.value as TranslationDao
    override fun ndvcDao(): NdvcDao = ndvcDaoHolder.value as NdvcDao
    override fun translationSimilarWordDao(): TranslationSimilarWordDao =
        translationSimilarWordDaoHolder.value as TranslationSimilarWordDao
    override fun pronunciationDao(): PronunciationDao = pronunciationDaoHolder.value as PronunciationDao
    override fun favoriteWordDao(): FavoriteWordDao = favoriteWordDaoHolder.value as FavoriteWordDao
    override fun englishPronunciationDao(): EnglishPronunciationDao =
        englishPronunciationDaoHolder.value as EnglishPronunciationDao
}
