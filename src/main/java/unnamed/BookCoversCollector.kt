/*
 * Collects flow values for a books-count fragment, and the mode fixes how each value is read. Mode
 * 0 reads a list of cover URLs and fills three cover slots, right-aligned, and enqueues an image
 * request only when a slot's completed request points at a different URL. Any other mode reads a
 * number and sets the pluralized count text. Each instance must be built with the mode that
 * matches its flow's element type, because both branches cast the value without a check and throw
 * on a mismatch.
 */
package unnamed

import android.view.View
import com.miretra.books.R
import kotlinx.coroutines.flow.FlowCollector

class BookCoversCollector(
    private val fragment: LifeGoalsBooksCountFragment,
    private val mode: Byte
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode.toInt()) {

            // ---------------- MODE 0 ---------------- //
            0 -> {
                val covers = value as List<String>

                // An empty list hides both the cover row and the count text.
                fragment.booksLayout.value.visibility = if (covers.isEmpty()) View.GONE else View.VISIBLE
                fragment.booksCountText.value.visibility = if (covers.isEmpty()) View.GONE else View.VISIBLE

                // Take up to 3 covers
                val coversToShow = covers.take(3)
                val slotView = listOf(fragment.firstCover.value, fragment.secondCover.value, fragment.thirdCover.value)

                var coverIndex = 0
                slotView.forEachIndexed { index, cover ->
                    val startIndex = 3 - coversToShow.size
                    val shouldShow = index >= startIndex
                    cover.visibility = if (shouldShow) View.VISIBLE else View.INVISIBLE

                    if (shouldShow) {
                        // coverIndex advances only for shown slots, so it never exceeds
                        // coversToShow.size - 1.
                        val safeCover = coversToShow[coverIndex]

                        // Data of the request already completed for this view, if any
                        val requestManager = requestManagerOf(cover)
                        // Reads the view's last completed request while holding the manager's
                        // lock. If completedResult throws, this counts as no result, so the cover
                        // is requested again.
                        val currentResult = synchronized(requestManager) {
                            val disposable = requestManager.currentDisposable
                            if (disposable != null) {
                                val job = disposable.job as ResultJob
                                val completed = try {
                                    job.completedResult()
                                } catch (e: Throwable) {
                                    null
                                }
                                completed as LoadResult?
                            } else {
                                null
                            }
                        }
                        val currentUrl = currentResult?.request?.data

                        // A repeated emission of the same list enqueues nothing for slots that
                        // already hold their URL.
                        if (safeCover != currentUrl) {
                            val loader = imageLoader(cover.context)
                            val builder = ImageRequestBuilder(cover.context)
                            builder.data = safeCover
                            builder.target(cover)
                            loader.enqueue(builder.build())
                        }
                        coverIndex++
                    }
                }
            }

            // ---------------- MODE 1 ---------------- //
            else -> {
                // Any Number type is accepted, and toInt truncates fractional values.
                val booksCount = (value as Number).toInt()
                // The count is passed twice: once to pick the plural form and once as the format
                // argument.
                fragment.booksCountText.value.updateText(
                    fragment.Y().resources.getQuantityString(
                        R.plurals.journey_books_count,
                        booksCount,
                        booksCount
                    )
                )
            }
        }
    }
}
