package unnamed

import androidx.room.RoomDatabase

/** The DAO of the pronunciations in the local database (Database); the code runs no query through it. */
class PronunciationDao(val database: RoomDatabase)
