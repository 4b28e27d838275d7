package unnamed

/** The lists of books the player moves through (queue, saved, downloaded, finished, ...). */
interface QueueStore
