/*
 * Declares the Room database as an abstract RoomDatabase subclass with one abstract accessor per
 * DAO. Database_Impl in the same package supplies each accessor by casting a lazily built
 * instance, so callers get DAOs through these methods instead of constructing them.
 */
package data.source.local.database.room

import androidx.room.RoomDatabase
import unnamed.EnglishPronunciationDao
import unnamed.FavoriteWordDao
import unnamed.ListenDao
import unnamed.NdvcDao
import unnamed.PronunciationDao
import unnamed.RepetitionCardDao
import unnamed.RepetitionDeckDao
import unnamed.TranslationDao
import unnamed.TranslationSimilarWordDao
import unnamed.VideoDao
import unnamed.WebPageDao
import unnamed.WordDao
import unnamed.WordMeaningDao

/**
 * Being abstract, every accessor added here needs a matching override in Database_Impl, or that
 * concrete subclass stops compiling.
 */
abstract class Database : RoomDatabase() {
    abstract fun wordDao(): WordDao
    abstract fun wordMeaningDao(): WordMeaningDao
    abstract fun listenDao(): ListenDao
    abstract fun repetitionCardDao(): RepetitionCardDao
    abstract fun repetitionDeckDao(): RepetitionDeckDao
    abstract fun videoDao(): VideoDao
    abstract fun webPageDao(): WebPageDao
    abstract fun translationDao(): TranslationDao
    abstract fun ndvcDao(): NdvcDao
    abstract fun translationSimilarWordDao(): TranslationSimilarWordDao
    abstract fun pronunciationDao(): PronunciationDao
    abstract fun favoriteWordDao(): FavoriteWordDao
    abstract fun englishPronunciationDao(): EnglishPronunciationDao
}
