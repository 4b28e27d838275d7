package unnamed

import androidx.room.RoomDatabase

/** The DAO of the translations in the local database (Database); the code runs no query through it. */
class TranslationDao(val database: RoomDatabase)
