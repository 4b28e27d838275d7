package data.store.local.database.impl.room

import unnamed.CategoryDao
import unnamed.CollectionDao
import unnamed.DaoAdapter
import unnamed.DaoStatement
import unnamed.HeadwayOpenHelperDelegate
import unnamed.IF1
import unnamed.ZP
import unnamed.fv0
import unnamed.lO1
import unnamed.sT1

internal class HeadwayRoomDatabase_Impl : HeadwayRoomDatabase() {
  @Volatile
  private var _categoryDao: CategoryDao? = null

  @Volatile
  private var _collectionDao: CollectionDao? = null

  public override fun d(): fv0 {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // The three table names are passed along; the shadow-table and view maps are empty.
    return fv0(this, _shadowTablesMap, _viewTables, "category", "collection", "collection_localized_data")
  }

  public override fun e(configuration: ZP): lO1 {
    val _openCallback: sT1 = sT1(configuration, HeadwayOpenHelperDelegate(this), "a5eee658619fba45edb21fda835fbf85", "f25c9b5223419b722eae5df5446acd0c")
    val _helperConfig: IF1 = IF1(configuration.a, configuration.b, _openCallback, false, false)
    val _helper: lO1 = configuration.c.a(_helperConfig)
    return _helper
  }

  public override fun f(map: LinkedHashMap<*, *>): List<Any> = ArrayList()

  public override fun h(): Set<Class<*>> = HashSet()

  public override fun i(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap[CategoryDao::class.java] = emptyList()
    _typeConvertersMap[CollectionDao::class.java] = emptyList()
    return _typeConvertersMap
  }

  public override fun categoryDao(): CategoryDao {
    // Lock-free fast path: once the volatile field is set, callers return without synchronizing.
    // The first callers race into the lock, and the null check inside keeps it to one instance.
    _categoryDao?.let { return it }
    synchronized(this) {
      if (_categoryDao == null) {
        val dao = CategoryDao(0)
        DaoAdapter(this, 0)
        _categoryDao = dao
      }
      // Read again under the lock, where it was just set, so the non-null assertion holds.
      return _categoryDao!!
    }
  }

  public override fun collectionDao(): CollectionDao {
    _collectionDao?.let { return it }
    synchronized(this) {
      if (_collectionDao == null) {
        val dao = CollectionDao(0)
        DaoAdapter(this, 1)
        DaoAdapter(this, 2)
        DaoStatement(this, 0)
        DaoStatement(this, 1)
        _collectionDao = dao
      }
      return _collectionDao!!
    }
  }
}
