/*
 * Wraps a downstream collector so that each value emitted into it is combined with a fixed items
 * list before it is passed on. The kind byte picks one of eight combinations, most of which join
 * book, progress or category lists by id. Each branch casts value and items to the types it
 * expects, so a mismatched pairing fails once the elements are read.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Applies the transformation selected by kind to every emitted value and forwards the result
class TransformingFlow(
    private val upstream: FlowCollector<Any?>,
    private val items: List<*>,
    private val kind: Byte
) : FlowCollector<Any?> {

    /**
     * The owner argument is not stored; this constructor only fixes kind 3, the ContentMerger
     * merge.
     */
    constructor(upstream: FlowCollector<Any?>, owner: ContentMerger, items: List<*>) : this(upstream, items, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // Pair every book with its progress, or with a fresh one when none exists yet
                val progressById = (value as List<BookProgress>).associateBy { it.bookId }
                // Output follows the order of items; if two progress records share a bookId, the
                // later one wins in associateBy.
                val result = (items as List<Book>).associateWith { book ->
                    progressById.getOrDefault(
                        book.id,
                        BookProgress(
                            book.id,
                            book.chaptersCount,
                            0,
                            ContentFormat.TEXT,
                            ProgressState.NON,
                            false,
                            false,
                            0,
                            Timestamp.now()
                        )
                    )
                }.toList()
                upstream.emit(result)
            }
            1 -> {
                val progressList = value as List<BookProgress>
                // Results follow the id order in items, ids with no progress are dropped, and the
                // first match wins on duplicates.
                val result = (items as List<String>).mapNotNull { id ->
                    progressList.firstOrNull { it.bookId == id }
                }
                upstream.emit(result)
            }
            2 -> {
                val booksById = (value as List<Book>).associateBy { it.id }
                // Progress without a matching book is dropped, and each kept record gets the
                // book's chaptersCount copied in.
                val result = (items as List<BookProgress>).mapNotNull { progress ->
                    booksById[progress.bookId]?.let { book ->
                        book to progress.copy(chaptersCount = book.chaptersCount)
                    }
                }
                upstream.emit(result)
            }
            3 -> {
                upstream.emit(ContentMerger.merge(value as List<*>, items, MergeMode.DEFAULT))
            }
            4 -> {
                val listsByName = value as Map<String, List<*>>
                // Each section's list is looked up by its name, and sections with no entry or an
                // empty list are left out.
                val result = (items as List<SectionType>)
                    .associateWith { listsByName[it.name] ?: emptyList<Any?>() }
                    .filterValues { it.isNotEmpty() }
                upstream.emit(result)
            }
            5 -> {
                // Drop the books whose progress is finished
                val finishedIds = (value as List<BookProgress>).filter { it.isFinished() }.map { it.bookId }
                val result = (items as List<Book>).filter { it.id !in finishedIds }
                upstream.emit(result)
            }
            6 -> {
                val categoriesById = (value as List<Category>).associateBy { it.id }
                // Unknown category ids are dropped, and each resolved category keeps its original
                // count.
                val result = (items as List<Pair<String, Int>>).mapNotNull { (id, count) ->
                    categoriesById[id]?.let { it to count }
                }
                upstream.emit(result)
            }
            7 -> {
                // sortedWith returns a new list, so the emitted list itself is never reordered.
                upstream.emit((value as List<Any?>).sortedWith(OrderComparator(items, 1)))
            }
            else -> {
                // Any other kind appends items after the values, so [a, b] with items [c] emits
                // [a, b, c].
                upstream.emit((value as List<Any?>) + items)
            }
        }
    }
}
