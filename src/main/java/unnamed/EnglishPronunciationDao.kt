package unnamed

import androidx.room.RoomDatabase

/** The DAO of the English pronunciations in the local database (Database); the code runs no query through it. */
class EnglishPronunciationDao(val database: RoomDatabase)
