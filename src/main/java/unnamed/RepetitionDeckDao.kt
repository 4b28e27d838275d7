package unnamed

import androidx.room.RoomDatabase

/** The DAO of the repetition decks in the local database (Database); the code runs no query through it. */
class RepetitionDeckDao(val database: RoomDatabase)
