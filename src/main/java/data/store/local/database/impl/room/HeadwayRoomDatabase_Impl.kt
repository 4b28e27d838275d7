/*
 * Concrete Room database behind HeadwayRoomDatabase. Room calls createOpenHelper and
 * createInvalidationTracker during setup: the open helper wraps HeadwayOpenHelperDelegate, and the
 * tracker watches the three content tables. Each DAO is created lazily, once per database
 * instance. The category DAO gets one adapter; the collection DAO gets two adapters and two
 * statements, all bound to this database.
 */
package data.store.local.database.impl.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.CategoryDao
import unnamed.CollectionDao
import unnamed.DaoAdapter
import unnamed.DaoStatement
import unnamed.HeadwayOpenHelperDelegate
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.RoomOpenHelper

internal class HeadwayRoomDatabase_Impl : HeadwayRoomDatabase() {
  @Volatile
  private var _categoryDao: CategoryDao? = null

  @Volatile
  private var _collectionDao: CollectionDao? = null

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Writes to these three tables notify observers; there are no shadow tables or views to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "category", "collection", "collection_localized_data")
  }

  public override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: RoomOpenHelper = RoomOpenHelper(configuration, HeadwayOpenHelperDelegate(this), "a5eee658619fba45edb21fda835fbf85", "f25c9b5223419b722eae5df5446acd0c")
    val _helperConfig: Configuration = Configuration(configuration.context, configuration.name, _openCallback, false, false)
    val _helper: SupportSQLiteOpenHelper = configuration.sqliteOpenHelperFactory!!.create(_helperConfig)
    return _helper
  }

  /**
   * There are no auto-migrations, so none are built and no specs are required.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap[CategoryDao::class.java] = emptyList()
    _typeConvertersMap[CollectionDao::class.java] = emptyList()
    return _typeConvertersMap
  }

  /** The open helper's delegate calls this once the database is open: the tables' observers start. */
  internal fun onOpened(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

  public override fun clearAllTables() {
    // Empties all three tracked tables; the false argument tells Room it has no foreign keys to
    // handle while clearing.
    performClear(false, "category", "collection", "collection_localized_data")
  }

  public override fun categoryDao(): CategoryDao {
    // This fast path skips the lock, and the volatile field makes a DAO stored by another thread
    // visible. The null check is repeated inside the lock, so only one DAO is ever kept.
    _categoryDao?.let { return it }
    synchronized(this) {
      if (_categoryDao == null) {
        val dao = CategoryDao(this, DaoAdapter(this, 0))
        _categoryDao = dao
      }
      return _categoryDao!!
    }
  }

  public override fun collectionDao(): CollectionDao {
    // Uses the same double-checked pattern as categoryDao, locking on this database object.
    _collectionDao?.let { return it }
    synchronized(this) {
      if (_collectionDao == null) {
        val dao = CollectionDao(this, DaoAdapter(this, 1), DaoAdapter(this, 2), DaoStatement(this, 0), DaoStatement(this, 1))
        _collectionDao = dao
      }
      return _collectionDao!!
    }
  }
}
