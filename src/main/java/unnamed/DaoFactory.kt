/*
 * Each call to invoke builds a new DAO over the same database, chosen by index. Indexes 0 to 11
 * each name one DAO, and any other value, negative included, yields WebPageDao.
 */
package unnamed

import data.source.local.database.room.Database_Impl

/** Builds the local database's DAO that the index names (Database_Impl keeps each one lazily). */
class DaoFactory(private val database: Database_Impl, private val index: Byte) : () -> Any {

    override fun invoke(): Any = when (index.toInt()) {
        0 -> WordDao(database)
        1 -> TranslationDao(database)
        2 -> NdvcDao(database)
        3 -> TranslationSimilarWordDao(database)
        4 -> PronunciationDao(database)
        5 -> FavoriteWordDao(database)
        6 -> EnglishPronunciationDao(database)
        7 -> WordMeaningDao(database)
        8 -> ListenDao(database)
        9 -> RepetitionCardDao(database)
        10 -> RepetitionDeckDao(database)
        11 -> VideoDao(database)
        else -> WebPageDao(database)
    }
}
