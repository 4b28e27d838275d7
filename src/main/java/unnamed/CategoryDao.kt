/*
 * Stores and reads the category rows of the content database. insert hands the list to the
 * insertion adapter inside one transaction. categories reads every row ordered by the order
 * column, and turns the JSON columns for book ids and localizations back into objects with
 * DaoAdapter's shared Gson.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.reflect.TypeToken
import project.entity.content.Category
import project.entity.content.CategoryLocalizedData

/** The categories kept in the content store (HeadwayRoomDatabase). */
class CategoryDao(val database: RoomDatabase, private val insertionAdapterOfCategory: DaoAdapter) {

    /** Keeps [categories], each in place of a stored one with the same id. */
    fun insert(categories: List<Category>) {
        // Room's runInTransaction makes the batch all-or-nothing, so a failure partway leaves no
        // partial insert.
        database.runInTransaction { insertionAdapterOfCategory.insert(categories) }
    }

    /** The stored categories in their order. */
    fun categories(): List<Category> =
        database.query(SimpleSQLiteQuery("SELECT * FROM `category` ORDER BY `order`")).use { cursor ->
            val categories = ArrayList<Category>(cursor.count)
            // Columns are looked up by name for each row; a missing column makes
            // getColumnIndexOrThrow throw IllegalArgumentException.
            while (cursor.moveToNext()) {
                // SQLite has no boolean type, so isSensitive is stored as an integer and any
                // non-zero value reads as true.
                categories.add(
                    Category(
                        cursor.getString(cursor.getColumnIndexOrThrow("id")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("isSensitive")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("order")),
                        DaoAdapter.json.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("booksIds")), idList),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("imageUrl")),
                        DaoAdapter.json.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("localization")), localizations),
                    )
                )
            }
            // An empty table gives an empty list.
            categories
        }

    private companion object {
        /**
         * The TypeTokens keep the generic element types that Gson needs to rebuild the list and
         * the map.
         */
        val idList = object : TypeToken<List<String>>() {}
        val localizations = object : TypeToken<Map<String, CategoryLocalizedData>>() {}
    }
}
