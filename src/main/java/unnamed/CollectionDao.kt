/*
 * Stores collections and their per-language data with Room, in two tables. replaceAll clears both
 * tables and writes each collection plus one row per language from its localization map.
 * collections() reads all per-language rows into a map keyed by collection id, then reads the
 * collection rows by their order column and attaches each one's map. Each method runs inside a
 * single transaction, so both tables are replaced or read together. Book ids are stored as a JSON
 * string and decoded with DaoAdapter.json and a list type token.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.gson.reflect.TypeToken
import java.util.concurrent.Callable
import project.entity.content.Collection

/** The collections kept in the content store (HeadwayRoomDatabase), with their data per language. */
class CollectionDao(
    val database: RoomDatabase,
    private val insertionAdapterOfCollection: DaoAdapter,
    private val insertionAdapterOfLocalizedData: DaoAdapter,
    private val deleteCollections: DaoStatement,
    private val deleteLocalizedData: DaoStatement,
) {

    /** Keeps [collections] in place of all the stored ones. */
    fun replaceAll(collections: List<Collection>) {
        // The deletes and inserts share one transaction: if any insert throws, the deletions roll
        // back and the previously stored collections remain.
        database.runInTransaction {
            // The per-language rows are cleared along with the collections, so rows of a
            // collection missing from the new list are not left behind.
            deleteCollections.execute()
            deleteLocalizedData.execute()
            insertionAdapterOfCollection.insert(collections)
            // A null localization writes no rows; otherwise each map entry becomes one row keyed
            // by the collection id, e.g. "c1" with "en" and "de" adds ("c1","en",…) and
            // ("c1","de",…).
            for (collection in collections) {
                collection.localization?.forEach { (language, data) ->
                    insertionAdapterOfLocalizedData.insert(Triple(collection.id, language, data))
                }
            }
        }
    }

    /** The stored collections in their order; one with no data per language has none (null). */
    fun collections(): List<Collection> = database.runInTransaction(Callable {
        // Per-language data grouped by collection id; each inner map keeps the cursor's row order.
        val localizations = HashMap<String, MutableMap<String, Collection.LocalizedData>>()
        database.query(SimpleSQLiteQuery("SELECT * FROM `collection_localized_data`")).use { cursor ->
            while (cursor.moveToNext()) {
                // getOrPut creates the inner map the first time an id appears; a repeated language
                // for the same id overwrites the earlier entry.
                val byLanguage = localizations.getOrPut(cursor.getString(cursor.getColumnIndexOrThrow("collectionId"))) { LinkedHashMap() }
                byLanguage[cursor.getString(cursor.getColumnIndexOrThrow("language"))] = Collection.LocalizedData(
                    cursor.getInt(cursor.getColumnIndexOrThrow("isEnabled")) != 0,
                    cursor.getString(cursor.getColumnIndexOrThrow("title")),
                    cursor.getString(cursor.getColumnIndexOrThrow("imageUrl")),
                    cursor.getString(cursor.getColumnIndexOrThrow("overviewLabel")),
                    cursor.getString(cursor.getColumnIndexOrThrow("overviewImageLightThemeUrl")),
                    cursor.getString(cursor.getColumnIndexOrThrow("overviewImageDarkThemeUrl")),
                    cursor.getString(cursor.getColumnIndexOrThrow("overviewDescription")),
                )
            }
        }
        // Collections are read after the localizations so each can take its map by id; ORDER BY
        // `order` sets the list order.
        database.query(SimpleSQLiteQuery("SELECT * FROM `collection` ORDER BY `order`")).use { cursor ->
            val collections = ArrayList<Collection>(cursor.count)
            while (cursor.moveToNext()) {
                val id = cursor.getString(cursor.getColumnIndexOrThrow("id"))
                // booksIds holds a JSON array of strings, decoded into List<String> through
                // idList.
                collections.add(
                    Collection(
                        id,
                        cursor.getInt(cursor.getColumnIndexOrThrow("isEnabled")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("isSensitive")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("order")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("imageUrl")),
                        DaoAdapter.json.fromJson(cursor.getString(cursor.getColumnIndexOrThrow("booksIds")), idList),
                        localizations[id],
                    )
                )
            }
            // The list becomes the Callable's result, which runInTransaction returns.
            collections
        }
    })

    private companion object {
        // The anonymous TypeToken subclass keeps the List<String> element type at run time, which
        // fromJson needs to build a list of strings.
        val idList = object : TypeToken<List<String>>() {}
    }
}
