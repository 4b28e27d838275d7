/*
 * Room database exposing the collection and category DAOs. getInstance builds one process-wide
 * instance on its first call, from the application context so that no Activity is held.
 */
package data.store.local.database.impl.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import unnamed.CategoryDao
import unnamed.CollectionDao

internal abstract class HeadwayRoomDatabase : RoomDatabase() {

    abstract fun collectionDao(): CollectionDao
    abstract fun categoryDao(): CategoryDao

    companion object {
        @Volatile
        private var instance: HeadwayRoomDatabase? = null
        private val lock = Any()

        /** The one database of the process, built on first use. */
        fun getInstance(context: Context): HeadwayRoomDatabase =
            instance ?: synchronized(lock) {
                // The check is repeated under the lock, so two threads that both saw null still
                // build only one database.
                instance ?: Room.databaseBuilder(context.applicationContext, HeadwayRoomDatabase::class.java, "content_store.db")
                    .build().also { instance = it }
            }
    }
}
