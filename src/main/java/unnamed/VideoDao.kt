package unnamed

import androidx.room.RoomDatabase

/** The DAO of the videos in the local database (Database); the code runs no query through it. */
class VideoDao(val database: RoomDatabase)
