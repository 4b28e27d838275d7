package data.source.local.database.room

import unnamed.DaoFactory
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
import unnamed.pe7

/**
 * DaoFactory indices run 0 to 12, each used once, and are not in declaration order. For example,
 * translationDaoHolder uses index 1 though translationDao is declared eighth. A new DAO needs an
 * unused index.
 */
class Database_Impl : Database() {
    // Each DAO is created lazily; the index selects which DAO the factory builds
    @JvmField val wordDaoHolder = pe7.b(DaoFactory(this, 0))
    /**
     * Each index must match the type its getter casts to. A mismatched index makes that getter's
     * cast throw ClassCastException.
     */
    @JvmField val wordMeaningDaoHolder = pe7.b(DaoFactory(this, 7))
    @JvmField val listenDaoHolder = pe7.b(DaoFactory(this, 8))
    @JvmField val repetitionCardDaoHolder = pe7.b(DaoFactory(this, 9))
    @JvmField val repetitionDeckDaoHolder = pe7.b(DaoFactory(this, 10))
    @JvmField val videoDaoHolder = pe7.b(DaoFactory(this, 11))
    @JvmField val webPageDaoHolder = pe7.b(DaoFactory(this, 12))
    @JvmField val translationDaoHolder = pe7.b(DaoFactory(this, 1))
    @JvmField val ndvcDaoHolder = pe7.b(DaoFactory(this, 2))
    @JvmField val translationSimilarWordDaoHolder = pe7.b(DaoFactory(this, 3))
    @JvmField val pronunciationDaoHolder = pe7.b(DaoFactory(this, 4))
    @JvmField val favoriteWordDaoHolder = pe7.b(DaoFactory(this, 5))
    @JvmField val englishPronunciationDaoHolder = pe7.b(DaoFactory(this, 6))
    /**
     * Each getter casts on every call; only the holder decides when the DAO is built.
     */
    override fun wordDao(): WordDao = wordDaoHolder.value as WordDao
    override fun wordMeaningDao(): WordMeaningDao = wordMeaningDaoHolder.value as WordMeaningDao
    override fun listenDao(): ListenDao = listenDaoHolder.value as ListenDao
    override fun repetitionCardDao(): RepetitionCardDao = repetitionCardDaoHolder.value as RepetitionCardDao
    override fun repetitionDeckDao(): RepetitionDeckDao = repetitionDeckDaoHolder.value as RepetitionDeckDao
    override fun videoDao(): VideoDao = videoDaoHolder.value as VideoDao
    override fun webPageDao(): WebPageDao = webPageDaoHolder.value as WebPageDao
    override fun translationDao(): TranslationDao = translationDaoHolder.value as TranslationDao
    override fun ndvcDao(): NdvcDao = ndvcDaoHolder.value as NdvcDao
    override fun translationSimilarWordDao(): TranslationSimilarWordDao =
        translationSimilarWordDaoHolder.value as TranslationSimilarWordDao
    override fun pronunciationDao(): PronunciationDao = pronunciationDaoHolder.value as PronunciationDao
    override fun favoriteWordDao(): FavoriteWordDao = favoriteWordDaoHolder.value as FavoriteWordDao
    override fun englishPronunciationDao(): EnglishPronunciationDao =
        englishPronunciationDaoHolder.value as EnglishPronunciationDao
}
