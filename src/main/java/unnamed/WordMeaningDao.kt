package unnamed

import androidx.room.RoomDatabase

/** The DAO of the word meanings in the local database (Database); the code runs no query through it. */
class WordMeaningDao(val database: RoomDatabase)
