/*
 * Room compiles the SQL from createQuery and then calls bind for each entity, so each query's
 * column list must match the 1-based indices bound for that kind. The kind given at construction
 * fixes both the query and the cast in bind, and an entity of another type throws
 * ClassCastException. Lists and maps are stored as JSON text through the one Gson instance in the
 * companion.
 */
package unnamed

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import project.entity.content.Category
import project.entity.content.Collection

/**
 * The content store's insertion adapters: kind 0 writes a category, kind 1 a collection, kind 2
 * one language's data of a collection (a Triple of the collection's id, the language and the
 * data). A row stored under the same key is replaced.
 */
class DaoAdapter(database: RoomDatabase, private val kind: Byte) : EntityInsertionAdapter<Any>(database) {

    /**
     * Any kind other than 0 or 1 takes the localized-data query, matching the else branch in bind,
     * so kinds 2 and 7 both write collection_localized_data.
     */
    override fun createQuery(): String = when (kind.toInt()) {
        0 -> "INSERT OR REPLACE INTO `category` (`id`,`isSensitive`,`order`,`booksIds`,`title`,`imageUrl`,`localization`) VALUES (?,?,?,?,?,?,?)"
        1 -> "INSERT OR REPLACE INTO `collection` (`id`,`isEnabled`,`isSensitive`,`order`,`title`,`imageUrl`,`booksIds`) VALUES (?,?,?,?,?,?,?)"
        else -> "INSERT OR REPLACE INTO `collection_localized_data` (`collectionId`,`language`,`isEnabled`,`title`,`imageUrl`,`overviewLabel`,`overviewImageLightThemeUrl`,`overviewImageDarkThemeUrl`,`overviewDescription`) VALUES (?,?,?,?,?,?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind.toInt()) {
            0 -> {
                val category = entity as Category
                statement.bindString(1, category.id)
                // SQLite has no boolean type, so flags bind as integers: isSensitive true stores
                // 1, false stores 0.
                statement.bindLong(2, if (category.isSensitive) 1 else 0)
                statement.bindLong(3, category.order.toLong())
                // booksIds and localization are written as Gson JSON text, and reading them back
                // needs the same shape.
                statement.bindString(4, json.toJson(category.booksIds))
                statement.bindString(5, category.title)
                statement.bindString(6, category.imageUrl)
                statement.bindString(7, json.toJson(category.localization))
            }
            1 -> {
                val collection = entity as Collection
                statement.bindString(1, collection.id)
                statement.bindLong(2, if (collection.isEnabled) 1 else 0)
                statement.bindLong(3, if (collection.isSensitive) 1 else 0)
                statement.bindLong(4, collection.order.toLong())
                statement.bindString(5, collection.title)
                statement.bindString(6, collection.imageUrl)
                statement.bindString(7, json.toJson(collection.booksIds))
            }
            else -> {
                // Components come out in the order collection id, language, data, and each is cast
                // to its expected type, so a Triple of other types throws ClassCastException
                // before that bind.
                val (collectionId, language, data) = entity as Triple<*, *, *>
                data as Collection.LocalizedData
                statement.bindString(1, collectionId as String)
                statement.bindString(2, language as String)
                statement.bindLong(3, if (data.isEnabled) 1 else 0)
                statement.bindString(4, data.title)
                statement.bindString(5, data.imageUrl)
                statement.bindString(6, data.overviewLabel)
                statement.bindString(7, data.overviewImageLightThemeUrl)
                statement.bindString(8, data.overviewImageDarkThemeUrl)
                statement.bindString(9, data.overviewDescription)
            }
        }
    }

    companion object {
        @JvmField
        val json = Gson()
    }
}
