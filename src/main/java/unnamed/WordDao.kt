package unnamed

import androidx.room.RoomDatabase

/** The DAO of the words in the local database (Database); the code runs no query through it. */
class WordDao(val database: RoomDatabase)
