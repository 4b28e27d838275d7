package unnamed

import data.store.local.database.impl.room.HeadwayRoomDatabase

/**
 * The content store is one database for the process: a test that fills it closes it afterwards and
 * lets the next test open its own.
 */
fun closeContentStore() {
    val field = HeadwayRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }
    (field.get(null) as HeadwayRoomDatabase?)?.close()
    field.set(null, null)
}
