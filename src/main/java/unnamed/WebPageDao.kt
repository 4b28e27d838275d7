package unnamed

import androidx.room.RoomDatabase

/** The DAO of the web pages in the local database (Database); the code runs no query through it. */
class WebPageDao(val database: RoomDatabase)
