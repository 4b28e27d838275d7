package unnamed

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService.LibraryParams
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession.ControllerInfo
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import project.entity.book.Book

/**
 * The tree that media browsers (Android Auto, a watch) see: a root whose children are the books
 * in the user's library, newest first. Each book is playable; playing it plays its chapters.
 */
class MediaLibraryTree(private val library: LibraryRepository) : LibrarySessionCallback {

    private fun books(): List<Book> = library.library().blockingFirst().map { it.book }

    private fun root(): MediaItem = MediaItem.Builder()
        .setMediaId(ROOT_ID)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setIsBrowsable(true)
                .setIsPlayable(false)
                .setMediaType(MediaMetadata.MEDIA_TYPE_FOLDER_AUDIO_BOOKS)
                .build(),
        )
        .build()

    private fun itemOf(book: Book): MediaItem = MediaItem.Builder()
        .setMediaId(book.id)
        .setMediaMetadata(
            MediaMetadata.Builder()
                .setTitle(book.title())
                .setArtist(book.author())
                .setArtworkUri(Uri.parse(book.imageUrl()))
                .setIsBrowsable(false)
                .setIsPlayable(true)
                .setMediaType(MediaMetadata.MEDIA_TYPE_AUDIO_BOOK)
                .setExtras(Bundle().apply { putString("EXTRAS_BOOK_ID", book.id) })
                .build(),
        )
        .build()

    override fun onGetLibraryRoot(librarySession: MediaLibrarySession, controller: ControllerInfo, params: LibraryParams): ListenableFuture<*> =
        Futures.immediateFuture(LibraryResult.ofItem(root(), params))

    /** The root, or a book of the library; any other id is not found. */
    override fun onGetItem(librarySession: MediaLibrarySession, controller: ControllerInfo, mediaId: String): ListenableFuture<*> {
        if (mediaId == ROOT_ID) return Futures.immediateFuture(LibraryResult.ofItem(root(), null))
        val book = books().firstOrNull { it.id == mediaId }
            ?: return Futures.immediateFuture(LibraryResult.ofError<MediaItem>(LibraryResult.RESULT_ERROR_BAD_VALUE))
        return Futures.immediateFuture(LibraryResult.ofItem(itemOf(book), null))
    }

    /** The books of the root, one page of [pageSize] at [page]; a book has no children. */
    override fun onGetChildren(
        librarySession: MediaLibrarySession,
        controller: ControllerInfo,
        parentId: String,
        page: Int,
        pageSize: Int,
        params: LibraryParams,
    ): ListenableFuture<*> {
        if (parentId != ROOT_ID) {
            return Futures.immediateFuture(LibraryResult.ofError<ImmutableList<MediaItem>>(LibraryResult.RESULT_ERROR_BAD_VALUE))
        }
        // The product is taken as a Long, so a large page does not overflow before it is clamped.
        val skip = (page.toLong() * pageSize).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        val items = books().drop(skip).take(pageSize).map(::itemOf)
        return Futures.immediateFuture(LibraryResult.ofItemList(items, params))
    }

    companion object {
        const val ROOT_ID = "NODE_ROOT"
    }
}
