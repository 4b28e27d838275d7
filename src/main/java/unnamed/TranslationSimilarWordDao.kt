package unnamed

import androidx.room.RoomDatabase

/** The DAO of the similar words of a translation in the local database (Database); the code runs no query through it. */
class TranslationSimilarWordDao(val database: RoomDatabase)
