package data.store.local.database.impl.room

import unnamed.CategoryDao
import unnamed.CollectionDao
import unnamed.ns1

/**
 * Volatile makes a write to instance visible to other threads without them taking lock.
 */
internal abstract class HeadwayRoomDatabase : ns1() {

    abstract fun collectionDao(): CollectionDao
    abstract fun categoryDao(): CategoryDao

    companion object {
        @Volatile
        private var instance: HeadwayRoomDatabase? = null
        private val lock = Any()
    }
}
