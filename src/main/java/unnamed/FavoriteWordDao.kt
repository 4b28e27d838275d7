package unnamed

import androidx.room.RoomDatabase

/** The DAO of the favourite words in the local database (Database); the code runs no query through it. */
class FavoriteWordDao(val database: RoomDatabase)
