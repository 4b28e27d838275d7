package unnamed

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The content store's shared statements: kind 0 empties the collections, kind 1 their data per language. */
class DaoStatement(database: RoomDatabase, private val kind: Byte) : SharedSQLiteStatement(database) {

    override fun createQuery(): String = when (kind.toInt()) {
        0 -> "DELETE FROM `collection`"
        else -> "DELETE FROM `collection_localized_data`"
    }

    /** Runs the statement, returning the number of rows it removed. */
    fun execute(): Int {
        val statement = acquire()
        try {
            return statement.executeUpdateDelete()
        } finally {
            release(statement)
        }
    }
}
