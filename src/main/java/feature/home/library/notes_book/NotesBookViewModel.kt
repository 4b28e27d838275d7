/*
 * Holds a book's notes screen state and decides when to report that no notes are shown. Notes and
 * bookmarks come from two private MutableLiveData sources, which mergedNotes pairs into one value.
 * updateEmptyState reads notesList and filter and sends EmptyNotesEvent to registry.
 */
package feature.home.library.notes_book

import androidx.lifecycle.MutableLiveData
import project.analytics.events.HeadwayContext
import project.presentation.BaseViewModel
import unnamed.AccessManager
import unnamed.Analytics
import unnamed.ContentManager
import unnamed.EmptyNotesEvent
import unnamed.LibraryManager
import unnamed.LiveDataHolder
import androidx.lifecycle.MediatorLiveData
import feature.home.library.highlights_book.CollectionState
import unnamed.Scheduler

internal class NotesBookViewModel(
    private val libraryManager: LibraryManager,
    private val contentManager: ContentManager,
    private val accessManager: AccessManager,
    private val analytics: Analytics,
    private val scheduler: Scheduler,
) : BaseViewModel(HeadwayContext.NOTES) {

    val notesState = LiveDataHolder<CollectionState<List<NoteModel>>>()

    private val pendingNotes = MutableLiveData<PathResource<List<NoteModel>>>()
    private val pendingBookmarks = MutableLiveData<PathResource<List<BookmarkModel>>>()

    // Emits the latest value of both sources as a pair whenever either of them changes
    private val mergedNotes: MediatorLiveData<Pair<PathResource<List<NoteModel>>?, PathResource<List<BookmarkModel>>?>> = run {
        val mediator = MediatorLiveData<Pair<PathResource<List<NoteModel>>?, PathResource<List<BookmarkModel>>?>>()
        // These locals keep the last value from each source, and a side stays null until its
        // source emits, so notes N followed by bookmarks B give (N, null) and then (N, B).
        var notes: PathResource<List<NoteModel>>? = null
        var bookmarks: PathResource<List<BookmarkModel>>? = null
        mediator.addSource(pendingNotes) { value ->
            notes = value
            mediator.value = notes to bookmarks
        }
        mediator.addSource(pendingBookmarks) { value ->
            bookmarks = value
            mediator.value = notes to bookmarks
        }
        mediator
    }

    val filter = LiveDataHolder<NotesFilter?>(null)

    val notesList = LiveDataHolder<List<NotesAnnotationItem>>()
    var displayedNotes: List<NotesAnnotationItem> = emptyList()
        private set

    fun updateEmptyState(scroll: Boolean) {
        val list = notesList.value
        // The event is sent only for a published, empty list, and when a filter is set only if
        // scroll is true; a list that has not been published yet (null) sends nothing.
        if (list != null && list.isEmpty() && (filter.value == null || scroll)) {
            registry.send(EmptyNotesEvent)
        }
    }
}
