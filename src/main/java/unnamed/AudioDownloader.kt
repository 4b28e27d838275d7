package unnamed

/** Downloads the audio of books so that it plays without a connection (bound to [AudioDownloadManager]). */
interface AudioDownloader
