package unnamed

import androidx.room.RoomDatabase

/** The DAO of the ndvc entries in the local database (Database); the code runs no query through it. */
class NdvcDao(val database: RoomDatabase)
