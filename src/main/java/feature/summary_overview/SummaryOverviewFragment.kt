/*
 * Shows a book's overview page with its reading state, and opens the reader, the key points or the
 * paywall. The view model is built from the book argument, the summary id and an optional start
 * position. bindViewModel fills the static texts once from viewModel.book, then subscribes to the
 * progress, availability, error and download subjects. The read, listen and downloaded actions all
 * go through open, which checks access before saving a position and opening the reader.
 */
package feature.summary_overview

import android.os.Bundle
import android.widget.Button
import project.entity.system.OfflineState
import project.widget.book_download_button.BookDownloadButton
import android.widget.TextView
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.miretra.books.R
import feature.summary_reader.content.key_points.KeyPointsFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import project.entity.book.BookProgress
import project.entity.book.Format
import project.entity.book.State
import unnamed.BaseFragment
import unnamed.PaymentScreens
import unnamed.book
import unnamed.isLocked
import unnamed.openScreen
import unnamed.summaryReaderScreen
import unnamed.visibleOrGone

/** A book's overview: its title, author and overview, its state in the library, and reading or listening it. */
class SummaryOverviewFragment : BaseFragment(R.layout.screen_summary_overview) {

    override val viewModel: SummaryOverviewViewModel by viewModel {
        val args = requireArguments()
        // POSITION is optional: without the key, null is passed, whereas getInt alone would return
        // 0 for a missing key.
        parametersOf(book(), args.getString(SUMMARY_ID), if (args.containsKey(POSITION)) args.getInt(POSITION) else null)
    }

    override fun bindViewModel() {
        val view = requireView()
        val book = viewModel.book
        view.findViewById<TextView>(R.id.tv_screen_summary_overview_title).text = book.title()
        view.findViewById<TextView>(R.id.tv_screen_summary_overview_author).text = book.author()
        view.findViewById<TextView>(R.id.tv_screen_summary_overview_text).text = book.overview()
        val state = view.findViewById<TextView>(R.id.tv_screen_summary_overview_state)
        val error = view.findViewById<TextView>(R.id.tv_screen_summary_overview_error)

        observe(viewModel.progressSubject) { progress: BookProgress ->
            val word = getString(when (progress.state) {
                State.NON -> R.string.book_state_non
                State.TO_READ -> R.string.book_state_to_read
                State.IN_PROGRESS -> R.string.book_state_in_progress
                State.FINISHED -> R.string.book_state_finished
            })
            // The page reached counts from 0, shown one higher as the reader's bar shows it; the
            // pages are left out while the library keeps no page count of the summary.
            state.text = if (progress.pagesCount > 0) getString(R.string.overview_state, word, progress.progressCount + 1, progress.pagesCount)
                else getString(R.string.overview_state_no_pages, word)
        }
        // The availability notice shows only when the summary has no content.
        observe(viewModel.summaryAvailabilitySubject) { availability ->
            view.findViewById<TextView>(R.id.tv_screen_summary_overview_availability).visibleOrGone(!availability.hasContent)
        }
        // The error label shows for any non-null error and hides on null.
        observe(viewModel.errorSubject) { error.visibleOrGone(it != null) }

        view.findViewById<Button>(R.id.btn_screen_summary_overview_read).setOnClickListener { open(Format.TEXT) }
        view.findViewById<Button>(R.id.btn_screen_summary_overview_listen).setOnClickListener { open(Format.AUDIO) }
        view.findViewById<Button>(R.id.btn_screen_summary_overview_key_points).setOnClickListener {
            // The arguments are copied into a new Bundle. The key points screen gets the same book
            // arguments without holding this fragment's Bundle.
            val args = Bundle(requireArguments())
            // The screen key includes the book id, so each book's key points screen gets its own
            // key.
            openScreen(FragmentScreen("key_points_${book.id}") { KeyPointsFragment().apply { arguments = args } })
        }
        with(view.findViewById<BookDownloadButton>(R.id.btn_screen_summary_overview_download)) {
            // Each download state has its own action: start the download, cancel it while it runs,
            // or open the text once it is downloaded.
            setDownloadClickAction { viewModel.downloadBookSummary(book) }
            setDownloadingClickAction { viewModel.cancelDownload() }
            setDownloadedClickAction { open(Format.TEXT) }
            // A value that is not an OfflineState is passed to setState as null.
            observe(viewModel.downloadStateSubject) { setState(it as? OfflineState) }
        }
    }

    /** Keeps the book in progress at the position it opens on, then opens the reader; a locked book opens the paywall. */
    private fun open(format: Format) {
        // A locked book opens the in-app paywall and returns early, so no position is saved.
        if (viewModel.book.isLocked(viewModel.accessManager)) return openScreen(PaymentScreens.inApp())
        // Without a start position, the book is saved at position 0.
        viewModel.saveReadingPosition(viewModel.initialPosition ?: 0)
        openScreen(summaryReaderScreen(viewModel.book, format))
    }

    companion object {
        const val SUMMARY_ID = "extra_summary_id"
        const val POSITION = "extra_position"
    }
}
