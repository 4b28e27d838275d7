package unnamed

import androidx.room.RoomDatabase

/** The DAO of the repetition cards in the local database (Database); the code runs no query through it. */
class RepetitionCardDao(val database: RoomDatabase)
