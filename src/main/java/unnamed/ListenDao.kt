package unnamed

import androidx.room.RoomDatabase

/** The DAO of the listening in the local database (Database); the code runs no query through it. */
class ListenDao(val database: RoomDatabase)
